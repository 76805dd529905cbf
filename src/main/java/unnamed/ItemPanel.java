/*
 * Builds and drives the fight's item chooser. The constructor lists the medicine kinds held, lays
 * out medicine slots in a top row and hero slots in a lower row, registers itself as the canvas
 * layout and places the shared pointer. Each arrow key moves the pointer by one slot and re-marks
 * the slots it touches; paint draws the slots row by row and records which ones are marked, and
 * fire acts on those records. release clears the canvas layout and the pointer.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The item chooser in a fight: the medicines in Inventory over the party's heroes. Arrows move
 * the pointer, fire on a medicine then fire on a hero uses it, back closes.
 */
public abstract class ItemPanel {

    public BattleScreen screen;
    public GameCanvas canvas;
    public int originX;
    public int originY;
    public int width;
    public ImageItemPanel items;
    public DualImageItemPanel party;
    // The item id of each medicine slot.
    public String[] medicines;
    // The slots marked at the last paint, and the medicine chosen; -1 for none.
    public int markedItem = -1;
    public int markedHero = -1;
    public int chosenItem = -1;
    private Image frame = ImageLoader.load("/item/frame");
    // The pointer's rectangle around party.cursor.
    private static final int[] bounds = { -2, -2, 4, 4 };

    public ItemPanel(BattleScreen screen, int x, int y, int width) {
        this.screen = screen;
        originX = x;
        originY = y;
        this.width = width;
        canvas = screen.midlet.canvas;
        // The canvas draws the slot grids at this panel's origin; release sets it back to null.
        canvas.layout = this;

        Vector kinds = new Vector();
        // Only ids "0" and "1" are checked, so there are at most two medicine slots and a kind
        // with none held gets no slot; holding only MP items gives medicines = {"1"}.
        for (int i = 0; i < 2; i++) {
            if (Inventory.count(String.valueOf(i)) > 0) {
                kinds.addElement(String.valueOf(i));
            }
        }
        medicines = new String[kinds.size()];
        kinds.copyInto(medicines);
        HeroUnit[] heroes = screen.fightScreen.heroes;
        int[][] itemPositions = new int[medicines.length][];
        int[][] itemCells = new int[medicines.length][];
        int[] itemSizes = new int[medicines.length];
        for (int i = 0; i < medicines.length; i++) {
            // Slot i sits at x 8 + 48i, y 24 from the origin; the id is also the strip cell, so
            // "1" draws cell 1 of the medicine strip.
            itemPositions[i] = new int[] { 8 + 48 * i, 24 };
            itemCells[i] = new int[] { Integer.parseInt(medicines[i]) };
            itemSizes[i] = 32;
        }
        int[][] heroPositions = new int[heroes.length][];
        int[][] heroCells = new int[heroes.length][];
        int[] heroSizes = new int[heroes.length];
        for (int i = 0; i < heroes.length; i++) {
            // Heroes take the same columns one row lower, at y 84.
            heroPositions[i] = new int[] { 8 + 48 * i, 84 };
            // The pressed strip's cell 1 marks a hero who is down.
            heroCells[i] = new int[] { heroes[i].hero, heroes[i].hp > 0 ? 0 : 1 };
            heroSizes[i] = 32;
        }
        items = new ImageItemPanel(canvas);
        items.load(itemPositions, itemCells, "/item/medicine.png", itemSizes);
        party = new DualImageItemPanel(canvas);
        party.load(heroPositions, heroCells, "/item/hero.png", "/item/down.png", heroSizes);
        // The pointer starts at the centre of the first medicine slot: 8 + 32/2 = 24 across and 24
        // + 32/2 = 40 down; move() then marks that slot before the first paint.
        screen.party.cursor = new Split(originX + 24, originY + 40);
        move();
    }

    /**
     * Marks the slots under the pointer, and only those.
     */
    private void move() {
        // All marks are cleared before the hit checks, so a slot the pointer has left loses its
        // mark.
        screen.party.hitFlag = false;
        screen.party.moved = false;
        items.clearSelection();
        party.clearSelection();
        items.checkHit(bounds);
        party.checkHit(bounds);
    }

