/*
 * Runs one fight from the constructor to close. The constructor checks for a boss state, calls the
 * subclass's init hooks, loads the background, may start looping MIDI music and opens the first
 * living hero's turn. Keys move a turn from PAD through SKILLS or TARGET; each attack, counter,
 * medicine or failed flight ends in nextHero, which passes to the next living hero or, after the
 * last, to enemiesStrike, which starts a new round at hero 0. Winning or losing sets a message and
 * ending, and when the message box closes close stops the music and clears screen.fightScreen.
 * Winning writes to BattleState, StageData, SpawnTable and Inventory.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * A turn-based fight. Each round every living hero in turn (selected) chooses a word on the pad:
 * 0 attack, 1 skill, 2 medicine, 3 counter, 4 flee; then the enemies strike. The subclass gives
 * the layout, the texts, the enemies and the pad's drawing.
 */
public abstract class FightBase {

    // What the keys work on: the pad, the choice of an enemy, the skill list.
    public static final int PAD = 0;
    public static final int TARGET = 1;
    public static final int SKILLS = 2;

    public BaseScreen screen;
    /**
     * Set when BattleState.state equals any entry of getBossStates; it bars flight.
     */
    public boolean bossMode;
    // Up, down, left and right pressed, for paintPadA to paintPadE to take.
    public boolean choiceA;
    public boolean choiceB;
    public boolean choiceC;
    public boolean choiceD;
    // The word the pad points at.
    public int action;
    /**
     * Set whenever an enemy's blow lands on a hero.
     */
    public boolean animating;
    /**
     * Set by a skill strike and cleared when the next action starts.
     */
    public boolean extraVisible;
    public Image background;
    public HeroUnit[] heroes;
    public int selected;
    public EnemyUnit[] enemies;
    /**
     * Three hero slots and five enemy slots, each an x, y pair set by addHero and addEnemy.
     */
    public int[][] heroPositions = new int[3][2];
    public int[][] enemyPositions = new int[5][2];
    // Rows: the potential gained, then two items of which one may drop.
    public int[][] rewards;
    /**
     * One of PAD, TARGET or SKILLS.
     */
    public int phase;
    /**
     * An index into enemies; chooseTarget and nextEnemy land it only on a living enemy.
     */
    public int target;
    // The skill being used, -1 for a plain attack.
    public int skill = -1;
    /**
     * status is the top line, event the line under it, and a non-null message is boxed and takes
     * every key until closed.
     */
    public String status;
    public String event;
    public String message;
    public MenuList skillList = new MenuList(Backdrop.listBackground);
    public String[] skillLabels;
    public String gameOverText;
    public String[] fleeTexts;
    public String[] winTexts;
    public String[] medicineTexts;
    public String[] skillTexts;
    public String[] statusTexts;
    // What closing the message does: 0 the fight goes on, 1 it is over, 2 the party is lost.
    private int ending;
    private Player music;

    public FightBase(BaseScreen screen) {
        this.screen = screen;
        // The loop does not stop at a match; any equal entry turns boss mode on.
        int[] bossStates = getBossStates();
        for (int i = 0; i < bossStates.length; i++) {
            if (bossStates[i] == BattleState.state) {
                bossMode = true;
            }
        }
        // The hooks run before beginTurn, which reads heroes and statusTexts[0].
        initPlayers();
        initEnemies();
        initTexts();
        initRewards();
        initHeroes();
        initEnemyUnits();
        background = ImageLoader.load("/fight/bg" + getBackgroundId());
        if (screen.midlet.soundOn) {
            // A phone without a MIDI player fights in silence.
            try {
                music = Manager.createPlayer(getClass().getResourceAsStream("/" + getMusicName() + ".mid"), "audio/midi");
                // A loop count of -1 repeats the music until the player is closed.
                music.setLoopCount(-1);
                music.start();
            } catch (Exception e) {
                music = null;
            }
        }
        beginTurn(0);
    }

    public abstract void releaseImages();

    public abstract void paintPadA(Graphics g);

    public abstract void paintPadB(Graphics g);

    public abstract void paintPadC(Graphics g);

    public abstract void paintPadD(Graphics g);

    public abstract void paintPadE(Graphics g);

    public abstract void paintBackground(Graphics g);

    public abstract void paintHeroes(Graphics g);

    public abstract void initPlayers();

    public abstract void initEnemies();

    public abstract void initTexts();

    public abstract int getBackgroundId();

    public abstract void initRewards();

