/*
 * Concrete ItemPanel that only forwards its constructor arguments to the parent.
 */
package unnamed;

public final class ItemPanelView extends ItemPanel {

    public ItemPanelView(BattleScreen screen, int x, int y, int width) {
        super(screen, x, y, width);
    }

}
