package unnamed;

import java.util.Vector;

/**
 * The heroes' stats by hero id (0 to 5), the spawn queue and the gold.
 */
public final class StageData {

    public static int[] hp = new int[6];
    public static int[] mp = new int[6];
    public static int[] attack = new int[6];
    public static int[] defense = new int[6];
    public static int[] speed = new int[6];
    public static int[] luck = new int[6];
    public static int[] magic = new int[6];
    public static int[] resist = new int[6];
    public static int[] bonus = new int[6];
    public static int[][] skills = new int[6][];
    public static int[][] passives = new int[6][];
    public static Vector spawns = new Vector();
    public static int gold;

    /**
     * Values in order: id, level, attack, defense, magic, hp, mp, speed, luck, resist, bonus, growth,
     * hit, critical, dodge, exp, potential and price. Only attack to bonus are kept: the game reads
     * no other.
     */
    public static void define(int id, int level, int attack, int defense, int magic, int hp, int mp,
            int speed, int luck, int resist, int bonus, int growth, int hit, int critical, int dodge,
            int exp, int potential, int price) {
        StageData.attack[id] = attack;
        StageData.defense[id] = defense;
        StageData.magic[id] = magic;
        StageData.hp[id] = hp;
        StageData.mp[id] = mp;
        StageData.speed[id] = speed;
        StageData.luck[id] = luck;
        StageData.resist[id] = resist;
        StageData.bonus[id] = bonus;
    }

    public static void addSpawn(int id) {
        spawns.addElement(String.valueOf(id));
    }

    public static void setGold(int amount) {
        gold = amount;
    }

    /**
     * The hero's skill ids from StatTable below 48.
     */
    public static int[] buildSkills(int hero) {
        return collect(hero, 0, 48);
    }

    /**
     * The hero's passive ids from StatTable, 48 and over.
     */
    public static int[] buildPassives(int hero) {
        return collect(hero, 48, Integer.MAX_VALUE);
    }

    private static int[] collect(int hero, int from, int below) {
        Vector ids = StatTable.table[hero][0];
        int count = 0;
        int[] found = new int[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            int id = Integer.parseInt(ids.elementAt(i).toString());
            if (id >= from && id < below) {
                found[count++] = id;
            }
        }
        int[] result = new int[count];
        System.arraycopy(found, 0, result, 0, count);
        return result;
    }

    public static void reset() {
        for (int i = 0; i < 6; i++) {
            hp[i] = mp[i] = attack[i] = defense[i] = speed[i] = luck[i] = magic[i] = resist[i] = bonus[i] = 0;
            skills[i] = null;
            passives[i] = null;
        }
        spawns.removeAllElements();
        gold = 0;
    }

}