    public abstract int[] getBossStates();

    public abstract boolean isSpecialState();

    public abstract String getMusicName();

    public abstract void initEnemyUnits();

    public abstract void initHeroes();

    public final void addHero(int slot, int x, int y) {
        heroPositions[slot][0] = x;
        heroPositions[slot][1] = y;
    }

    public final void addEnemy(int slot, int x, int y) {
        enemyPositions[slot][0] = x;
        enemyPositions[slot][1] = y;
    }

    /**
     * The indices the fight reads: status 0 turn prompt, 1 target prompt, 2 attack, 3 counter
     * after the blow, 4 counter first, 5 won, 6 lost; skill 0 list header, 1 too little MP; flee 0
     * escaped, 1 failed, 2 barred; medicine 0 none left; win 0 to 3 exp, potential, silver, item.
     */
    public final void addText(String gameOver, String[] flee, String[] win, String[] medicine, String[] skill,
            String[] status) {
        gameOverText = gameOver;
        fleeTexts = flee;
        winTexts = win;
        medicineTexts = medicine;
        skillTexts = skill;
        statusTexts = status;
    }

    public final void addRewards(int[][] rows) {
        rewards = rows;
    }

    /**
     * The map area the fight is in.
     */
    public final int areaId() {
        return screen.sceneView.areaId;
    }

