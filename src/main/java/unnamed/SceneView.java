/*
 * Turns the map coordinates into an area number and a backdrop image in refresh, and paint draws
 * that image at the top-left corner while visible is set. Changing mapX or mapY has no effect on
 * either until refresh runs again.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The map cell the party stands on: mapX 0 to 9, mapY 0 to 3.
 */
public final class SceneView {

    public int mapX;
    public int mapY;
    public int areaId;
    public boolean visible = true;
    public Image backdrop;

    public SceneView(BaseScreen screen) {
    }

    public final void refresh() {
        // Row-major cell number, ten cells to a row: mapX 8 and mapY 3 give area 38.
        areaId = mapY * 10 + mapX;
        backdrop = ImageLoader.load("/map/" + areaId);
    }

    public final void paint(Graphics g) {
        if (visible) {
            g.drawImage(backdrop, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }

}
