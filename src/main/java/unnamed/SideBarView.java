/*
 * Draws one text line per party member near the top right of the screen, showing the hero id with
 * that hero's HP and MP read from StageData.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Each hero of the party with HP and MP, down the right side.
 */
public final class SideBarView {

    public BaseScreen screen;

    public SideBarView(BaseScreen screen) {
        this.screen = screen;
    }

    public final void paint(Graphics g) {
        int[] heroes = { screen.party.leader, screen.party.second, screen.party.third };
        for (int i = 0; i < screen.party.size(); i++) {
            // Rows step down by the font height, so row i starts at y = 3 + i * height,
            // right-aligned 3 pixels in from the edge.
            ImageLoader.drawText(g, heroes[i] + "号 " + StageData.hp[heroes[i]] + "/" + StageData.mp[heroes[i]],
                    DebugFlags.screenWidth - 3, 3 + i * DebugFlags.font.getHeight(), Graphics.TOP | Graphics.RIGHT,
                    0xFFFFFF, 0);
        }
    }

}
