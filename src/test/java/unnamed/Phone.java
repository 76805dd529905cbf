package unnamed;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;
import org.microemu.RecordStoreManager;

import sky.Smidlet.KMidlet;

/**
 * The game started in MicroEmulator's headless device, played by keys and taps, each followed by
 * a frame that the test paints itself (the game's own loop paints a canvas that is not shown).
 */
public final class Phone {

    public static final int UP = -1;
    public static final int DOWN = -2;
    public static final int LEFT = -3;
    public static final int RIGHT = -4;
    public static final int FIRE = -5;
    public static final int SOFT_LEFT = -6;
    public static final int SOFT_RIGHT = -7;

    public static KMidlet midlet;
    // The addresses the game asked the phone to open.
    public static Vector requests = new Vector();
    private static Graphics graphics;

    /**
     * A fresh title; the MIDlet is started again only when the last one was ended.
     */
    public static BattleScreen title() {
        if (midlet == null || MIDletBridge.getCurrentMIDlet() != midlet) {
            Headless.main(new String[] { "--resizableDevice", "240", "320", "--appclassloader", "system",
                "sky.Smidlet.KMidlet", "--propertiesjad", "target/game.jad" });
            midlet = (KMidlet) MIDletBridge.getCurrentMIDlet();
            Display.getDisplay(midlet).setCurrent(new Form(""));
            graphics = Image.createImage(240, 320).getGraphics();
            recordRequests();
        }
        midlet.home();
        return screen();
    }

    /**
     * New game from the title, music off, on the map.
     */
    public static BattleScreen newGame() {
        title();
        keys(SOFT_RIGHT, FIRE);
        frame();
        return screen();
    }

    public static BattleScreen screen() {
        return midlet.canvas.screen;
    }

    public static void frame() {
        midlet.canvas.paint(graphics);
    }

    /**
     * Each key is pressed on a screen painted at least once, as a player sees it.
     */
    public static void keys(int... codes) {
        for (int i = 0; i < codes.length; i++) {
            frame();
            midlet.canvas.keyPressed(codes[i]);
            midlet.canvas.keyReleased(codes[i]);
            frame();
        }
    }

    /**
     * Taps the middle of touch key `key`.
     */
    public static void tap(int key) {
        frame();
        int[] columns = { 2, 4, 1, 5, 3, 6, 0, 7 };
        midlet.canvas.pointerPressed(columns[key] * 30 + 15, 310);
        midlet.canvas.pointerReleased(columns[key] * 30 + 15, 310);
        frame();
    }

    private static void recordRequests() {
        final MicroEmulator host = MIDletBridge.getMicroEmulator();
        MIDletBridge.setMicroEmulator(new MicroEmulator() {
            public RecordStoreManager getRecordStoreManager() { return host.getRecordStoreManager(); }
            public Launcher getLauncher() { return host.getLauncher(); }
            public String getAppProperty(String key) { return host.getAppProperty(key); }
            public InputStream getResourceAsStream(String name) { return host.getResourceAsStream(name); }
            public void notifyDestroyed(MIDletContext context) { host.notifyDestroyed(context); }
            public void destroyMIDletContext(MIDletContext context) { host.destroyMIDletContext(context); }
            public int checkPermission(String permission) { return host.checkPermission(permission); }
            public boolean platformRequest(String url) {
                requests.addElement(url);
                return false;
            }
        });
    }

}
