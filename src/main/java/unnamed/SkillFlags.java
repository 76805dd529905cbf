/*
 * Holds four static grids of flags, six heroes by ten slots each. reset replaces all four with new
 * all-false arrays rather than clearing them in place.
 */
package unnamed;

/**
 * Flags by hero and skill slot.
 */
public final class SkillFlags {

    public static boolean[][] learned = new boolean[6][10];
    public static boolean[][] usable = new boolean[6][10];
    public static boolean[][] shown = new boolean[6][10];
    public static boolean[][] active = new boolean[6][10];

    public static void reset() {
        learned = new boolean[6][10];
        usable = new boolean[6][10];
        shown = new boolean[6][10];
        active = new boolean[6][10];
    }

}
