package unnamed;

import java.util.Vector;

/**
 * Each hero's skill ids (table[hero][0]) and their levels as text (table[hero][1]).
 */
public final class StatTable {

    public static Vector[][] table = new Vector[6][2];

    static {
        reset();
    }

    /**
     * Adds a skill at level 1.
     */
    public static void put(int hero, int id) {
        table[hero][0].addElement(String.valueOf(id));
        table[hero][1].addElement("1");
    }

    public static int rank(int id) {
        return id / 10;
    }

    /**
     * The level of the hero's skill at index item.
     */
    public static String itemCode(int hero, int item) {
        return table[hero][1].elementAt(item).toString();
    }

    public static void reset() {
        for (int i = 0; i < 6; i++) {
            table[i][0] = new Vector();
            table[i][1] = new Vector();
        }
    }

}
