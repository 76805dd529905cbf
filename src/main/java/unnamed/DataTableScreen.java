package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The system menu over the map: 0 quest hint, 1 save, 2 load, 3 settings (sound on/off), 4 help,
 * 5 back to the title. The subclass gives the headers, their icon cells and the hints by state.
 */
public abstract class DataTableScreen {

    public BattleView parent;
    public String[] headers;
    // The icon cell drawn before header i.
    public int[] ids;
    // Rows of a state key and its hint.
    public String[][] entries;
    public MenuList list = new MenuList(Backdrop.listBackground);
    // The text shown over the list, null for the list.
    public String page;
    private Image icons = ImageLoader.load("/ui/icons");

    public DataTableScreen(BattleView parent) {
        this.parent = parent;
    }

    public final void setHeaders(String[] headers) {
        this.headers = headers;
    }

    public final void setIds(int[] ids) {
        this.ids = ids;
    }

    public final void setEntries(String[][] entries) {
        this.entries = entries;
    }

    /**
     * The hint whose key is the greatest key not above state; null when every key is above it.
     */
    public final String hint(int state) {
        String text = null;
        int best = Integer.MIN_VALUE;
        for (int i = 0; i < entries.length; i++) {
            int key = Integer.parseInt(entries[i][0]);
            if (key <= state && key >= best) {
                best = key;
                text = entries[i][1];
            }
        }
        return text;
    }

    public final void paint(Graphics g) {
        int w = DebugFlags.screenWidth;
        Backdrop.paint(g, 10, 30, w - 20, 200, true);
        if (page != null) {
            parent.screen.bufferPool.paint(g, page, 16, 36, w - 32, 0xFFFFFF, 0);
        } else {
            list.paint(g, headers, 34, 40, w - 54, headers.length);
            for (int i = 0; i < ids.length; i++) {
                parent.screen.midlet.canvas.drawImage(icons, 16, 40 + i * MenuList.rowHeight(), 16, 16, g, ids[i],
                        Graphics.TOP | Graphics.LEFT);
            }
        }
        ImageLoader.drawText(g, "返回", w - 14, 226, Graphics.BOTTOM | Graphics.RIGHT, 0xFFFF00, 0);
    }

    public final void keyPressed(int key) {
        boolean fire = key == -5 || key == -6 || key == Canvas.KEY_NUM5;
        if (page != null) {
            if (fire || key == -7) {
                page = null;
            }
        } else if (key == -7) {
            parent.story = null;
        } else if (fire) {
            choose(list.selectedIndex());
        } else {
            list.onKeyPressed(key);
        }
    }

    private void choose(int index) {
        BattleScreen screen = parent.screen;
        switch (index) {
            case 0:
                page = hint(BattleState.state);
                break;
            case 1:
                page = new Loader(screen).save() ? "进度已保存。" : "保存失败！";
                break;
            case 2:
                screen.midlet.menuSelected(1);
                break;
            case 3:
                screen.midlet.soundOn = !screen.midlet.soundOn;
                page = screen.midlet.soundOn ? "游戏音乐：开" : "游戏音乐：关";
                break;
            case 4:
                page = ImageLoader.loadText("/help.txt");
                break;
            default:
                screen.exitRequested = true;
                break;
        }
    }

}
