package unnamed;

/**
 * A point on the screen: the item chooser's pointer.
 */
public final class Split {

    public int x;
    public int y;

    public Split(int x, int y) {
        this.x = x;
        this.y = y;
    }

}
