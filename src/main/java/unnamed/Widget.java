package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Something drawn on the screen, shifted by its offsets.
 */
public abstract class Widget extends ByteTagBase {

    public int offsetX;
    public int offsetY;

    public Widget(int type) {
        super((byte) type);
    }

    public abstract void paint(Graphics g, int x, int y);

    /**
     * True when the two rectangles share at least one pixel.
     */
    public static boolean intersects(int x, int y, int width, int height,
            int x2, int y2, int width2, int height2) {
        return x < x2 + width2 && x2 < x + width && y < y2 + height2 && y2 < y + height;
    }

}
