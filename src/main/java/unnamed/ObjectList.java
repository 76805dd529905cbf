package unnamed;

import java.util.Vector;

/**
 * A growing list of objects; size is the count held.
 */
public final class ObjectList {

    private Vector items = new Vector();
    public int size;

    public final void add(Object item) {
        items.addElement(item);
        size = items.size();
    }

    public final Object get(int index) {
        return items.elementAt(index);
    }

}
