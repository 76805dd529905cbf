/*
 * Runs the shop opened by the right soft key, checking its offer labels and ids, paid and unpaid
 * purchases, and when it has no offers. Payment goes through the static SmsBilling.service. One
 * test swaps it for a service that always charges and restores the original afterwards.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import java.util.Arrays;

import org.junit.Test;

import billing.SmsBilling;

public class ShopTest {

    @Test
    public void aPurchaseIsAskedRefusedAsUnpaidAndBackLeavesTheShop() {
        BattleScreen screen = newGame();
        keys(SOFT_RIGHT);
        OptionMenu shop = screen.optionMenu;
        assertEquals("[兑换银两, *潜力丹*, 材料礼包, 经验礼包, 潜力爆发, 赚钱秘籍, 技能升级, 光速升级]",
                Arrays.asList(shop.labels).toString());
        // Three DOWNs then FIRE asks about the fourth offer shown, whose id is 0.
        keys(DOWN, DOWN, DOWN, FIRE);
        assertEquals(0, screen.purchaseId);
        // SOFT_RIGHT cancels the question, resetting purchaseId to -1 without any notice.
        keys(SOFT_RIGHT);
        assertEquals(-1, screen.purchaseId);
        assertNull(screen.notice);
        // Asked again and confirmed with SOFT_LEFT, the default service does not charge, so the
        // failure notice shows and lockedA stays false.
        keys(FIRE, SOFT_LEFT);
        assertEquals("付费未成功！", screen.notice);
        assertFalse(screen.lockedA);
        // FIRE dismisses the notice, and SOFT_RIGHT closes the shop back to the map.
        keys(FIRE, SOFT_RIGHT);
        assertNull(screen.optionMenu);
        assertEquals(BaseScreen.gameScreen, screen.currentScreen);
    }

    @Test
    public void aPaidOnceOnlyServiceLeavesTheList() {
        BattleScreen screen = newGame();
        SmsBilling unpaid = SmsBilling.service;
        SmsBilling.service = new SmsBilling() {
            public boolean charge(int id) {
                return true;
            }
        };
        try {
            keys(SOFT_RIGHT, DOWN, DOWN, DOWN, DOWN, DOWN, FIRE, SOFT_LEFT);
        } finally {
            // Restored in finally so that later tests meet the original service even if the keys
            // throw.
            SmsBilling.service = unpaid;
        }
        assertEquals("购买成功！", screen.notice);
        assertTrue(screen.lockedC);
        keys(FIRE);
        // After purchase, id 13 is gone from the list while id 0 remains.
        assertFalse(Arrays.asList(screen.optionMenu.ids).contains("13"));
        assertTrue(Arrays.asList(screen.optionMenu.ids).contains("0"));
    }

    @Test
    public void theListFollowsLevelSkillsAndTheService() {
        BattleScreen screen = newGame();
        // Level 45 and skill level 10 for heroes 1 to 3 change which offers appear and in what
        // order.
        BattleState.level = 45;
        for (int hero = 1; hero < 4; hero++) {
            StatTable.table[hero][1].setElementAt("10", 0);
        }
        keys(SOFT_RIGHT);
        assertEquals("[2, 7, 12, 3, 0, 1, 13, 4]", Arrays.asList(screen.optionMenu.ids).toString());
        keys(SOFT_RIGHT);
        // With serviceOpen false, the shop opens with no offers, and FIRE plus one frame closes
        // it.
        screen.serviceOpen = false;
        keys(SOFT_RIGHT);
        assertTrue(screen.optionMenu.noOptions);
        keys(FIRE);
        frame();
        assertNull(screen.optionMenu);
    }

}
