/*
 * Checks the item chooser opened from a fight, going through FightScreen actions and key presses.
 * It also tests the ImageItemPanel grid directly, covering how slots under the party's cursor get
 * marked and how a single row is painted.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ItemChooserTest {

    @Test
    public void aMedicineIsChosenAndUsedOnAHero() {
        BattleScreen screen = newGame();
        screen.createFight();
        FightScreen fight = screen.fightScreen;
        fight.heroes[1].hp = 100;
        // Action 2 opens the chooser, which stays the canvas layout until it closes.
        fight.action = 2;
        keys(FIRE);
        assertSame(screen.itemPanelView, midlet.canvas.layout);
        // FIRE, DOWN, RIGHT, FIRE uses one of item "0" on hero 1. That raises the hero from 100 to
        // 300 HP, leaves nine of the item, and passes the turn to hero 1.
        keys(FIRE, DOWN, RIGHT, FIRE);
        assertNull(screen.itemPanelView);
        assertNull(midlet.canvas.layout);
        assertEquals(300, fight.heroes[1].hp);
        assertEquals(9, Inventory.count("0"));
        assertEquals(1, fight.selected);
    }

    @Test
    public void backClosesTheChooserAndTheHeroChoosesAgain() {
        BattleScreen screen = newGame();
        screen.createFight();
        screen.fightScreen.action = 2;
        // SOFT_RIGHT backs out before anything is used, so item "1" keeps all ten and hero 0
        // chooses again.
        keys(FIRE, RIGHT, FIRE, SOFT_RIGHT);
        assertNull(screen.itemPanelView);
        assertEquals(10, Inventory.count("1"));
        assertEquals(0, screen.fightScreen.selected);
    }

    @Test
    public void gridsMarkOnlyOverlappedSlotsKeepMarksAndPaintOneRow() {
        BattleScreen screen = newGame();
        screen.createFight();
        screen.createItemChooser();
        ImageItemPanel grid = screen.itemPanelView.items;
        int[] pointer = { 0, 0, 1, 1 };
        // A cursor 60 right and 30 down from the chooser's corner lands on slot 1 only.
        screen.party.cursor = new Split(screen.itemX + 60, screen.itemY + 30);
        grid.clearSelection();
        assertTrue(grid.checkHit(pointer));
        assertEquals("false true", grid.selected[0] + " " + grid.selected[1]);
        // Moving 48 to the left reaches slot 0. Because clearSelection is not called in between,
        // slot 1 keeps its mark.
        screen.party.cursor.x -= 48;
        grid.checkHit(pointer);
        assertEquals("true true", grid.selected[0] + " " + grid.selected[1]);
        // Another 60 down is below the grid, so after clearing, no slot is marked and checkHit
        // returns false.
        screen.party.cursor.y += 60;
        grid.clearSelection();
        assertFalse(grid.checkHit(pointer));
        assertEquals("false false", grid.selected[0] + " " + grid.selected[1]);

        Image image = Image.createImage(240, 320);
        // rowY puts the first row where the chooser paints it. At (itemX + 10, itemY + 30) the
        // pixel stays white when painting with last argument 1 and turns 0xC04040 with 0, so only
        // the named row is drawn.
        int rowY = screen.itemY + 24 + DebugFlags.singleOrigin[1];
        grid.paintAt(image.getGraphics(), new int[] { rowY, rowY + 60 }, 1);
        assertEquals(0xFFFFFF, pixel(image, screen.itemX + 10, screen.itemY + 30));
        grid.paintAt(image.getGraphics(), new int[] { rowY, rowY + 60 }, 0);
        assertEquals(0xC04040, pixel(image, screen.itemX + 10, screen.itemY + 30));
    }

    /**
     * Reads one pixel and masks off the alpha byte so it compares as 0xRRGGBB.
     */
    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

}
