package unnamed;

/**
 * The party: up to three hero ids, and the item chooser's pointer.
 */
public final class TurnManager {

    public int leader = -1;
    public int second = -1;
    public int third = -1;
    public Split cursor;
    // Set by the slot grids on a hit, cleared by the chooser before each check.
    public boolean hitFlag;
    public boolean moved;

    public TurnManager(BaseScreen screen) {
        OptionMenu.partySize = 0;
    }

    /**
     * Slot 0, 1 or 2 takes the hero as leader, second or third.
     */
    public final void add(int hero, int slot) {
        if (slot == 0) {
            leader = hero;
        } else if (slot == 1) {
            second = hero;
        } else {
            third = hero;
        }
        OptionMenu.partySize = size();
        OptionMenu.firstHero = leader;
        OptionMenu.secondHero = second;
        OptionMenu.thirdHero = third;
    }

    public final int size() {
        return (leader < 0 ? 0 : 1) + (second < 0 ? 0 : 1) + (third < 0 ? 0 : 1);
    }

    /**
     * Percent of the way to the next level.
     */
    public final int energy() {
        return BattleState.exp % 100;
    }

}
