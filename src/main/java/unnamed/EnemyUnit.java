package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An enemy in a fight, standing at (x, y).
 */
public final class EnemyUnit {

    public int id;
    public int x;
    public int y;
    public int hp;
    public int attack;
    public int defense;
    public int speed;
    private Image image;

    public EnemyUnit(FightBase fight, int id, int x, int y) {
        this.id = id;
        this.x = x;
        this.y = y;
        // One plain rule: every stat grows with the id.
        hp = 40 + id * 4;
        attack = 30 + id;
        defense = id / 2;
        speed = id % 10;
        image = ImageLoader.load("/fight/enemy");
    }

    /**
     * The sprite with its HP; framed when it is the chosen target.
     */
    public final void draw(Graphics g, boolean marked) {
        g.drawImage(image, x, y, Graphics.VCENTER | Graphics.HCENTER);
        ImageLoader.drawText(g, String.valueOf(hp), x, y - 7, Graphics.TOP | Graphics.HCENTER,
                marked ? 0xFFFF00 : 0xFFFFFF, 0);
        if (marked) {
            g.setColor(0xFFFF00);
            g.drawRect(x - 15, y - 15, 29, 29);
        }
    }

}
