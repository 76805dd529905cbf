package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A slot's picture: cell cells[0] of the first strip and, with two images, cell cells[1] of the
 * second over it; cells are size x size.
 */
public final class ItemSprite {

    public GameCanvas canvas;
    public int images;
    public int[] cells;
    public int size;

    public ItemSprite(BaseScreen screen, int images, int[] cells, int size) {
        this.canvas = screen.midlet.canvas;
        this.images = images;
        this.cells = cells;
        this.size = size;
    }

    public final void draw(Image first, Image second, Graphics g, int x, int y) {
        canvas.drawImage(first, x, y, size, size, g, cells[0], Graphics.TOP | Graphics.LEFT);
        if (images == 2) {
            canvas.drawImage(second, x, y, size, size, g, cells[1], Graphics.TOP | Graphics.LEFT);
        }
    }

    public final void release() {
        cells = null;
        canvas = null;
    }

}
