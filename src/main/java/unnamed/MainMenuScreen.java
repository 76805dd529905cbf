/*
 * Menu screen that reads two URL application properties, builds three string tables and passes
 * them with fixed layout values to setupMenu; createBuffer supplies a BufferPool sized 100.
 */
package unnamed;

import kuleGame.main.GameMidlet;

public final class MainMenuScreen extends MenuScreen {

    public MainMenuScreen(GameMidlet midlet, boolean isSoundOn) {
        super(midlet, isSoundOn);
    }

    public final void loadMenuData() {
        // getAppProperty returns null when the key is absent from the descriptor and manifest, so
        // url and url1 may be null.
        url = midlet.getAppProperty("URL");
        url1 = midlet.getAppProperty("URL1");
        // Seven option labels, one per menu entry.
        final String[] optionMessages = new String[] {
            "\u65b0\u6e38\u620f",
            "\u8bfb\u53d6\u8fdb\u5ea6",
            "\u6e38\u620f\u5e2e\u52a9",
            "\u6e38\u620f\u8bbe\u7f6e",
            "\u6e38\u620f\u5173\u4e8e",
            "\u66f4\u591a\u6e38\u620f",
            "\u9000\u51fa\u6e38\u620f"
        };

        final String[] messages = new String[] {
            "\u662f\u5426\u5f00\u542f\u6e38\u620f\u97f3\u4e50\uff1f",
            "\u662f",
            "\u5426"
        };

        final String[] dialog = new String[] {
            "\u60a8\u786e\u8ba4\u8981\u9000\u51fa\u5417\uff1f",
            "\u8fd4\u56de",
            "\u786e\u8ba4"
        };

        // The option selected at first.
        int[] sets = new int[] { 0 };

        // Starts with option 0 selected, as set in sets.
        setupMenu(sets,
                optionMessages,
                0x0120,
                0x0000,
                0x00FFFFFF,
                0x00000000,
                null,
                messages,
                dialog);
    }

    public final void createBuffer() {
        buffer = new BufferPool(100);
    }

}