    public final void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, DebugFlags.screenWidth, DebugFlags.screenHeight);
        paintBackground(g);
        for (int i = 0; i < enemies.length; i++) {
            if (enemies[i].hp > 0) {
                enemies[i].draw(g, phase == TARGET && i == target);
            }
        }
        paintHeroes(g);
        ImageLoader.drawText(g, status, DebugFlags.screenWidth / 2, 2, Graphics.TOP | Graphics.HCENTER, 0xFFFFFF, 0);
        if (event != null) {
            ImageLoader.drawText(g, event, DebugFlags.screenWidth / 2, 2 + DebugFlags.font.getHeight(),
                    Graphics.TOP | Graphics.HCENTER, 0xFFFF00, 0);
        }
        if (message != null) {
            // show returns true once the box is closed; with ending 0 the message only clears and
            // the fight goes on, as after a failed flight.
            if (screen.messageBox.show(message, g)) {
                message = null;
                if (ending > 0) {
                    close();
                }
            }
        } else if (phase == PAD) {
            switch (action) {
                case 0:
                    paintPadA(g);
                    break;
                case 1:
                    paintPadB(g);
                    break;
                case 2:
                    paintPadC(g);
                    break;
                case 3:
                    paintPadD(g);
                    break;
                default:
                    paintPadE(g);
                    break;
            }
        } else if (phase == SKILLS) {
            Backdrop.paint(g, 40, 60, 160, 120, true);
            ImageLoader.drawText(g, skillTexts[0], 120, 62, Graphics.TOP | Graphics.HCENTER, 0xFFFF00, 0);
            skillList.paint(g, skillLabels, 44, 62 + MenuList.rowHeight(), 152, 5);
        }
    }

    /**
     * While a message is open every key goes to the box.
     */
    public final void keyPressed(int key) {
        if (message != null) {
            screen.messageBox.onKeyPressed(key);
            return;
        }
        boolean fire = key == -5 || key == Canvas.KEY_NUM5;
        // Up, left, 2 and 4 step back through the enemies; down, right, 8 and 6 step on.
        boolean back = key == -1 || key == -3 || key == Canvas.KEY_NUM2 || key == Canvas.KEY_NUM4;
        boolean on = key == -2 || key == -4 || key == Canvas.KEY_NUM8 || key == Canvas.KEY_NUM6;
        if (phase == PAD) {
            // On the pad the arrows only raise a flag for the pad painters; fire carries out the
            // pointed word.
            if (key == -1 || key == Canvas.KEY_NUM2) {
                choiceA = true;
            } else if (key == -2 || key == Canvas.KEY_NUM8) {
                choiceB = true;
            } else if (key == -3 || key == Canvas.KEY_NUM4) {
                choiceC = true;
            } else if (key == -4 || key == Canvas.KEY_NUM6) {
                choiceD = true;
            } else if (fire) {
                act();
            }
        } else if (key == -7) {
            phase = PAD;
            status = heroes[selected].hero + "号" + statusTexts[0];
        } else if (phase == SKILLS) {
            // Fire on an empty skill list falls through to the list's own key handling.
            if (fire && skillLabels.length > 0) {
                chooseSkill();
            } else {
                skillList.onKeyPressed(key);
            }
        } else if (fire) {
            strike();
        } else if (back || on) {
            target = nextEnemy(target, back ? -1 : 1);
        }
    }

    private void act() {
        HeroUnit hero = heroes[selected];
        extraVisible = false;
        switch (action) {
            case 0:
                skill = -1;
                chooseTarget();
                break;
            case 1:
                skillLabels = new String[hero.skills.length];
                for (int i = 0; i < skillLabels.length; i++) {
                    skillLabels[i] = "技能" + hero.skills[i] + "  内力" + skillCost(hero.skills[i]);
                }
                skillList.reset();
                phase = SKILLS;
                break;
            case 2:
                // Items "0" and "1" are the medicines; with neither in the inventory the chooser
                // is not opened.
                if (Inventory.count("0") + Inventory.count("1") == 0) {
                    message = medicineTexts[0];
                } else {
                    screen.createItemChooser();
                }
                break;
            case 3:
                // The counter flag lasts until the enemies have struck this round.
                hero.countering = true;
                nextHero();
                break;
            default:
                // Outside boss fights and special states, randomInt(0, 2) returning 0 escapes with
                // ending 1 and no reward; otherwise the hero's turn is lost.
                if (bossMode || isSpecialState()) {
                    message = fleeTexts[2];
                } else if (ImageLoader.randomInt(0, 2) == 0) {
                    message = fleeTexts[0];
                    ending = 1;
                } else {
                    message = fleeTexts[1];
                    nextHero();
                }
                break;
        }
    }

    /**
     * A rank 2 skill costs (2 + 1) * 10 = 30 MP.
     */
    private static int skillCost(int id) {
        return (StatTable.rank(id) + 1) * 10;
    }

    private void chooseSkill() {
        HeroUnit hero = heroes[selected];
        int id = hero.skills[skillList.selectedIndex()];
        // Too little MP sends the hero back to the pad with the turn unused.
        if (hero.mp < skillCost(id)) {
            message = skillTexts[1];
            phase = PAD;
            return;
        }
        skill = id;
        chooseTarget();
    }

    private void chooseTarget() {
        phase = TARGET;
        // Starting from -1 picks the first living enemy from index 0.
        target = nextEnemy(-1, 1);
        status = statusTexts[1];
    }

    /**
     * Adding enemies.length keeps the sum non-negative when stepping back, so from 0 with step -1
     * it wraps to the last enemy. It needs a living enemy, or the loop never ends.
     */
    private int nextEnemy(int from, int step) {
        int i = from;
        do {
            i = (i + step + enemies.length) % enemies.length;
        } while (enemies[i].hp <= 0);
        return i;
    }

    private void strike() {
        HeroUnit hero = heroes[selected];
        // With attack 50, bonus 5, magic 8 and a rank 1 skill the power is 55 + 8 * 2 = 71 and 20
        // MP is paid.
        int power = hero.attack + hero.bonus;
        if (skill >= 0) {
            hero.mp -= skillCost(skill);
            power += hero.magic * (StatTable.rank(skill) + 1);
            extraVisible = true;
        }
        event = statusTexts[2] + " " + hit(enemies[target], power);
        nextHero();
    }

    /**
     * The damage dealt to an enemy by a blow of the given power.
     */
    private static int hit(EnemyUnit enemy, int power) {
        // Power 71 against defense 10 gives 71 - 5 plus 0 to 9; at least 1 is dealt and HP stops
        // at 0.
        int damage = Math.max(1, power - enemy.defense / 2 + ImageLoader.randomInt(0, 10));
        enemy.hp = Math.max(0, enemy.hp - damage);
        return damage;
    }

    private int living(boolean ofHeroes) {
        int count = 0;
        int length = ofHeroes ? heroes.length : enemies.length;
        for (int i = 0; i < length; i++) {
            if ((ofHeroes ? heroes[i].hp : enemies[i].hp) > 0) {
                count++;
            }
        }
        return count;
    }

    private void beginTurn(int index) {
        // Skips fallen heroes, so a living hero must exist at or after index.
        while (heroes[index].hp <= 0) {
            index++;
        }
        selected = index;
        phase = PAD;
        action = 0;
        status = heroes[index].hero + "号" + statusTexts[0];
    }

    private void nextHero() {
        if (living(false) == 0) {
            win();
            return;
        }
        // The next living hero after the selected one; with none left the enemies' turn follows.
        int next = selected + 1;
        while (next < heroes.length && heroes[next].hp <= 0) {
            next++;
        }
        if (next < heroes.length) {
            beginTurn(next);
        } else {
            enemiesStrike();
        }
    }

    /**
     * Each living enemy strikes a living hero; a countering hero hits back, first when faster.
     */
    private void enemiesStrike() {
        // The loop stops once every hero has fallen, so the search for a living hero below can
        // end.
        for (int i = 0; i < enemies.length && living(true) > 0; i++) {
            EnemyUnit enemy = enemies[i];
            if (enemy.hp <= 0) {
                continue;
            }
            // A random hero is picked, then the search walks forward, wrapping, to a living one.
            int index = ImageLoader.randomInt(0, heroes.length);
            while (heroes[index].hp <= 0) {
                index = (index + 1) % heroes.length;
            }
            HeroUnit hero = heroes[index];
            // A countering hero strikes first only when strictly faster; an enemy killed by that
            // blow does not strike.
            boolean first = hero.countering && hero.speed > enemy.speed;
            if (first) {
                event = statusTexts[4] + " " + hit(enemy, hero.attack + hero.bonus);
                if (enemy.hp <= 0) {
                    continue;
                }
            }
            // Luck works as a dodge chance in percent: with luck 30, rolls 0 to 29 miss.
            if (ImageLoader.randomInt(0, 100) >= hero.luck) {
                hero.hp = Math.max(0, hero.hp - Math.max(1, enemy.attack - hero.defense / 2 + ImageLoader.randomInt(0, 10)));
                // Frame 1 shows a fallen hero.
                hero.frame = hero.hp > 0 ? 0 : 1;
                animating = true;
            }
            // A countering hero who was slower and survived the blow hits back after it.
            if (hero.countering && !first && hero.hp > 0) {
                event = statusTexts[3] + " " + hit(enemy, hero.attack + hero.bonus);
            }
        }
        // Counters last one round only.
        for (int i = 0; i < heroes.length; i++) {
            heroes[i].countering = false;
        }
        if (living(true) == 0) {
            status = statusTexts[6];
            message = gameOverText;
            // Ending 2 makes close ask the screen to exit.
            ending = 2;
        } else if (living(false) == 0) {
            win();
        } else {
            beginTurn(0);
        }
    }

    /**
     * Exp, potential and silver for the enemies beaten, maybe an item, and the story moves on.
     */
    private void win() {
        // Enemies with ids 3 and 5 give exp 13 + 15 = 28 and silver 35 + 45 = 80.
        int exp = 0;
        int silver = 0;
        for (int i = 0; i < enemies.length; i++) {
            exp += 10 + enemies[i].id;
            silver += 20 + 5 * enemies[i].id;
        }
        int potential = rewards[0][0];
        BattleState.exp += exp;
        // The level follows the total exp: 250 exp is level 3.
        BattleState.level = BattleState.exp / 100 + 1;
        StageData.setGold(StageData.gold + silver);
        for (int i = 0; i < heroes.length; i++) {
            SpawnTable.table[heroes[i].hero][0] += potential;
        }
        message = winTexts[0] + exp + "\n" + winTexts[1] + potential + "\n" + winTexts[2] + silver;
        // A roll of 0 drops nothing; 1 or 2 picks that rewards row's item.
        int drop = ImageLoader.randomInt(0, 3);
        if (drop > 0) {
            Inventory.add(String.valueOf(rewards[drop][0]));
            message += "\n" + winTexts[3] + " " + rewards[drop][0];
        }
        BattleState.state += 2;
        status = statusTexts[5];
        ending = 1;
    }

    /**
     * A medicine from the item chooser: "0" restores HP, "1" MP. It ends the hero's turn.
     */
    public final void useItem(int index, String item) {
        // Any item other than "0" restores MP; "0" can raise a fallen hero, as the HP becomes
        // positive and frame 0 is shown again.
        HeroUnit hero = heroes[index];
        if (item.equals("0")) {
            hero.hp = Math.min(hero.maxHp, hero.hp + 200);
            hero.frame = 0;
        } else {
            hero.mp = Math.min(hero.maxMp, hero.mp + 50);
        }
        Inventory.remove(item);
        nextHero();
    }

    /**
     * Runs when a message closes with ending 1 or 2.
     */
    private void close() {
        if (music != null) {
            music.close();
        }
        releaseImages();
        screen.fightScreen = null;
        if (ending == 2) {
            screen.exitRequested = true;
        }
    }

}
