/*
 * Drives fights through Phone's key and frame helpers, starting each from a new game. It then
 * checks the resulting FightScreen along with the global BattleState and StageData. Because those
 * are static, each test sets up the values it relies on before pressing keys.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import org.junit.Test;

public class FightTest {

    /**
     * Sets BattleState.state before createFight so the fight is built for that story state, then
     * paints a frame so the first key meets a drawn screen. State -4 is where a new game starts,
     * and state 22 yields a boss fight.
     */
    private static FightScreen fight(int state) {
        BattleScreen screen = newGame();
        BattleState.state = state;
        screen.createFight();
        frame();
        return screen.fightScreen;
    }

    @Test
    public void aFightFromAnEncounterIsWonWithAttacks() {
        BattleScreen screen = newGame();
        // Alternates left and right so the party steps back and forth between two cells until an
        // encounter opens a fight, giving up after 200 steps.
        for (int i = 0; i < 200 && screen.fightScreen == null; i++) {
            keys(i % 2 == 0 ? LEFT : RIGHT);
        }
        FightScreen fight = screen.fightScreen;
        // Two FIRE presses per pass, repeated until the fight posts a message, which the
        // assertions below expect to be the win text.
        while (fight.message == null) {
            keys(FIRE, FIRE);
        }
        assertEquals(fight.statusTexts[5], fight.status);
        assertTrue(fight.message.startsWith(fight.winTexts[0]));
        // Dismissing the win message closes the fight and clears its button image. State -2, gold
        // above the starting 1000 and some experience show that the reward was applied.
        keys(FIRE);
        assertNull(screen.fightScreen);
        assertNull(fight.buttonImage);
        assertEquals(-2, BattleState.state);
        assertTrue(StageData.gold > 1000);
        assertTrue(BattleState.exp > 0);
    }

    @Test
    public void eachPadVariantMovesAsItsArrowsSay() {
        // The pad has five words, 0 to 4. Each case sets the action directly and then presses one
        // arrow.
        FightScreen fight = fight(-4);
        // From each word, the word that up, down, left and right lead to.
        int[][] moves = { { 3, 4, 2, 1 }, { 3, 4, 0, 2 }, { 3, 4, 1, 0 }, { 4, 0, 2, 1 }, { 0, 3, 2, 1 } };
        int[] arrows = { UP, DOWN, LEFT, RIGHT };
        // moves[from] lists the targets in arrow order up, down, left, right; for example, from
        // word 0, RIGHT leads to word 1.
        for (int from = 0; from < 5; from++) {
            for (int arrow = 0; arrow < 4; arrow++) {
                fight.action = from;
                keys(arrows[arrow]);
                assertEquals("from " + from + " by " + arrow, moves[from][arrow], fight.action);
            }
        }
    }

    @Test
    public void aPartyOfOneMeetsOneOrTwoEnemiesAndOfThreeMeetsThree() {
        BattleScreen screen = newGame();
        boolean[] seen = new boolean[6];
        // The starting party has three heroes, so each of these 60 fights must have three enemies,
        // with enemies[1] always at (41, 191).
        for (int i = 0; i < 60; i++) {
            screen.createFight();
            EnemyUnit[] enemies = screen.fightScreen.enemies;
            seen[enemies.length] = true;
            assertEquals(3, enemies.length);
            assertEquals(41, enemies[1].x);
            assertEquals(191, enemies[1].y);
        }
        // A new TurnManager starts with no heroes, so adding hero 2 at slot 0 makes a party of
        // one.
        screen.party = new TurnManager(screen);
        screen.party.add(2, 0);
        for (int i = 0; i < 60; i++) {
            screen.createFight();
            EnemyUnit[] enemies = screen.fightScreen.enemies;
            seen[enemies.length] = true;
            assertEquals(1, screen.fightScreen.heroes.length);
            assertEquals(2, screen.fightScreen.heroes[0].hero);
            // A lone enemy stands at y 191; when there are two, the first one is raised to 155.
            assertEquals(enemies.length == 1 ? 191 : 155, enemies[0].y);
        }
        // seen is indexed by enemy count, so across the 120 fights every count from 1 to 3 must
        // occur and 4 must never occur.
        assertTrue(seen[1] && seen[2] && seen[3] && !seen[4]);
    }

    @Test
    public void aBossFightTakesItsListInOrderAndCannotBeFled() {
        // State 22 gives a boss fight whose enemy ids come in a fixed order.
        FightScreen fight = fight(22);
        assertTrue(fight.bossMode);
        int[] ids = new int[fight.enemies.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = fight.enemies[i].id;
        }
        assertEquals("[2, 3, 2, 1, 1]", java.util.Arrays.toString(ids));
        assertEquals(96, fight.enemies[3].x);
        // Action 4 with FIRE tries to flee. In a boss fight this only shows fleeTexts[2], and once
        // that is dismissed the same fight stays open with hero 0 still to act.
        fight.action = 4;
        keys(FIRE);
        assertEquals(fight.fleeTexts[2], fight.message);
        keys(FIRE);
        assertSame(fight, screen().fightScreen);
        assertEquals(0, fight.selected);
    }

    @Test
    public void theSkillListRefusesAHeroShortOfMp() {
        // With 5 MP, hero 0 can still open the skill list, but picking a skill shows the refusal
        // text instead.
        FightScreen fight = fight(-4);
        fight.heroes[0].mp = 5;
        fight.action = 1;
        keys(FIRE);
        assertEquals(FightBase.SKILLS, fight.phase);
        keys(FIRE);
        assertEquals(fight.skillTexts[1], fight.message);
        // With 100 MP the same presses reach target choice, and the last one spends 20 MP (100 to
        // 80) and sets extraVisible.
        fight.heroes[0].mp = 100;
        keys(FIRE, FIRE, FIRE);
        assertEquals(FightBase.TARGET, fight.phase);
        keys(FIRE);
        assertEquals(80, fight.heroes[0].mp);
        assertTrue(fight.extraVisible);
    }

    @Test
    public void allHeroesDownIsGameOverAndBackToTheTitle() {
        FightScreen fight = fight(-4);
        // Each hero is left at 1 HP with no luck, and each of the three enemies gets 10000 HP, so
        // the enemies survive and any hit downs a hero.
        for (int i = 0; i < 3; i++) {
            fight.heroes[i].hp = 1;
            fight.heroes[i].luck = 0;
            fight.enemies[i].hp = 10000;
        }
        // Six FIRE presses are enough to play the round through to the game-over message.
        keys(FIRE, FIRE, FIRE, FIRE, FIRE, FIRE);
        assertEquals(fight.gameOverText, fight.message);
        // Dismissing the message and painting one more frame replaces the screen with the title.
        keys(FIRE);
        frame();
        assertEquals(BaseScreen.titleScreen, screen().currentScreen);
    }

}
