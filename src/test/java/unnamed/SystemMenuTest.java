/*
 * Uses the system menu on the map to save and load a game, and to show story hints chosen by
 * BattleState.state. Each check changes static game data and then confirms that the menu action
 * restored it or read it.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class SystemMenuTest {

    @Test
    public void aGameSavedOnOneCellLoadsBackThere() {
        BattleScreen screen = newGame();
        // Cell 8, 3 becomes area 38 after refresh; the gold, state and the added item 27 are saved
        // along with it.
        screen.sceneView.mapX = 8;
        screen.sceneView.mapY = 3;
        screen.sceneView.refresh();
        StageData.setGold(1234);
        BattleState.state = 10;
        Inventory.add("27");
        keys(SOFT_LEFT, DOWN, FIRE);
        assertEquals("进度已保存。", screen.battleView.story.page);
        keys(FIRE, SOFT_RIGHT);
        // These changes, made after saving, must be undone by the load below.
        screen.sceneView.mapX = 0;
        StageData.setGold(0);
        // DOWN twice then FIRE loads, which builds a new screen from the saved record.
        keys(SOFT_LEFT, DOWN, DOWN, FIRE);
        BattleScreen loaded = screen();
        assertNotSame(screen, loaded);
        assertEquals(38, loaded.sceneView.areaId);
        assertEquals(1234, StageData.gold);
        assertEquals(10, BattleState.state);
        assertEquals("27", Inventory.items.lastElement());
        assertEquals("[32]", java.util.Arrays.toString(StageData.skills[4]));
        assertEquals(3, loaded.party.size());
    }

    @Test
    public void theHintIsTheOneOfTheGreatestKeyNotAboveTheState() {
        newGame();
        keys(SOFT_LEFT);
        DataTableScreen menu = screen().battleView.story;
        // hint picks the entry with the greatest key not above its argument. 11 and 10 both give
        // entry 1, -4 gives entry 6, and -101 lies below every key, giving null.
        assertEquals(menu.entries[1][1], menu.hint(11));
        assertEquals(menu.entries[1][1], menu.hint(10));
        assertEquals(menu.entries[6][1], menu.hint(-4));
        assertNull(menu.hint(-101));
        BattleState.state = 19;
        // With state 19, FIRE shows entry 4's hint as the page.
        keys(FIRE);
        assertEquals(menu.entries[4][1], menu.page);
    }

    @Test
    public void theTitlesLoadWithNoRecordStartsANewGame() throws Exception {
        title();
        try {
            // Deleting the store leaves nothing to load; the catch covers the case where none
            // exists yet.
            RecordStore.deleteRecordStore("save");
        } catch (Exception e) {
            // none saved
        }
        // Loading with no record falls back to a new game at area 19 with state -4.
        keys(SOFT_RIGHT, DOWN, FIRE);
        assertEquals(BaseScreen.gameScreen, screen().currentScreen);
        assertEquals(19, screen().sceneView.areaId);
        assertEquals(-4, BattleState.state);
    }

}
