package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * At most `size` lines of a text, wrapped to a width.
 */
public final class BufferPool {

    public String[] lines;
    public int count;
    private String text;
    private int width;

    public BufferPool(int size) {
        lines = new String[size];
    }

    /**
     * Breaks the text at each '\n' and where a line would grow wider than width. The same text at
     * the same width is kept as it is.
     */
    public final void wrap(String text, Font font, int width) {
        if (text.equals(this.text) && width == this.width) {
            return;
        }
        this.text = text;
        this.width = width;
        count = 0;
        int start = 0;
        int lineWidth = 0;
        for (int i = 0; i < text.length() && count < lines.length; i++) {
            char c = text.charAt(i);
            int charWidth = c == '\n' ? 0 : font.charWidth(c);
            if (c == '\n' || lineWidth + charWidth > width) {
                lines[count++] = text.substring(start, i);
                start = c == '\n' ? i + 1 : i;
                lineWidth = 0;
            }
            lineWidth += charWidth;
        }
        if (count < lines.length && start < text.length()) {
            lines[count++] = text.substring(start);
        }
    }

    /**
     * Wraps the text and draws its lines from (x, y) down.
     */
    public final void paint(Graphics g, String text, int x, int y, int width, int color, int shadowColor) {
        wrap(text, DebugFlags.font, width);
        int lineHeight = DebugFlags.font.getHeight();
        for (int i = 0; i < count; i++) {
            ImageLoader.drawText(g, lines[i], x, y + i * lineHeight, Graphics.TOP | Graphics.LEFT, color, shadowColor);
        }
    }

}
