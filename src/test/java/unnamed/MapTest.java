/*
 * Starts new games through Phone and checks the map screen along with the static game data it sets
 * up. It then moves the party with key presses and held keys to check cells, map edges and
 * encounters. Tests that expect no fight either stay at the edges or repeat the walk until no
 * fight occurs.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import org.junit.Test;

public class MapTest {

    @Test
    public void newGameFromTitleShowsTheMapWithTheStartingData() {
        BattleScreen screen = newGame();
        assertEquals(BaseScreen.gameScreen, screen.currentScreen);
        assertNotNull(screen.battleView);
        // Area 19 is mapX 9, mapY 1 under areaId = mapY * 10 + mapX.
        assertEquals(19, screen.sceneView.areaId);
        assertEquals(19, screen.infoBar.areaId);
        assertEquals(3, screen.party.size());
        assertEquals(1, OptionMenu.firstHero);
        assertEquals(2, OptionMenu.secondHero);
        assertEquals(3, OptionMenu.thirdHero);
        assertEquals(-4, BattleState.state);
        assertEquals(1000, StageData.gold);
        assertEquals(20, Inventory.items.size());
        assertEquals(400, StageData.hp[4]);
        assertEquals(125, StageData.magic[4]);
        // Hero 4's skill ids are split at 48: ids below 48 go to skills and the rest to passives,
        // in StatTable order.
        assertEquals("[32]", java.util.Arrays.toString(StageData.skills[4]));
        assertEquals("[57, 50, 51, 49, 52, 48, 53, 54, 56, 58, 55]", java.util.Arrays.toString(StageData.passives[4]));
        // 90 is hero 4's potential, kept in slot 0 of SpawnTable.
        assertEquals(90, SpawnTable.table[4][0]);
    }

    @Test
    public void createStageQueuesFourOfTwoThenTenRoundsOfThreeFourFive() {
        // resetState rebuilds the spawn queue as four 2s followed by ten rounds of 3, 4, 5, giving
        // 4 + 30 = 34 entries, each stored as a string.
        newGame().resetState();
        assertEquals(34, StageData.spawns.size());
        assertEquals("[2, 2, 2, 2, 3, 4, 5, 3]", StageData.spawns.subList(0, 8).toString());
        assertEquals("5", StageData.spawns.lastElement());
    }

    @Test
    public void theEdgesStopThePartyAndMeetNoEnemies() {
        BattleScreen screen = newGame();
        // Starting from cell 19 at mapX 9, RIGHT leaves mapX at 9 because the edge stops the step.
        keys(RIGHT);
        assertEquals(9, screen.sceneView.mapX);
        // Setting the cell directly skips refresh. From mapX 0, mapY 3, both LEFT and DOWN hit
        // edges, so the cell stays 30 and no fight starts.
        screen.sceneView.mapX = 0;
        screen.sceneView.mapY = 3;
        keys(LEFT, DOWN);
        assertEquals(30, screen.sceneView.mapY * 10 + screen.sceneView.mapX);
        assertNull(screen.fightScreen);
    }

    @Test
    public void steppingMovesCellsAndSometimesMeetsEnemies() {
        BattleScreen screen = newGame();
        // LEFT from cell 19 moves to 18 and updates both the scene and the info bar.
        keys(LEFT);
        assertEquals(18, screen.sceneView.areaId);
        assertEquals(18, screen.infoBar.areaId);
        for (int i = 0; i < 200 && screen.fightScreen == null; i++) {
            keys(i % 2 == 0 ? RIGHT : LEFT);
        }
        assertNotNull(screen.fightScreen);
    }

    @Test
    public void aHeldArrowStepsEveryFourthFrameUntilReleased() {
        BattleScreen screen;
        // A walk that meets enemies is walked again.
        do {
            screen = newGame();
            // Held for eight frames and then released, with four more frames after release that
            // must add no step. The walk ends three cells left of mapX 9, at 6.
            midlet.canvas.keyPressed(LEFT);
            for (int i = 0; i < 8; i++) {
                frame();
            }
            midlet.canvas.keyReleased(LEFT);
            for (int i = 0; i < 4; i++) {
                frame();
            }
        } while (screen.fightScreen != null);
        assertEquals(6, screen.sceneView.mapX);
    }

    @Test
    public void backToTheTitleFromTheSystemMenu() {
        BattleScreen screen = newGame();
        // SOFT_LEFT opens the system menu, and UP then FIRE picks the entry that returns home.
        // This drops the map view and hides the scene.
        keys(SOFT_LEFT, UP, FIRE);
        assertNull(screen.battleView);
        assertFalse(screen.sceneView.visible);
        assertEquals(BaseScreen.homeScreen, screen.currentScreen);
        // The title appears only after the next frame, which swaps in a new screen object.
        frame();
        assertNotSame(screen, screen());
        assertEquals(BaseScreen.titleScreen, screen().currentScreen);
    }

}
