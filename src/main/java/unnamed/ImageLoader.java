package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Images, texts and random numbers, and the touch keys along the bottom of the screen.
 */
public final class ImageLoader {

    private static Random random = new Random();

    // The codes of the touch keys 0 up, 1 down, 2 left, 3 right, 4 fire, 5 '#', 6 and 7 the soft keys.
    private static final int[] touchCodes = { -1, -2, -3, -4, -5, Canvas.KEY_POUND, -6, -7 };

    public static HitRegionList touchKeys = new HitRegionList(255, 255, 0, 30, 20);

    static {
        // Columns from the left: left soft, left, up, fire, down, right, '#', right soft.
        int[] columns = { 2, 4, 1, 5, 3, 6, 0, 7 };
        for (int i = 0; i < columns.length; i++) {
            touchKeys.addRegion(columns[i], 15, 1, 1);
        }
    }

    /**
     * Adds ".png" to the name.
     */
    public static Image load(String name) {
        return loadImage(name + ".png");
    }

    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A UTF-8 text resource.
     */
    public static String loadText(String path) {
        try {
            InputStream in = ImageLoader.class.getResourceAsStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b = in.read(); b >= 0; b = in.read()) {
                out.write(b);
            }
            in.close();
            return new String(out.toByteArray(), "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * min to max - 1; min when max is not above it.
     */
    public static int randomInt(int min, int max) {
        if (max <= min) {
            return min;
        }
        return min + random.nextInt(max - min);
    }

    public static boolean hitRect(int x, int y, int width, int height,
            int x2, int y2, int width2, int height2) {
        return Widget.intersects(x, y, width, height, x2, y2, width2, height2);
    }

    /**
     * True when (x, y) is on touch key `key`; withOffset subtracts the keys' offsets first.
     */
    public static boolean hitButton(int x, int y, int key, boolean withOffset) {
        if (withOffset) {
            x -= touchKeys.offsetX;
            y -= touchKeys.offsetY;
        }
        return touchKeys.findRegion(x, y, 1, 1) == key;
    }

    /**
     * The key code of the touch key at (x, y), 0 for none.
     */
    public static int touchKey(int x, int y) {
        int key = touchKeys.findRegion(x, y, 1, 1);
        return key < 0 ? 0 : touchCodes[key];
    }

    public static void drawText(Graphics g, String text, int x, int y, int anchor, int color, int shadowColor) {
        g.setFont(DebugFlags.font);
        g.setColor(shadowColor);
        g.drawString(text, x + 1, y + 1, anchor);
        g.setColor(color);
        g.drawString(text, x, y, anchor);
    }

}
