/*
 * Draws the area id and the scene view's current map cell, one font height below the HUD line so
 * the two lines stack.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The area id and the map cell, below the HUD.
 */
public final class InfoBar {

    public BaseScreen screen;
    public int areaId;

    public InfoBar(BaseScreen screen, int areaId) {
        this.screen = screen;
        this.areaId = areaId;
    }

    public final void paint(Graphics g) {
        ImageLoader.drawText(g, "区域 " + areaId + " (" + screen.sceneView.mapX + "," + screen.sceneView.mapY + ")",
                3, 3 + DebugFlags.font.getHeight(), Graphics.TOP | Graphics.LEFT, 0xFFFFFF, 0);
    }

}
