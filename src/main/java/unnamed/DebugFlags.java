package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * The screen, the font and the item chooser's layout.
 */
public final class DebugFlags {

    public static int screenWidth = 240;
    public static int screenHeight = 320;
    public static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

    // Slot grids: [0], [1] the slot's row point (rows are painted in order of its y), [2], [3] the
    // offset and [4], [5] the size of the area the pointer hits.
    public static int[] singleOrigin = { 0, 32, 0, 0, 32, 32 };
    public static int[] dualOrigin = { 0, 32, 0, 0, 32, 32 };
    // Where the selection frame goes, from a slot's top left: x (5 more is added) and its middle y.
    public static int[] singleSelectOrigin = { -9, 16 };
    public static int[] dualSelectOrigin = { -9, 16 };
    // The selection frame: width, height and its cell in the strip.
    public static int[] selectFrame = { 40, 40, 0 };
    // Hints shown while a slot is marked: 2 a medicine, 3 a hero. 0 and 1 are not used.
    public static Image[] icons = { null, null, ImageLoader.load("/ui/item"), ImageLoader.load("/ui/hero") };

}
