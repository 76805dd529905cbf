/*
 * Builds and draws one battle. It loads the pad and word image strips, draws a five-button
 * direction pad whose highlighted slot depends on which paintPad method runs, shakes the
 * background for five frames while animating is set, and draws up to three hero panels beneath it.
 * Setup methods fill the hero and enemy slots, the message groups, and the rewards, background and
 * music chosen by area id. Enemies come either at random from an area table or, in boss mode, as a
 * fixed list keyed on BattleState.state. Both lists go through the same five-slot layout, and
 * getBossStates mirrors the boss table's keys.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Battle screen with a five-button pad, background shake, hero panels and enemy setup
 * driven by the current id or by BattleState.state.
 */
public final class FightScreen extends FightBase {

    /**
     * Strip of 40 by 40 pad buttons, with the normal cell first and the highlighted cell second.
     */
    public Image buttonImage;
    /**
     * Grid of 17 by 17 word cells: one row per word index, with the highlighted column first and
     * the normal column second.
     */
    public Image wordImage;
    /**
     * Loaded only when Config.extraEnabled is set, and drawn by paintBackground only under the
     * same flag.
     */
    public Image extraImage;
    /**
     * Current shake offset, 0 or 4.
     */
    public int scrollX;
    /**
     * Counts the frames of the current shake and is reset to 0 when the shake ends.
     */
    public int frameCounter;

    public FightScreen(BaseScreen baseScreen) {
        super(baseScreen);

        buttonImage = ImageLoader.load("/fight/but");
        wordImage = ImageLoader.load("/fight/word");
        if (Config.extraEnabled) {
            extraImage = ImageLoader.load("/fight/ba");
        }
    }

    /**
     * Drops the three image references so they can be garbage-collected.
     */
    public final void releaseImages() {
        if (buttonImage != null) {
            buttonImage = null;
        }
        if (wordImage != null) {
            wordImage = null;
        }
        if (extraImage != null) {
            extraImage = null;
        }
    }

