/*
 * Plays by pointer alone, using taps on the touch keys along the bottom row and a held touch
 * arrow. It also looks up regions in HitRegionList directly, with and without an x offset.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import org.junit.Test;

public class TouchTest {

    @Test
    public void tapsAloneTakeTheTitleIntoTheMapAndOpenTheShop() {
        title();
        // Tap 7 at the prompt turns sound off, and tap 4 starts a new game.
        tap(7);
        assertFalse(midlet.soundOn);
        tap(4);
        BattleScreen screen = screen();
        assertEquals(BaseScreen.gameScreen, screen.currentScreen);
        frame();
        tap(7);
        assertNotNull(screen.optionMenu);
        // Presses on the shop's third row before confirming, so the purchase asked about is id 12.
        midlet.canvas.pointerPressed(120, 15 + 2 * MenuList.rowHeight() + 2);
        tap(4);
        assertEquals(12, screen.purchaseId);
        tap(7);
        tap(7);
        frame();
        assertNull(screen.optionMenu);
    }

    @Test
    public void aHeldTouchArrowWalksUntilReleased() {
        BattleScreen screen = newGame();
        // x 45 falls in column 1, which is touch key 2 in Phone.tap's table. The press steps left
        // at once, and after release, four frames add no further step.
        midlet.canvas.pointerPressed(45, 310);
        assertEquals(18, screen.sceneView.areaId);
        midlet.canvas.pointerReleased(45, 310);
        for (int i = 0; i < 4; i++) {
            frame();
        }
        assertEquals(18, screen.sceneView.areaId);
    }

    @Test
    public void touchKeysAreFoundByRegionWithOrWithoutOffsets() {
        HitRegionList keys = ImageLoader.touchKeys;
        // The point (5, 305) falls in region 6, while (5, 200) falls in none.
        assertEquals(6, keys.findRegion(5, 305, 1, 1));
        assertEquals(-1, keys.findRegion(5, 200, 1, 1));
        assertTrue(ImageLoader.hitButton(100, 310, 4, true));
        // With offsetX 30, hitButton matches x 100 to key 0 when its last argument is true but
        // still to key 4 when it is false. The flag therefore decides whether the offset applies.
        keys.offsetX = 30;
        try {
            assertTrue(ImageLoader.hitButton(100, 310, 0, true));
            assertTrue(ImageLoader.hitButton(100, 310, 4, false));
        } finally {
            keys.offsetX = 0;
        }
        // At 10 pixels a unit, region 0 spans 0 to 20 and region 1 spans 10 to 30. (15, 15) lies
        // in both and the first one added wins, while (25, 25) lies only in region 1.
        HitRegionList overlapping = new HitRegionList(0, 0, 0, 10, 10);
        overlapping.addRegion(0, 0, 2, 2);
        overlapping.addRegion(1, 1, 2, 2);
        assertEquals(0, overlapping.findRegion(15, 15, 1, 1));
        assertEquals(1, overlapping.findRegion(25, 25, 1, 1));
    }

}
