package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The one canvas: full screen, a frame every 80 ms while the screen is started, each frame handed
 * to the title menu or the game by screen.currentScreen.
 */
public final class GameCanvas extends Canvas implements Runnable {

    public BattleScreen screen;

    // The open item chooser; the slot grids draw at its origin.
    public ItemPanel layout;

    public GameCanvas() {
        setFullScreenMode(true);
    }

    public void run() {
        while (true) {
            if (screen.started) {
                repaint();
                serviceRepaints();
            }
            try {
                Thread.sleep(80);
            } catch (InterruptedException e) {
            }
        }
    }

    protected void paint(Graphics g) {
        BattleScreen s = screen;
        if (!s.ready) {
            return;
        }
        // A closed shop: it is dropped and nextScreen takes over.
        if (s.dirty) {
            s.dirty = false;
            if (s.optionMenu != null) {
                s.optionMenu.release();
                s.optionMenu = null;
            }
            s.currentScreen = s.nextScreen;
        }
        if (s.currentScreen == BaseScreen.titleScreen) {
            s.menuView.paint(g);
        } else if (s.currentScreen == BaseScreen.gameScreen) {
            s.paintView(g);
        } else if (s.currentScreen == BaseScreen.homeScreen) {
            s.midlet.home();
        }
        if (hasPointerEvents()) {
            ImageLoader.touchKeys.paint(g, 0, 0);
        }
    }

    protected void keyPressed(int keyCode) {
        if (screen.currentScreen == BaseScreen.titleScreen) {
            screen.menuView.keyPressed(keyCode);
        } else if (screen.currentScreen == BaseScreen.gameScreen) {
            screen.keyPressed(keyCode);
        }
    }

    protected void keyReleased(int keyCode) {
        if (screen.currentScreen == BaseScreen.gameScreen) {
            screen.keyReleased(keyCode);
        }
    }

    protected void pointerPressed(int x, int y) {
        if (screen.currentScreen == BaseScreen.titleScreen) {
            screen.menuView.pointerPressed(x, y);
        } else if (screen.currentScreen == BaseScreen.gameScreen) {
            screen.pointerPressed(x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        if (screen.currentScreen == BaseScreen.gameScreen) {
            screen.pointerReleased(x, y);
        }
    }

    /**
     * Draws cell `cell` (w x h) of a horizontal strip.
     */
    public final void drawImage(Image img, int x, int y, int w, int h, Graphics g, int cell, int anchor) {
        g.drawRegion(img, cell * w, 0, w, h, Sprite.TRANS_NONE, x, y, anchor);
    }

}