    public final void paint(Graphics g) {
        Backdrop.paint(g, originX, originY, width, 140, true);
        ImageLoader.drawText(g, screen.fightScreen.medicineTexts[1], originX + width / 2, originY + 4,
                Graphics.TOP | Graphics.HCENTER, 0xFFFF00, 0);
        Vector ids = new Vector();
        items.collectIds(ids);
        party.collectIds(ids);
        // The rows' y once each, top first.
        int[] rows = new int[ids.size()];
        int count = 0;
        for (int i = 0; i < ids.size(); i++) {
            int y = Integer.parseInt((String) ids.elementAt(i));
            int at = 0;
            while (at < count && rows[at] < y) {
                at++;
            }
            if (at == count || rows[at] != y) {
                // Shifts the tail right to open a gap at `at`; rows has one entry per id, so it
                // cannot overflow.
                System.arraycopy(rows, at, rows, at + 1, count - at);
                rows[at] = y;
                count++;
            }
        }
        // Both grids get each row index in turn, so drawing goes top row first for medicines and
        // heroes alike.
        for (int i = 0; i < count; i++) {
            items.paintAt(g, rows, i);
            party.paintAt(g, rows, i);
        }
        for (int i = 0; i < medicines.length; i++) {
            // The chosen medicine's count gets a '*' prefix; y 57 is just below the 32-pixel slot
            // that starts at 24.
            ImageLoader.drawText(g, (i == chosenItem ? "*" : "") + "x" + Inventory.count(medicines[i]),
                    originX + 8 + 48 * i, originY + 57, Graphics.TOP | Graphics.LEFT, 0xFFFFFF, 0);
        }
        HeroUnit[] heroes = screen.fightScreen.heroes;
        for (int i = 0; i < heroes.length; i++) {
            // Each hero's HP sits under its slot, at 84 + 32 + 1 = 117.
            ImageLoader.drawText(g, String.valueOf(heroes[i].hp), originX + 8 + 48 * i, originY + 117,
                    Graphics.TOP | Graphics.LEFT, 0xFFFFFF, 0);
        }
        // keyPressed reads these, so fire acts on the slots marked by the last painted frame.
        markedItem = items.paintSelected(g, frame);
        markedHero = party.paintSelected(g, frame);
        Split cursor = screen.party.cursor;
        g.setColor(0xFF0000);
        // bounds centres a 4 x 4 square on the pointer.
        g.fillRect(cursor.x + bounds[0], cursor.y + bounds[1], bounds[2], bounds[3]);
    }

    public final void keyPressed(int key) {
        // The right soft key closes the chooser without using anything.
        if (key == -7) {
            close();
        } else if (key == -5 || key == Canvas.KEY_NUM5) {
            // Fire on a medicine only chooses it; fire on a hero uses the chosen medicine, and
            // without a chosen medicine it does nothing.
            if (markedItem >= 0) {
                chosenItem = markedItem;
            } else if (markedHero >= 0 && chosenItem >= 0) {
                String item = medicines[chosenItem];
                close();
                screen.fightScreen.useItem(markedHero, item);
            }
        } else {
            Split cursor = screen.party.cursor;
            // Left and right step one column (48), up and down one row (60, between y 40 and 100);
            // the clamp allows five columns, so right from origin + 216 stays there, and the
            // pointer may rest where no slot is marked.
            cursor.x += key == -3 ? -48 : key == -4 ? 48 : 0;
            cursor.y += key == -1 ? -60 : key == -2 ? 60 : 0;
            cursor.x = Math.max(originX + 24, Math.min(originX + 24 + 48 * 4, cursor.x));
            cursor.y = Math.max(originY + 40, Math.min(originY + 100, cursor.y));
            move();
        }
    }

    /**
     * Frees both grids and clears the canvas layout and the shared cursor; close also removes the
     * panel from the screen.
     */
    public final void release() {
        items.release();
        party.release();
        canvas.layout = null;
        screen.party.cursor = null;
    }

    private void close() {
        release();
        screen.itemPanelView = null;
    }

}
