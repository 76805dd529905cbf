/*
 * Keeps a selection index and scroll top over labels given afresh at each paint. paint records the
 * position, width, row count and label count that key and pointer handling use later, so before
 * the first paint a key does nothing (count is 0) and a touch hits nothing (rows is 0).
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A list of labels with one selected row; up and down move the selection round.
 */
public final class MenuList {

    public Image background;
    public int selected;
    public int top;
    // Where the last paint put the rows.
    public int x;
    public int y;
    public int width;
    public int rows;
    public int count;

    public MenuList(Image background) {
        this.background = background;
    }

    public final void reset() {
        selected = 0;
        top = 0;
    }

    public final int selectedIndex() {
        return selected;
    }

    /**
     * The same height spaces the rows when drawing and maps touches back to rows.
     */
    public static int rowHeight() {
        return DebugFlags.font.getHeight() + 3;
    }

    /**
     * Draws at most `rows` labels from (x, y), scrolled so the selected one shows.
     */
    public final void paint(Graphics g, String[] labels, int x, int y, int w, int rows) {
        this.x = x;
        this.y = y;
        this.width = w;
        this.rows = rows;
        count = labels.length;
        // Scrolls just enough to show the selection: with 4 rows, top 0 and selected 5, top
        // becomes 2 and rows 2 to 5 show.
        if (selected < top) {
            top = selected;
        } else if (selected >= top + rows) {
            top = selected - rows + 1;
        }
        int rowHeight = rowHeight();
        for (int i = top; i < count && i < top + rows; i++) {
            int rowY = y + (i - top) * rowHeight;
            if (i == selected) {
                // The clip limits the background image to the selected row, then the full screen
                // is restored for the other rows.
                g.setClip(x, rowY, w, rowHeight);
                g.drawImage(background, x, rowY, Graphics.TOP | Graphics.LEFT);
                g.setClip(0, 0, DebugFlags.screenWidth, DebugFlags.screenHeight);
            }
            ImageLoader.drawText(g, labels[i], x + w / 2, rowY + 1, Graphics.TOP | Graphics.HCENTER,
                    i == selected ? 0xFFFF00 : 0xFFFFFF, 0);
        }
    }

    public final void onKeyPressed(int key) {
        if (count == 0) {
            return;
        }
        if (key == -1 || key == Canvas.KEY_NUM2) {
            // Adding count - 1 instead of subtracting 1 keeps the result non-negative, so with 7
            // labels up from 0 goes to 6.
            selected = (selected + count - 1) % count;
        } else if (key == -2 || key == Canvas.KEY_NUM8) {
            selected = (selected + 1) % count;
        }
    }

    /**
     * A row touched is selected.
     */
    public final void onPointerPressed(int x, int y) {
        int row = (y - this.y) / rowHeight();
        // y >= this.y is checked too because the division truncates toward zero, so a touch just
        // above the list would also give row 0.
        if (x >= this.x && x < this.x + width && y >= this.y && row < rows && top + row < count) {
            selected = top + row;
        }
    }

}