    /**
     * The button image is a strip of 40 by 40 cells. Clipping to one cell and shifting the image
     * left by 40 shows the second cell for the highlighted state. The clip is reset to the full
     * screen afterwards.
     */
    private void drawButton(Graphics g, int x, int y, boolean highlight) {
        g.setClip(x, y, 40, 40);
        if (highlight) {
            g.drawImage(buttonImage, x - 40, y, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(buttonImage, x, y, Graphics.TOP | Graphics.LEFT);
        }
        g.setClip(0, 0, DebugFlags.screenWidth, DebugFlags.screenHeight);
    }

    /**
     * Clips to one 17 by 17 cell and shifts the image so that cell shows. The image moves up by
     * index times 17 to pick the row, and left by 17 more for the normal state. For index 3 at y
     * 93, the image is drawn from y 42, which brings row 3 into the clip. The clip is then reset
     * to the full screen.
     */
    private void drawWord(Graphics g, int x, int y, int index, boolean highlight) {
        g.setClip(x, y, 17, 17);
        if (highlight) {
            g.drawImage(wordImage, x, y - index * 17, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(wordImage, x - 17, y - index * 17, Graphics.TOP | Graphics.LEFT);
        }
        g.setClip(0, 0, DebugFlags.screenWidth, DebugFlags.screenHeight);
    }

    /**
     * Draws the pad with the centre highlighted. Buttons sit above at 100,84, below at 100,138,
     * left at 73,111, right at 127,111 and centre at 100,111. Word slots 0 to 4 sit on the centre,
     * right, left, top and bottom. Then at most one pending choice flag is consumed, checked in
     * the order A, B, C, D, and action gets the index of the slot it leads to. From the centre, A
     * gives 3 (top), B gives 4 (bottom), C gives 2 (left) and D gives 1 (right).
     */
    public final void paintPadA(Graphics g) {
        drawButton(g, 100, 84, false);
        drawButton(g, 100, 138, false);
        drawButton(g, 73, 111, false);
        drawButton(g, 127, 111, false);
        drawButton(g, 100, 111, true);
        drawWord(g, 112, 122, 0, true);
        drawWord(g, 111, 93, 3, false);
        drawWord(g, 141, 122, 1, false);
        drawWord(g, 111, 152, 4, false);
        drawWord(g, 83, 122, 2, false);
        // The flags are only read and cleared here, once per paint, so a flag set between frames
        // takes effect on the next frame.
        if (choiceA) {
            choiceA = false;
            action = 3;
        } else if (choiceB) {
            choiceB = false;
            action = 4;
        } else if (choiceC) {
            choiceC = false;
            action = 2;
        } else if (choiceD) {
            choiceD = false;
            action = 1;
        }
    }

    /**
     * Same pad with the right slot, word 1, highlighted. A and B still give the top and bottom
     * slots, C gives 0 for the centre, and D wraps round to 2, the left slot.
     */
    public final void paintPadB(Graphics g) {
        drawButton(g, 100, 84, false);
        drawButton(g, 100, 138, false);
        drawButton(g, 73, 111, false);
        drawButton(g, 127, 111, true);
        drawButton(g, 100, 111, false);
        drawWord(g, 112, 122, 0, false);
        drawWord(g, 111, 93, 3, false);
        drawWord(g, 141, 122, 1, true);
        drawWord(g, 111, 152, 4, false);
        drawWord(g, 83, 122, 2, false);
        if (choiceA) {
            choiceA = false;
            action = 3;
        } else if (choiceB) {
            choiceB = false;
            action = 4;
        } else if (choiceC) {
            choiceC = false;
            action = 0;
        } else if (choiceD) {
            choiceD = false;
            action = 2;
        }
    }

    /**
     * Same pad with the left slot, word 2, highlighted. C wraps round to 1, the right slot, D goes
     * back to the centre, 0, and A and B give top and bottom as in the other pads.
     */
    public final void paintPadC(Graphics g) {
        drawButton(g, 100, 84, false);
        drawButton(g, 100, 138, false);
        drawButton(g, 73, 111, true);
        drawButton(g, 127, 111, false);
        drawButton(g, 100, 111, false);
        drawWord(g, 112, 122, 0, false);
        drawWord(g, 111, 93, 3, false);
        drawWord(g, 141, 122, 1, false);
        drawWord(g, 111, 152, 4, false);
        drawWord(g, 83, 122, 2, true);
        if (choiceA) {
            choiceA = false;
            action = 3;
        } else if (choiceB) {
            choiceB = false;
            action = 4;
        } else if (choiceC) {
            choiceC = false;
            action = 1;
        } else if (choiceD) {
            choiceD = false;
            action = 0;
        }
    }

    /**
     * Same pad with the top slot, word 3, highlighted. A wraps round to 4, the bottom slot, B
     * returns to the centre, and C and D give left and right.
     */
    public final void paintPadD(Graphics g) {
        drawButton(g, 100, 84, true);
        drawButton(g, 100, 138, false);
        drawButton(g, 73, 111, false);
        drawButton(g, 127, 111, false);
        drawButton(g, 100, 111, false);
        drawWord(g, 112, 122, 0, false);
        drawWord(g, 111, 93, 3, true);
        drawWord(g, 141, 122, 1, false);
        drawWord(g, 111, 152, 4, false);
        drawWord(g, 83, 122, 2, false);
        if (choiceA) {
            choiceA = false;
            action = 4;
        } else if (choiceB) {
            choiceB = false;
            action = 0;
        } else if (choiceC) {
            choiceC = false;
            action = 2;
        } else if (choiceD) {
            choiceD = false;
            action = 1;
        }
    }

    /**
     * Same pad with the bottom slot, word 4, highlighted. A returns to the centre, B wraps round
     * to 3, the top slot, and C and D give left and right.
     */
    public final void paintPadE(Graphics g) {
        drawButton(g, 100, 84, false);
        drawButton(g, 100, 138, true);
        drawButton(g, 73, 111, false);
        drawButton(g, 127, 111, false);
        drawButton(g, 100, 111, false);
        drawWord(g, 112, 122, 0, false);
        drawWord(g, 111, 93, 3, false);
        drawWord(g, 141, 122, 1, false);
        drawWord(g, 111, 152, 4, true);
        drawWord(g, 83, 122, 2, false);
        if (choiceA) {
            choiceA = false;
            action = 0;
        } else if (choiceB) {
            choiceB = false;
            action = 3;
        } else if (choiceC) {
            choiceC = false;
            action = 2;
        } else if (choiceD) {
            choiceD = false;
            action = 1;
        }
    }

    public final void paintBackground(Graphics g) {
        if (animating) {
            // The test reads the value before the increment. Starting from 0, the counter passes 0
            // to 3 and ends the shake on the fifth frame, and that last frame is still drawn
            // shaken.
            if (frameCounter++ > 3) {
                frameCounter = 0;
                animating = false;
            }
            // shake the background by alternating its offset
            if (scrollX == 0) {
                // Frames alternate between x 4 and x 0. In the else branch scrollX has just been
                // set to 0, so the negated offset draws at 0.
                scrollX = 4;
                g.drawImage(background, scrollX, 0, Graphics.TOP | Graphics.LEFT);
            } else {
                scrollX = 0;
                g.drawImage(background, -scrollX, 0, Graphics.TOP | Graphics.LEFT);
            }
        } else {
            g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        // Both flags are needed, because extraImage exists only when Config.extraEnabled was set
        // at construction.
        if (extraVisible && Config.extraEnabled) {
            g.drawImage(extraImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }

    public final void paintHeroes(Graphics g) {
        // Panels sit 3 pixels below the background at x 3, 82 and 161, one per hero present, so
        // heroes[0] must exist. Each further hero also adds a dark red divider 1 pixel wide and 80
        // high, at x 80 and x 159. Every panel receives the same selected value.
        heroes[0].draw(g, 3, background.getHeight() + 3, heroes[0].frame, selected);
        if (heroes.length > 1) {
            heroes[1].draw(g, 82, background.getHeight() + 3, heroes[1].frame, selected);
            g.setColor(0x330000);
            g.fillRect(80, background.getHeight() + 3, 1, 80);
        }
        if (heroes.length > 2) {
            heroes[2].draw(g, 161, background.getHeight() + 3, heroes[2].frame, selected);
            g.setColor(0x330000);
            g.fillRect(159, background.getHeight() + 3, 1, 80);
        }
    }

    public final void initPlayers() {
        // Hero slot 0 is at 175,191. Slots 1 and 2 share x 215, at y 155 and 227.
        addHero(0, 175, 191);
        addHero(1, 215, 155);
        addHero(2, 215, 227);
    }

    public final void initEnemies() {
        // Enemy slots 0 and 1 share x 96. Slots 2 to 4 share x 41, at y 155, 191 and 227, the same
        // y values as the hero slots.
        addEnemy(0, 96, 173);
        addEnemy(1, 96, 209);
        addEnemy(2, 41, 155);
        addEnemy(3, 41, 191);
        addEnemy(4, 41, 227);
    }

    public final void initTexts() {
        // Registers one message followed by five message groups of 3, 4, 2, 2 and 7 strings, in
        // this order.
        addText(
                "\u5168\u4f53\u9635\u4ea1\uff0c\u6e38\u620f\u7ed3\u675f\uff01",
                new String[]{"\u9003\u8dd1\u6210\u529f\uff01", "\u9003\u8dd1\u5931\u8d25\uff01", "\u5f53\u524d\u4e0d\u80fd\u9003\u8dd1\uff01"},
                new String[]{"\u7ecf\u9a8c\u589e\u52a0\uff1a", "\u6f5c\u529b\u589e\u52a0\uff1a", "\u94f6\u4e24\u589e\u52a0\uff1a", "\u83b7\u5f97"},
                new String[]{"\u6ca1\u6709\u53ef\u4ee5\u4f7f\u7528\u7684\u836f\u54c1\uff01", "<\u836f \u54c1>"},
                new String[]{"<\u6280 \u80fd>", "\u5185\u529b\u4e0d\u591f\uff01"},
                new String[]{"\u884c\u52a8\u4e2d", "\u9009\u62e9\u76ee\u6807", "\u653b\u51fb", "\u53cd\u51fb", "\u5148\u5236\u53cd\u51fb", "<\u6218\u6597\u80dc\u5229>", "<\u6218\u6597\u5931\u8d25>"}
        );
    }

    public final int getBackgroundId() {
        // Areas 7, 11, 12, 23 and 24 share background 2, area 9 uses 3, and every other id,
        // unknown ones included, gets 1.
        switch (areaId()) {
            case 7:
            case 11:
            case 12:
            case 23:
            case 24:
                return 2;
            case 9:
                return 3;
            default:
                return 1;
        }
    }

    public final void initRewards() {

        // Passes addRewards a three-row table with one value per row, chosen by area. In area 2,
        // new int[1] is a single 0. Area 29 and the default branch pass the same rows, so any
        // unlisted area gets {6}, {35}, {36}.
        switch (this.areaId()) {
            case 2:
                addRewards(new int[][]{
                        new int[1],
                        new int[]{27},
                        new int[]{28}
                });
                break;
            case 3:
            case 7:
            case 12:
            case 22:
            case 27:
                addRewards(new int[][]{
                        new int[]{3},
                        new int[]{40},
                        new int[]{39}
                });
                break;
            case 4:
            case 10:
            case 14:
                addRewards(new int[][]{
                        new int[]{2},
                        new int[]{44},
                        new int[]{41}
                });
                break;
            case 5:
            case 8:
            case 21:
            case 23:
            case 28:
                addRewards(new int[][]{
                        new int[]{4},
                        new int[]{37},
                        new int[]{38}
                });
                break;
            case 6:
            case 18:
            case 26:
            case 32:
                addRewards(new int[][]{
                        new int[]{3},
                        new int[]{6},
                        new int[]{31}
                });
                break;
            case 13:
            case 15:
                addRewards(new int[][]{
                        new int[]{1},
                        new int[]{29},
                        new int[]{45}
                });
                break;
            case 24:
            case 31:
                addRewards(new int[][]{
                        new int[]{4},
                        new int[]{32},
                        new int[]{33}
                });
                break;
            case 29:
                addRewards(new int[][]{
                        new int[]{6},
                        new int[]{35},
                        new int[]{36}
                });
                break;
            default:
                addRewards(new int[][]{
                        new int[]{6},
                        new int[]{35},
                        new int[]{36}
                });
                break;

        }
    }

    /**
     * Looks up the row whose first entry equals areaId() and returns the rest of it as a new
     * array. For example, id 13 gives {6, 7, 8, 9}. An unmatched id falls back to row 0, giving
     * {1, 2, 3}.
     */
    private int[] getEnemyIds() {
        // first entry of each row is the id, the rest are the candidate values
        int[][] enemyIds = new int[][]{
                {2, 1, 2, 3},
                {10, 1, 2, 3, 4},
                {12, 1, 2, 3, 4, 5},
                {3, 6, 7, 8},
                {13, 6, 7, 8, 9},
                {14, 6, 7, 8, 9, 10},
                {4, 11, 12, 13},
                {15, 11, 12, 13, 14, 15},
                {6, 16, 17, 18},
                {21, 16, 17, 18, 19, 20},
                {22, 17, 18, 19, 20, 21},
                {5, 22, 23, 24, 25},
                {18, 22, 23, 24, 25, 26},
                {7, 27, 28, 29, 30},
                {23, 28, 29, 30, 31},
                {24, 28, 29, 30, 31, 32},
                {26, 29, 30, 31, 32, 33},
                {8, 34, 35, 36},
                {27, 34, 35, 36, 37},
                {28, 35, 36, 37, 38},
                {29, 35, 36, 37, 38, 39},
                {31, 36, 37, 38, 39, 40},
                {32, 36, 37, 38, 39, 40, 41}
        };

        // The first row whose key matches wins. Keys are unique, so row order matters only for the
        // fallback to row 0. Areas 9 and 11 have no row here and so get row 0, even though
        // getBackgroundId gives them their own backgrounds.
        int enemyRow = 0;
        for (int i = 0; i < enemyIds.length; i++) {
            if (areaId() == enemyIds[i][0]) {
                enemyRow = i;
                break;
            }
        }

        // Copies every entry after the key, so the result has one value fewer than its row:
        // between 3 and 6 values in this table.
        int[] result = new int[enemyIds[enemyRow].length - 1];
        for (int i = 0; i < result.length; i++) {
            result[i] = enemyIds[enemyRow][i + 1];
        }

        return result;
    }

    /**
     * Works like getEnemyIds but is keyed on BattleState.state. An unmatched state, such as -4,
     * falls back to row 0, giving {42, 42}. Repeated values are kept because createEnemiesFrom
     * makes one enemy per entry. For example, state 22 yields five enemies. No row may have more
     * than five values after its key, since only counts 1 to 5 are placed.
     */
    private static int[] getBossEnemyIds() {
        // Rows 212, 214 and 216 are identical, and keys 64 and 208 each give a single enemy. A key
        // added or removed here also belongs in getBossStates.
        int[][] bossEnemyIds = new int[][]{
                {14, 42, 42},
                {22, 2, 3, 2, 1, 1},
                {26, 3, 3, 3, 1, 1},
                {30, 5, 43, 5},
                {42, 44},
                {48, 10, 45, 10, 7, 7},
                {52, 8, 46, 8, 10, 10},
                {64, 7},
                {68, 16, 19, 16},
                {70, 18, 19, 18},
                {72, 18, 47, 18},
                {76, 11, 11, 11},
                {80, 12, 12, 12, 15, 15},
                {84, 48},
                {88, 49, 49, 49},
                {106, 19, 21, 19, 17, 17},
                {114, 18, 20, 18, 16, 16},
                {118, 16, 50, 16},
                {122, 16, 16, 16},
                {128, 18, 19, 18},
                {132, 51},
                {136, 52},
                {144, 53, 54},
                {148, 36, 55, 36},
                {150, 37, 56, 37, 35, 35},
                {154, 35, 35, 35},
                {158, 37, 36, 37},
                {160, 57},
                {168, 69},
                {172, 30, 32, 30, 28, 28},
                {176, 69, 69, 58},
                {180, 32, 59, 32, 31, 31},
                {188, 37, 34, 37},
                {192, 35, 36, 35},
                {196, 60},
                {202, 61},
                {206, 63, 62, 63},
                {208, 64},
                {212, 66, 66, 66, 65, 65},
                {214, 66, 66, 66, 65, 65},
                {216, 66, 66, 66, 65, 65},
                {218, 67},
                {220, 68},
                {-2, 70, 70, 70, 71, 71}
        };

        // Same first-match scan and copy as getEnemyIds, but on the static BattleState.state
        // rather than the area id.
        int bossRow = 0;
        for (int i = 0; i < bossEnemyIds.length; i++) {
            if (BattleState.state == bossEnemyIds[i][0]) {
                bossRow = i;
                break;
            }
        }

        int[] result = new int[bossEnemyIds[bossRow].length - 1];
        for (int i = 0; i < result.length; i++) {
            result[i] = bossEnemyIds[bossRow][i + 1];
        }

        return result;
    }

    /**
     * Lists the same keys, in the same order, as the first column of the table in
     * getBossEnemyIds.
     */
    public final int[] getBossStates() {
        return new int[]{14, 22, 26, 30, 42, 48, 52, 64, 68, 70, 72, 76, 80, 84, 88, 106, 114, 118, 122, 128, 132, 136, 144, 148, 150, 154, 158, 160, 168, 172, 176, 180, 188, 192, 196, 202, 206, 208, 212, 214, 216, 218, 220, -2};
    }

    /**
     * True only for state 208, which is also a boss-table key whose row holds the single enemy 64.
     */
    public final boolean isSpecialState() {
        switch (BattleState.state) {
            case 208:
                return true;
            default:
                return false;
        }
    }

    /**
     * Boss mode takes precedence over the id. Ids 7, 12, 23 and 24 share one tune, and all other
     * ids share the default.
     */
    public final String getMusicName() {
        // Both branches assign a tag, so the result is never null.
        String tag = null;

        if (bossMode) {
            tag = "jyzd";
        } else {
            switch (areaId()) {
                case 7:
                case 12:
                case 23:
                case 24:
                    tag = "dxzd";
                    break;
                default:
                    tag = "ywzd";
                    break;
            }
        }

        return tag;
    }

    public final void initEnemyUnits() {
        // Boss mode takes the fixed list for BattleState.state and places it in order. Otherwise
        // enemies are drawn at random from the area's list.
        if (bossMode) {
            createEnemiesFrom(getBossEnemyIds());
        } else {
            createEnemies(getEnemyIds());
        }
    }

    /**
     * Creates a random number of enemy units, each with a randomly chosen id from the given list.
     *
     * @param enemyIds the ids to choose from
     */
    private void createEnemies(int[] enemyIds) {
        // The count depends only on whether the party has a single hero.
        if (OptionMenu.partySize == 1) {
            enemies = new EnemyUnit[ImageLoader.randomInt(1, 3)];
        } else {
            enemies = new EnemyUnit[ImageLoader.randomInt(3, 3)];
        }

        // Slot layout by count: one enemy takes slot 3, two take 2 and 4, three take 2, 3 and 4,
        // four add slot 0, and five add slots 0 and 1. Each id is drawn independently by indexing
        // enemyIds with a random value, so repeats are possible.
        if (enemies.length == 1) {
            enemies[0] = new EnemyUnit(this,
                    enemyIds[ImageLoader.randomInt(0, enemyIds.length)],
                    enemyPositions[3][0],
                    enemyPositions[3][1]);
            return;
        }
        if (enemies.length == 2) {
            enemies[0] = new EnemyUnit(this,
                    enemyIds[ImageLoader.randomInt(0, enemyIds.length)],
                    enemyPositions[2][0],
                    enemyPositions[2][1]);
            enemies[1] = new EnemyUnit(this,
                    enemyIds[ImageLoader.randomInt(0, enemyIds.length)],
                    enemyPositions[4][0],
                    enemyPositions[4][1]);
            return;
        }
        if (enemies.length == 3) {
            enemies[0] = new EnemyUnit(this,
                    enemyIds[ImageLoader.randomInt(0, enemyIds.length)],
                    enemyPositions[2][0],
                    enemyPositions[2][1]);
            enemies[1] = new EnemyUnit(this,
                    enemyIds[ImageLoader.randomInt(0, enemyIds.length)],
                    enemyPositions[3][0],
                    enemyPositions[3][1]);
            enemies[2] = new EnemyUnit(this,
                    enemyIds[ImageLoader.randomInt(0, enemyIds.length)],
                    enemyPositions[4][0],
                    enemyPositions[4][1]);
            return;
        }
        if (enemies.length == 4) {
            enemies[0] = new EnemyUnit(this,
                    enemyIds[ImageLoader.randomInt(0, enemyIds.length)],
                    enemyPositions[2][0],
                    enemyPositions[2][1]);
            enemies[1] = new EnemyUnit(this,
                    enemyIds[ImageLoader.randomInt(0, enemyIds.length)],
                    enemyPositions[0][0],
                    enemyPositions[0][1]);
            enemies[2] = new EnemyUnit(this,
                    enemyIds[ImageLoader.randomInt(0, enemyIds.length)],
                    enemyPositions[3][0],
                    enemyPositions[3][1]);
            enemies[3] = new EnemyUnit(this,
                    enemyIds[ImageLoader.randomInt(0, enemyIds.length)],
                    enemyPositions[4][0],
                    enemyPositions[4][1]);
            return;
        }
        if (enemies.length == 5) {
            enemies[0] = new EnemyUnit(this,
                    enemyIds[ImageLoader.randomInt(0, enemyIds.length)],
                    enemyPositions[2][0],
                    enemyPositions[2][1]);
            enemies[1] = new EnemyUnit(this,
                    enemyIds[ImageLoader.randomInt(0, enemyIds.length)],
                    enemyPositions[3][0],
                    enemyPositions[3][1]);
            enemies[2] = new EnemyUnit(this,
                    enemyIds[ImageLoader.randomInt(0, enemyIds.length)],
                    enemyPositions[4][0],
                    enemyPositions[4][1]);
            enemies[3] = new EnemyUnit(this,
                    enemyIds[ImageLoader.randomInt(0, enemyIds.length)],
                    enemyPositions[0][0],
                    enemyPositions[0][1]);
            enemies[4] = new EnemyUnit(this,
                    enemyIds[ImageLoader.randomInt(0, enemyIds.length)],
                    enemyPositions[1][0],
                    enemyPositions[1][1]);
            return;
        }
    }

    /**
     * Same slot layout as createEnemies, but entry i uses enemyIds[i] in order. An empty array
     * gives no enemies.
     */
    private void createEnemiesFrom(int[] enemyIds) {

        // The array length follows the given list exactly.
        enemies = new EnemyUnit[enemyIds.length];
        if (enemies.length == 1) {
            enemies[0] = new EnemyUnit(this,
                    enemyIds[0],
                    enemyPositions[3][0],
                    enemyPositions[3][1]);
            return;
        } else if (enemies.length == 2) {
            enemies[0] = new EnemyUnit(this,
                    enemyIds[0],
                    enemyPositions[2][0],
                    enemyPositions[2][1]);
            enemies[1] = new EnemyUnit(this,
                    enemyIds[1],
                    enemyPositions[4][0],
                    enemyPositions[4][1]);
            return;
        } else if (enemies.length == 3) {
            enemies[0] = new EnemyUnit(this,
                    enemyIds[0],
                    enemyPositions[2][0],
                    enemyPositions[2][1]);
            enemies[1] = new EnemyUnit(this,
                    enemyIds[1],
                    enemyPositions[3][0],
                    enemyPositions[3][1]);
            enemies[2] = new EnemyUnit(this,
                    enemyIds[2],
                    enemyPositions[4][0],
                    enemyPositions[4][1]);
            return;
        } else if (enemies.length == 4) {
            enemies[0] = new EnemyUnit(this,
                    enemyIds[0],
                    enemyPositions[2][0],
                    enemyPositions[2][1]);
            enemies[1] = new EnemyUnit(this,
                    enemyIds[1],
                    enemyPositions[0][0],
                    enemyPositions[0][1]);
            enemies[2] = new EnemyUnit(this,
                    enemyIds[2],
                    enemyPositions[3][0],
                    enemyPositions[3][1]);
            enemies[3] = new EnemyUnit(this,
                    enemyIds[3],
                    enemyPositions[4][0],
                    enemyPositions[4][1]);
            return;
        } else if (enemies.length == 5) {
            enemies[0] = new EnemyUnit(this,
                    enemyIds[0],
                    enemyPositions[2][0],
                    enemyPositions[2][1]);
            enemies[1] = new EnemyUnit(this,
                    enemyIds[1],
                    enemyPositions[3][0],
                    enemyPositions[3][1]);
            enemies[2] = new EnemyUnit(this,
                    enemyIds[2],
                    enemyPositions[4][0],
                    enemyPositions[4][1]);
            enemies[3] = new EnemyUnit(this,
                    enemyIds[3],
                    enemyPositions[0][0],
                    enemyPositions[0][1]);
            enemies[4] = new EnemyUnit(this,
                    enemyIds[4],
                    enemyPositions[1][0],
                    enemyPositions[1][1]);
            return;
        }
    }

    /**
     * Creates the party's hero units and places them on their battle positions.
     */
    public final void initHeroes() {
        // The array length is OptionMenu.partySize, and only sizes 1 to 3 create units. A lone
        // hero uses position 0 and two heroes use 1 and 2. With three, the first hero stays on
        // position 1, the second takes 0 and the third takes 2.
        heroes = new HeroUnit[OptionMenu.partySize];
        if (heroes.length == 1) {
            heroes[0] = new HeroUnit(this, OptionMenu.firstHero, heroPositions[0][0], heroPositions[0][1]);
        } else if (heroes.length == 2) {
            heroes[0] = new HeroUnit(this, OptionMenu.firstHero, heroPositions[1][0], heroPositions[1][1]);
            heroes[1] = new HeroUnit(this, OptionMenu.secondHero, heroPositions[2][0], heroPositions[2][1]);
        } else if (heroes.length == 3) {
            heroes[0] = new HeroUnit(this, OptionMenu.firstHero, heroPositions[1][0], heroPositions[1][1]);
            heroes[1] = new HeroUnit(this, OptionMenu.secondHero, heroPositions[0][0], heroPositions[0][1]);
            heroes[2] = new HeroUnit(this, OptionMenu.thirdHero, heroPositions[2][0], heroPositions[2][1]);
        }
    }

}
