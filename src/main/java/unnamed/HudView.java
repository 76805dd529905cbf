/*
 * Draws the party's gold from StageData and the level from BattleState as one shadowed line at the
 * screen's top left.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Gold and level, at the top left.
 */
public final class HudView {

    public HudView(BaseScreen screen, int areaId) {
    }

    public final void paint(Graphics g) {
        ImageLoader.drawText(g, "银两 " + StageData.gold + "  等级 " + BattleState.level, 3, 3,
                Graphics.TOP | Graphics.LEFT, 0xFFFFFF, 0);
    }

}
