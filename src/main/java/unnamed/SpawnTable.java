package unnamed;

/**
 * Values by hero and slot; slot 0 is the hero's potential.
 */
public final class SpawnTable {

    public static int[][] table = new int[6][1];

    public static void put(int hero, int slot, int value) {
        table[hero][slot] = value;
    }

    public static void reset() {
        table = new int[6][1];
    }

}
