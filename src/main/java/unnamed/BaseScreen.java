package unnamed;

import billing.SmsBilling;
import sky.Smidlet.KMidlet;

/**
 * What the game's screens share: the screen in front, the views and the game state that
 * BattleScreen builds, OptionMenu, FightScreen and the slot grids read.
 */
public abstract class BaseScreen {

    public static final int homeScreen = 0;
    public static final int gameScreen = 1;
    public static final int titleScreen = 2;

    public KMidlet midlet;
    public int currentScreen;
    // Taken by GameCanvas when dirty is set, after the shop is dropped.
    public int nextScreen;
    public boolean dirty;
    public boolean started;
    public boolean ready;
    public boolean exitRequested;

    public MenuScreen menuView;
    public TurnManager party;
    public SceneView sceneView;
    public PanelView panelView;
    public SideBarView sideBar;
    public BufferPool bufferPool;
    public FightScreen fightScreen;
    public HudView hudView;
    public MessageBox messageBox;
    public InfoBar infoBar;
    public OptionMenu optionMenu;
    public ItemPanelView itemPanelView;

    // Where the item chooser opens.
    public int itemX = 8;
    public int itemY = 40;
    public int itemWidth = 224;

    // The descriptor's Service property is "on".
    public boolean serviceOpen;
    // Once-only services bought: A exp pack (0), B potential burst (1), C money secret (13), D car (3).
    public boolean lockedA;
    public boolean lockedB;
    public boolean lockedC;
    public boolean lockedD;
    // The billing request in progress, null otherwise.
    public Object connection;
    // The service whose purchase prompt is open, -1 for none, and the answer still to show.
    public int purchaseId = -1;
    public String notice;

    public BaseScreen(KMidlet midlet) {
        this.midlet = midlet;
        serviceOpen = "on".equals(midlet.getAppProperty("Service"));
        createBuffer();
    }

    public abstract void createBuffer();

    public abstract void createStage();

    public abstract void startGame();

    public abstract void createItemChooser();

    /**
     * A loaded game is started as a new one; the Loader lays the saved game over it afterwards.
     */
    public final void initBase() {
        startGame();
    }

    public final void resetState() {
        StageData.reset();
        StatTable.reset();
        SpawnTable.reset();
        Inventory.reset();
        SkillFlags.reset();
        BattleState.reset();
        createStage();
    }

    /**
     * The purchase of service id over the shop. Unless confirmed it first opens the prompt in
     * messageBox, placed x, y from the top left; the prompt confirmed comes back here.
     */
    public final void openScreen(int id, int x, int y, boolean confirmed) {
        if (!confirmed) {
            purchaseId = id;
            messageBox.x = x;
            messageBox.y = y;
            return;
        }
        purchaseId = -1;
        connection = SmsBilling.service;
        boolean paid = SmsBilling.service.charge(id);
        connection = null;
        if (!paid) {
            notice = "付费未成功！";
            return;
        }
        lockedA |= id == 0;
        lockedB |= id == 1;
        lockedC |= id == 13;
        lockedD |= id == 3;
        optionMenu.needsRebuild = true;
        notice = "购买成功！";
    }

}
