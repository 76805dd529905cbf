package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A hero in a fight, at full HP and MP from StageData, standing at (x, y).
 */
public final class HeroUnit {

    public FightBase fight;
    public int hero;
    public int x;
    public int y;
    public int hp;
    public int mp;
    public int maxHp;
    public int maxMp;
    public int attack;
    public int defense;
    public int speed;
    public int luck;
    public int magic;
    public int bonus;
    // The sprite's cell: 0 standing, 1 down.
    public int frame;
    public int[] skills;
    public boolean countering;
    private Image image;

    public HeroUnit(FightBase fight, int hero, int x, int y) {
        this.fight = fight;
        this.hero = hero;
        this.x = x;
        this.y = y;
        hp = maxHp = StageData.hp[hero];
        mp = maxMp = StageData.mp[hero];
        attack = StageData.attack[hero];
        defense = StageData.defense[hero];
        speed = StageData.speed[hero];
        luck = StageData.luck[hero];
        magic = StageData.magic[hero];
        bonus = StageData.bonus[hero];
        if (StageData.skills[hero] == null) {
            StageData.skills[hero] = StageData.buildSkills(hero);
        }
        skills = StageData.skills[hero];
        image = ImageLoader.load("/fight/hero");
    }

    /**
     * Draws the sprite where the hero stands and the status panel at (x, y), framed when the
     * hero is the one choosing.
     */
    public final void draw(Graphics g, int x, int y, int frame, int selected) {
        fight.screen.midlet.canvas.drawImage(image, this.x, this.y, 28, 28, g, frame,
                Graphics.VCENTER | Graphics.HCENTER);
        if (fight.heroes[selected] == this && fight.message == null) {
            g.setColor(0xFFFF00);
            g.drawRect(x - 2, y - 2, 77, 60);
        }
        int lineHeight = DebugFlags.font.getHeight();
        ImageLoader.drawText(g, hero + "号", x, y, Graphics.TOP | Graphics.LEFT, 0xFFFFFF, 0);
        ImageLoader.drawText(g, "HP " + hp + "/" + maxHp, x, y + lineHeight, Graphics.TOP | Graphics.LEFT, 0xFFFFFF, 0);
        ImageLoader.drawText(g, "MP " + mp + "/" + maxMp, x, y + 2 * lineHeight, Graphics.TOP | Graphics.LEFT, 0xFFFFFF, 0);
    }

}
