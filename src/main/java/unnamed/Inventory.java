/*
 * Keeps the party's items in one shared Vector of id strings, one element per item, so a repeated
 * id is the quantity held.
 */
package unnamed;

import java.util.Vector;

/**
 * The party's items by id; "0" restores HP and "1" MP.
 */
public final class Inventory {

    public static Vector items = new Vector();

    public static void add(String id) {
        items.addElement(id);
    }

    /**
     * removeElement drops only the first equal id, so one call uses up one item; false when none
     * is held.
     */
    public static boolean remove(String id) {
        return items.removeElement(id);
    }

    public static int count(String id) {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.elementAt(i).equals(id)) {
                count++;
            }
        }
        return count;
    }

    public static void reset() {
        items.removeAllElements();
    }

}
