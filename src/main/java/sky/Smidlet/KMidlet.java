package sky.Smidlet;

import javax.microedition.lcdui.Display;

import kuleGame.main.GameMidlet;
import unnamed.BaseScreen;
import unnamed.BattleScreen;
import unnamed.GameCanvas;

/**
 * The class the phone starts: one canvas whose screen is the title first.
 */
public final class KMidlet extends GameMidlet {

    public GameCanvas canvas;

    protected void startApp() {
        // Only the first start builds the canvas; a resume keeps the running game.
        if (canvas == null) {
            canvas = new GameCanvas();
            canvas.screen = new BattleScreen(this, true);
            Display.getDisplay(this).setCurrent(canvas);
            new Thread(canvas).start();
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public void menuSelected(int option) {
        if (option == 0) {
            canvas.screen.startGame();
            canvas.screen.currentScreen = BaseScreen.gameScreen;
        } else if (option == 1) {
            canvas.screen = new BattleScreen(this, false);
        }
    }

    /**
     * Back to the title with a fresh screen.
     */
    public final void home() {
        canvas.screen = new BattleScreen(this, true);
    }

}
