package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A box with a text and soft-key labels. Left soft, fire or '5' confirm; right soft is back when
 * the box has a back label.
 */
public final class MessageBox {

    // The top left of the box.
    public int x = 14;
    public int y = 14;
    public String confirmLabel = "确定";
    public String backLabel;
    public boolean confirmed;
    public boolean cancelled;
    private BufferPool buffer;

    public MessageBox() {
        buffer = new BufferPool(10);
    }

    public MessageBox(BaseScreen screen) {
        buffer = screen.bufferPool;
    }

    /**
     * Draws the box; true once it is confirmed.
     */
    public final boolean show(String text, Graphics g) {
        int w = DebugFlags.screenWidth - 2 * x;
        buffer.wrap(text, DebugFlags.font, w - 12);
        int lineHeight = DebugFlags.font.getHeight();
        int h = (buffer.count + 1) * lineHeight + 18;
        Backdrop.paint(g, x, y, w, h, true);
        buffer.paint(g, text, x + 6, y + 6, w - 12, 0xFFFFFF, 0);
        ImageLoader.drawText(g, confirmLabel, x + 6, y + h - 6, Graphics.BOTTOM | Graphics.LEFT, 0xFFFF00, 0);
        if (backLabel != null) {
            ImageLoader.drawText(g, backLabel, x + w - 6, y + h - 6, Graphics.BOTTOM | Graphics.RIGHT, 0xFFFF00, 0);
        }
        if (confirmed) {
            confirmed = false;
            return true;
        }
        return false;
    }

    public final void onKeyPressed(int key) {
        if (key == -6 || key == -5 || key == Canvas.KEY_NUM5) {
            confirmed = true;
        } else if (key == -7 && backLabel != null) {
            cancelled = true;
        }
    }

    public final void onPointerPressed(int x, int y) {
        onKeyPressed(ImageLoader.touchKey(x, y));
    }

    /**
     * Draws a hint icon at the bottom middle of the screen, above the touch keys.
     */
    public static void drawIcon(Image icon, Graphics g) {
        g.drawImage(icon, DebugFlags.screenWidth / 2, DebugFlags.screenHeight - 22, Graphics.BOTTOM | Graphics.HCENTER);
    }

}
