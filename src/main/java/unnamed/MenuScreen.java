/*
 * Runs the title menu as a state machine that starts at the sound prompt, since state begins at 0.
 * The prompt's answer sets the midlet's sound flag and opens the option list; an option then hands
 * off to the midlet, shows a text page, reopens the prompt, opens a link or asks to exit. The
 * subclass hooks run from the constructor, and paint and keys use the list, colours, background
 * and prompts that setupMenu sets. Dialog answers are acted on in paint, when MessageBox.show
 * reports a confirm or the box's cancelled flag is set, not in the key handlers.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import kuleGame.main.GameMidlet;

/**
 * The title's menu: first the sound prompt, then the options (0 new game, 1 load, 2 help,
 * 3 settings, 4 about, 5 more games, 6 exit). The subclass gives the data.
 */
public abstract class MenuScreen {

    // What shows: the sound prompt, the options, a page of text or the exit dialog.
    public static final int SOUND = 0;
    public static final int OPTIONS = 1;
    public static final int PAGE = 2;
    public static final int EXIT = 3;

    public GameMidlet midlet;
    public String url;
    public String url1;
    public BufferPool buffer;
    public int state;
    public String page;
    public MenuList list;
    public MessageBox box = new MessageBox();
    private String[] options;
    private String[] soundPrompt;
    private String[] exitDialog;
    private int backColor;
    private int textColor;
    private int shadowColor;
    private Image background;

    public MenuScreen(GameMidlet midlet, boolean isSoundOn) {
        this.midlet = midlet;
        createBuffer();
        loadMenuData();
    }

    public abstract void createBuffer();

    public abstract void loadMenuData();

    /**
     * sets[0] is the option selected at first. soundPrompt is the question, yes and no; exitDialog
     * the question, back and confirm.
     */
    public final void setupMenu(int[] sets, String[] options, int backColor, int frameColor, int textColor,
            int shadowColor, Image background, String[] soundPrompt, String[] exitDialog) {
        this.options = options;
        this.backColor = backColor;
        this.textColor = textColor;
        this.shadowColor = shadowColor;
        this.background = background;
        this.soundPrompt = soundPrompt;
        this.exitDialog = exitDialog;
        list = new MenuList(Backdrop.listBackground);
        // sets[0] is the option highlighted when the list first shows.
        list.selected = sets[0];
    }

    public final void paint(Graphics g) {
        g.setColor(backColor);
        g.fillRect(0, 0, DebugFlags.screenWidth, DebugFlags.screenHeight);
        if (background != null) {
            g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        if (state == SOUND) {
            // Yes goes on the confirm side and no on the back side, so confirming turns sound on.
            box.confirmLabel = soundPrompt[1];
            box.backLabel = soundPrompt[2];
            // Either answer leads to the options; cancelled is reset so the exit dialog later
            // starts without a stale back press.
            if (box.show(soundPrompt[0], g) || box.cancelled) {
                midlet.soundOn = !box.cancelled;
                box.cancelled = false;
                state = OPTIONS;
            }
        } else if (state == OPTIONS) {
            // Every option gets a row, from (40, 80) with 40-pixel margins on both sides.
            list.paint(g, options, 40, 80, DebugFlags.screenWidth - 80, options.length);
        } else if (state == PAGE) {
            buffer.paint(g, page, 10, 10, DebugFlags.screenWidth - 20, textColor, shadowColor);
            // The back label sits 22 pixels above the bottom, the same height MessageBox uses to
            // clear the touch keys.
            ImageLoader.drawText(g, exitDialog[1], DebugFlags.screenWidth - 3, DebugFlags.screenHeight - 22,
                    Graphics.BOTTOM | Graphics.RIGHT, textColor, shadowColor);
        } else {
            box.confirmLabel = exitDialog[2];
            box.backLabel = exitDialog[1];
            // Confirm ends the MIDlet; back returns to the options.
            if (box.show(exitDialog[0], g)) {
                midlet.notifyDestroyed();
            } else if (box.cancelled) {
                box.cancelled = false;
                state = OPTIONS;
            }
        }
    }

    public final void keyPressed(int key) {
        // In a dialog a key only sets the box's flags; the next paint acts on them.
        if (state == SOUND || state == EXIT) {
            box.onKeyPressed(key);
        } else if (state == PAGE) {
            if (key == -7 || key == -6 || key == -5 || key == Canvas.KEY_NUM5) {
                state = OPTIONS;
            }
        } else if (key == -6 || key == -5 || key == Canvas.KEY_NUM5) {
            select(list.selectedIndex());
        } else {
            list.onKeyPressed(key);
        }
    }

    public final void pointerPressed(int x, int y) {
        if (state == OPTIONS) {
            list.onPointerPressed(x, y);
        }
        // A touch first selects the row under it, then the touch key there, or 0 when none, goes
        // through keyPressed; 0 matches no key, so a touch on the list only moves the selection.
        keyPressed(ImageLoader.touchKey(x, y));
    }

    private void select(int option) {
        switch (option) {
            case 0:
            case 1:
                // New game and load are handled by the midlet.
                midlet.menuSelected(option);
                break;
            case 2:
                showPage(ImageLoader.loadText("/help.txt"));
                break;
            case 3:
                // Settings asks the sound question again.
                state = SOUND;
                break;
            case 4:
                // The about page lists the application's name, version and vendor properties, one
                // per line.
                showPage(midlet.getAppProperty("MIDlet-Name") + "\n" + midlet.getAppProperty("MIDlet-Version")
                        + "\n" + midlet.getAppProperty("MIDlet-Vendor"));
                break;
            case 5:
                // url comes before url1; with neither nothing happens, and a failed request is
                // ignored.
                String address = url != null ? url : url1;
                if (address != null) {
                    try {
                        midlet.platformRequest(address);
                    } catch (ConnectionNotFoundException e) {
                    }
                }
                break;
            // Option 6 and any index past it open the exit dialog.
            default:
                state = EXIT;
                break;
        }
    }

    private void showPage(String text) {
        page = text;
        state = PAGE;
    }

    /**
     * Drops the list, box and buffer, so the menu cannot be painted again afterwards.
     */
    public final void release() {
        list = null;
        box = null;
        buffer = null;
    }

}
