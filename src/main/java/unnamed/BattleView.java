/*
 * Draws the map screen and sends input to whichever layer is open. paint draws either the fight
 * (with its item chooser) or the map with the HUD, info bar, side bar, panel, system menu and
 * option menu, and then, over either, the message box for an open purchase prompt or a pending
 * notice. keyPressed hands each key to the first open layer in a fixed order: message box, item
 * chooser, fight, option menu, system menu. With none open, -6 opens the system menu, -7 the shop,
 * and the arrow codes -1 to -4 move the party.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The game in front: the map, and over it whichever is open (fight, item chooser, system menu,
 * shop, purchase prompt), which takes the input.
 */
public final class BattleView {

    public BattleScreen screen;
    public DataTableScreen story;
    // The arrow held down, 0 for none, and the frames it has been held.
    private int held;
    private int heldFrames;

    public BattleView(BattleScreen screen) {
        this.screen = screen;
        screen.createPanel();
        screen.createSideBar();
        screen.createHud();
        screen.createMessageBox();
        screen.createInfoBar();
    }

    public final void paint(Graphics g) {
        if (screen.fightScreen != null) {
            screen.fightScreen.paint(g);
            if (screen.itemPanelView != null) {
                screen.itemPanelView.paint(g);
            }
        } else {
            // A held arrow steps on every fourth frame.
            if (held != 0 && ++heldFrames % 4 == 0) {
                step(held);
            }
            screen.sceneView.paint(g);
            screen.hudView.paint(g);
            screen.infoBar.paint(g);
            screen.sideBar.paint(g);
            screen.panelView.paint(g);
            if (story != null) {
                story.paint(g);
            }
            if (screen.optionMenu != null) {
                screen.optionMenu.paint(g);
            }
        }
        MessageBox box = screen.messageBox;
        // The back label is only set while a purchase prompt is open, so a notice box shows none.
        box.backLabel = screen.purchaseId >= 0 ? "返回" : null;
        if (screen.purchaseId >= 0) {
            if (box.show("确认购买此项服务吗？", g)) {
                // openScreen with confirmed true clears purchaseId and sets a notice, so the
                // answer shows in the box on a later frame.
                screen.openScreen(screen.purchaseId, box.x, box.y, true);
            } else if (box.cancelled) {
                box.cancelled = false;
                screen.purchaseId = -1;
            }
        } else if (screen.notice != null && box.show(screen.notice, g)) {
            screen.notice = null;
        }
    }

    public final void keyPressed(int key) {
        // An open prompt or notice takes every key, so the map and the layers under it don't
        // react.
        if (screen.purchaseId >= 0 || screen.notice != null) {
            screen.messageBox.onKeyPressed(key);
        } else if (screen.itemPanelView != null) {
            screen.itemPanelView.keyPressed(key);
        } else if (screen.fightScreen != null) {
            screen.fightScreen.keyPressed(key);
        } else if (screen.optionMenu != null) {
            screen.optionMenu.onKeyPressed(key);
        } else if (story != null) {
            story.keyPressed(key);
        } else if (key == -6) {
            story = new StoryScreen(this);
        } else if (key == -7) {
            screen.createShop();
        } else if (key <= -1 && key >= -4) {
            held = key;
            heldFrames = 0;
            step(key);
        }
    }

    public final void keyReleased(int key) {
        held = 0;
    }

    public final void pointerPressed(int x, int y) {
        // The option menu gets the pointer only when no prompt or notice covers it.
        if (screen.optionMenu != null && screen.purchaseId < 0 && screen.notice == null) {
            screen.optionMenu.onPointerPressed(x, y);
            return;
        }
        if (story != null) {
            // The system menu's list moves its selection first, then the point goes on as a key
            // code through keyPressed like a press.
            story.list.onPointerPressed(x, y);
        }
        keyPressed(ImageLoader.touchKey(x, y));
    }

    public final void pointerReleased(int x, int y) {
        held = 0;
    }

    /**
     * Moves the party one cell; one step in four meets enemies. The map's edges stop it.
     */
    private void step(int key) {
        SceneView scene = screen.sceneView;
        // Left (-3) and right (-4) change x, up (-1) and down (-2) change y; the map is 10 by 4
        // cells, so from x 9 a right press gives 10 and is refused.
        int x = scene.mapX + (key == -3 ? -1 : key == -4 ? 1 : 0);
        int y = scene.mapY + (key == -1 ? -1 : key == -2 ? 1 : 0);
        if (x < 0 || x > 9 || y < 0 || y > 3) {
            return;
        }
        scene.mapX = x;
        scene.mapY = y;
        scene.refresh();
        screen.createInfoBar();
        if (ImageLoader.randomInt(0, 4) == 0) {
            // Dropping the held arrow stops it from stepping on once the fight is over.
            held = 0;
            screen.createFight();
        }
    }

    public final void release() {
        story = null;
        screen = null;
    }

}
