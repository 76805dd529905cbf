package unnamed;

/**
 * The story's progress (state, moved on by 2 with each won fight), the level and the exp; each
 * 100 exp is a level.
 */
public final class BattleState {

    public static int state;
    public static int level = 1;
    public static int exp;

    public static void reset() {
        state = 0;
        level = 1;
        exp = 0;
    }

}
