package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The soft-key labels: the system menu on the left, the shop on the right.
 */
public final class PanelView {

    public PanelView(BaseScreen screen) {
    }

    public final void paint(Graphics g) {
        int y = DebugFlags.screenHeight - 22;
        ImageLoader.drawText(g, "系统", 3, y, Graphics.BOTTOM | Graphics.LEFT, 0xFFFF00, 0);
        ImageLoader.drawText(g, "商城", DebugFlags.screenWidth - 3, y, Graphics.BOTTOM | Graphics.RIGHT, 0xFFFF00, 0);
    }

}
