package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The plain background of lists, pages and boxes.
 */
public final class Backdrop {

    // Drawn behind the selected row of a list.
    public static Image listBackground = ImageLoader.load("/ui/list");

    public static final int color = 0x000120;
    public static final int frameColor = 0xC0A060;

    public static void paint(Graphics g, int x, int y, int w, int h, boolean framed) {
        g.setColor(color);
        g.fillRect(x, y, w, h);
        if (framed) {
            g.setColor(frameColor);
            g.drawRect(x, y, w - 1, h - 1);
        }
    }

}
