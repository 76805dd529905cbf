/*
 * Sets up and runs the battle side of the game. The constructor opens either the title screen with
 * its main menu or the game screen, and startGame builds a new party, stage tables, inventory,
 * skill flags and starting map position. Drawing and input go through battleView. paintView
 * creates it on its first call and releases it when exitRequested is set, then hands control to
 * homeScreen. Each create method builds one view or helper and stores it in an inherited field,
 * and createStage fills StageData before play.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import sky.Smidlet.KMidlet;

public final class BattleScreen extends BaseScreen {

    /**
     * Null until the first paintView call, and null again after an exit. Key and pointer events
     * are dropped while it is null.
     */
    public BattleView battleView;

    public BattleScreen(KMidlet midlet, boolean opening) {

        super(midlet);
        // With opening true, the title screen and its main menu come first. Otherwise the game
        // screen starts at once through initBase.
        if (opening) {
            currentScreen = titleScreen;
            createMainMenu();
        } else {
            currentScreen = gameScreen;
            initBase();
        }

        // The loader is built in both cases but is only initialised when Loader.isEnabled()
        // returns true.
        Loader loader = new Loader(this);
        if (Loader.isEnabled()) {
            loader.init();
        }

        // Both flags are set last, after the screen choice and the loader setup above.
        started = true;
        ready = true;

    }

    public final void createStage() {

        // Defines stages 0 to 5 with eighteen values each. Stages 2 and 3 get identical values.
        // Stages 4 and 5 match 0 and 1 except for the sixth value: 250 instead of 400, and 270
        // instead of 420.
        StageData.define(0, 1, 160, 70, 45, 400, 100, 4, 8, 6, 2, 5, 70, 15, 10, 0, 0, 5000);
        StageData.define(1, 1, 160, 75, 50, 420, 120, 5, 9, 7, 3, 6, 70, 15, 10, 0, 0, 5000);
        StageData.define(2, 1, 160, 70, 45, 400, 100, 3, 7, 5, 1, 4, 70, 15, 10, 0, 0, 5000);
        StageData.define(3, 1, 160, 70, 45, 400, 100, 3, 7, 5, 1, 4, 70, 15, 10, 0, 0, 5000);
        StageData.define(4, 1, 160, 70, 45, 250, 100, 4, 8, 6, 2, 5, 70, 15, 10, 0, 0, 5000);
        StageData.define(5, 1, 160, 75, 50, 270, 120, 5, 9, 7, 3, 6, 70, 15, 10, 0, 0, 5000);

        // Makes 34 addSpawn calls in this order: value 2 four times, then ten rounds of 3, 4, 5,
        // so those three are interleaved rather than grouped.
        for (int i = 0; i < 4; i++) {
            StageData.addSpawn(2);
        }
        for (int i = 0; i < 10; i++) {
            StageData.addSpawn(3);
            StageData.addSpawn(4);
            StageData.addSpawn(5);
        }

    }

    public final void startGame() {

        // The menu view is released and dropped before System.gc, so its memory can be reclaimed
        // before the new game allocates.
        if (menuView != null) {
            menuView.release();
            menuView = null;
        }

        System.gc();
        resetState();

        // A new TurnManager replaces any earlier party after resetState. Members 1, 2 and 3 are
        // added with second arguments 0, 1 and 2.
        party = new TurnManager(this);
        BattleState.state = -4;
        party.add(1, 0);
        party.add(2, 1);
        party.add(3, 2);

        StageData.setGold(1000);

        // Keys 0 to 5 each get a StatTable value and a SpawnTable entry in column 0. The
        // SpawnTable values rise from 47 for key 0 to 100 for key 5.
        StatTable.put(0, 0);
        StatTable.put(1, 16);
        StatTable.put(2, 12);
        SpawnTable.put(0, 0, 47);
        SpawnTable.put(1, 0, 58);
        SpawnTable.put(2, 0, 69);

        StatTable.put(3, 28);
        StatTable.put(4, 32);
        StatTable.put(5, 40);
        SpawnTable.put(3, 0, 80);
        SpawnTable.put(4, 0, 90);
        SpawnTable.put(5, 0, 100);

        // Adds twenty entries, alternating "0" and "1".
        for (int i = 0; i < 10; i++) {
            Inventory.add("0");
            Inventory.add("1");
        }
        // Sets all four flag arrays for entry 4 at indices 0 to 9.
        for (int i = 0; i < 10; i++) {
            SkillFlags.learned[4][i] = true;
            SkillFlags.usable[4][i] = true;
            SkillFlags.shown[4][i] = true;
            SkillFlags.active[4][i] = true;
        }

        // Entry 4 gets a flat increase to each stat, with eleven StatTable.put calls on key 4
        // between them, kept in this order.
        StageData.hp[4] += 150;
        StageData.mp[4] += 35;
        StatTable.put(4, 57);
        StatTable.put(4, 50);
        StatTable.put(4, 51);
        StageData.attack[4] += 150;
        StageData.defense[4] += 35;
        StatTable.put(4, 49);
        StatTable.put(4, 52);
        StatTable.put(4, 48);
        StageData.speed[4] += 10;
        StageData.luck[4] += 30;
        StatTable.put(4, 53);
        StatTable.put(4, 54);
        StatTable.put(4, 56);
        StageData.magic[4] += 80;
        StageData.resist[4] += 80;
        StageData.bonus[4] += 35;
        StatTable.put(4, 58);
        StatTable.put(4, 55);

        // Both are built for entry 4 only after every change to entry 4 above.
        StageData.skills[4] = StageData.buildSkills(4);
        StageData.passives[4] = StageData.buildPassives(4);

        // The scene view must exist before its coordinates are set, and refresh runs only after
        // both are set, to 9 and 1.
        createSceneView();
        sceneView.mapX = 9;
        sceneView.mapY = 1;
        sceneView.refresh();

    }

    private void createBattleView() {
        battleView = new BattleView(this);
    }

    public final void releaseBattleView() {
        if (battleView != null) {
            battleView.release();
            battleView = null;
        }
    }

    public final void paintView(Graphics g) {
        // The first call only creates the view and draws nothing, so drawing starts on the next
        // frame.
        if (battleView == null) {
            createBattleView();
        } else {
            battleView.paint(g);
            // Exit is handled after the frame is painted. The scene is hidden, the view is
            // released and cleared, the flag is reset and control passes to homeScreen, so a later
            // paintView call would build a fresh BattleView.
            if (exitRequested) {
                if (sceneView != null) {
                    sceneView.visible = false;
                }
                battleView.release();
                battleView = null;
                System.gc();
                exitRequested = false;
                currentScreen = homeScreen;
            }
        }
    }

    public final void keyPressed(int keyCode) {
        if (battleView != null) {
            battleView.keyPressed(keyCode);
        }
    }

    public final void keyReleased(int keyCode) {
        if (battleView != null) {
            battleView.keyReleased(keyCode);
        }
    }

    private void createMainMenu() {
        menuView = new MainMenuScreen(midlet, midlet.soundOn);
    }

    public final void createPanel() {
        panelView = new PanelView(this);
    }

    public final void createSceneView() {
        sceneView = new SceneView(this);
    }

    public final void createSideBar() {
        sideBar = new SideBarView(this);
    }

    public final void createBuffer() {
        bufferPool = new BufferPool(100);
    }

    public final void createFight() {
        fightScreen = new FightScreen(this);
    }

    public final void createHud() {
        // Without a scene view the HUD is given area 0.
        if (sceneView != null) {
            hudView = new HudView(this, sceneView.areaId);
        } else {
            hudView = new HudView(this, 0);
        }
    }

    public final void createMessageBox() {
        messageBox = new MessageBox(this);
    }

    public final void createInfoBar() {
        // Reads sceneView.areaId directly, so createSceneView must have run first.
        infoBar = new InfoBar(this, sceneView.areaId);
    }

    public final void createShop() {
        optionMenu = new OptionMenu(this);
    }

    public final void createItemChooser() {
        // Uses the inherited itemX, itemY and itemWidth as they stand at call time.
        itemPanelView = new ItemPanelView(this, itemX, itemY, itemWidth);
    }

    public final void pointerPressed(int x, int y) {
        if (battleView != null) {
            battleView.pointerPressed(x, y);
        }
    }

    public final void pointerReleased(int x, int y) {
        if (battleView != null) {
            battleView.pointerReleased(x, y);
        }
    }

}
