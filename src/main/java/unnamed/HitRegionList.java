/*
 * Keeps rectangles laid out on a grid of fixed cell size, reports the first one a given rectangle
 * overlaps, and draws each outlined in one packed color with its index.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class HitRegionList extends Widget {

    private ObjectList regions = new ObjectList();
    private int color;

    private int cellWidth;
    private int cellHeight;

    public HitRegionList(int red, int green, int blue, int cellWidth, int cellHeight) {
        super(2);

        // packed as 0xRRGGBB
        color = red << 16;
        color |= green << 8;
        color |= blue;

        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }

    public final void addRegion(int col, int row, int width, int height) {
        // Grid units become pixels: with 16x8 cells, addRegion(2, 1, 3, 2) stores a rect at (32,
        // 8) sized 48x16.
        regions.add(new Rect(col * cellWidth,
                             row * cellHeight,
                             width * cellWidth,
                             height * cellHeight));
    }

    /**
     * Scans in insertion order, so the earliest added overlapping region wins; returns -1 when the
     * list is empty or nothing intersects.
     */
    public final int findRegion(int x, int y, int width, int height) {
        for (int i = 0; i < regions.size; i++) {
            Rect rect = (Rect) regions.get(i);

            if (intersects(x, y, width, height, rect.x, rect.y, rect.width, rect.height)) {
                return i;
            }
        }
        
        return -1;
    }

    public final void paint(Graphics g, int x, int y) {
        g.setColor(color);

        for (int i = 0; i < regions.size; i++) {
            Rect r = (Rect) regions.get(i);

            g.drawRect(x + offsetX + r.x, y + offsetY + r.y, r.width, r.height);
            // Anchor 0 is treated as TOP|LEFT, so the index label starts at the rect's top-left
            // corner.
            g.drawString("(" + i + ")", x + offsetX + r.x, y + offsetY + r.y, 0);
        }
    }

}
