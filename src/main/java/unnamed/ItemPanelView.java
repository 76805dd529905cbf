package unnamed;

public final class ItemPanelView extends ItemPanel {

    /**
     * All arguments are passed unchanged to ItemPanel.
     */
    public ItemPanelView(BattleScreen screen, int id, int p0, int p1) {
        super(screen, id, p0, p1);
    }

}
