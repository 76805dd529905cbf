/*
 * Works the title screen's menus by key and checks MenuScreen's state and page, the MIDlet's sound
 * flag and, through Phone.requests, which addresses the game asks the phone to open.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class TitleMenuTest {

    @Test
    public void soundPromptThenOptionsHelpAboutAndSettings() {
        title();
        frame();
        // SOFT_LEFT at the sound prompt turns sound on; later, SOFT_RIGHT in settings turns it off
        // and returns to options.
        keys(SOFT_LEFT);
        assertTrue(midlet.soundOn);
        MenuScreen menu = screen().menuView;
        keys(DOWN, DOWN, FIRE);
        assertEquals(ImageLoader.loadText("/help.txt"), menu.page);
        assertTrue(menu.page.indexOf("\u65b9\u5411\u952e") >= 0);
        keys(SOFT_RIGHT, DOWN, DOWN, FIRE);
        assertEquals("Midlet RPG\n1.0.0\nGame Developers", menu.page);
        keys(SOFT_RIGHT, UP, FIRE);
        assertEquals(MenuScreen.SOUND, menu.state);
        keys(SOFT_RIGHT);
        assertFalse(midlet.soundOn);
        assertEquals(MenuScreen.OPTIONS, menu.state);
    }

    @Test
    public void exitDialogBackReturnsAndConfirmEndsTheMidlet() {
        title();
        // SOFT_RIGHT, UP, FIRE reaches the exit dialog. SOFT_RIGHT backs out to options, and
        // SOFT_LEFT later confirms and ends the MIDlet.
        keys(SOFT_RIGHT, UP, FIRE);
        assertEquals(MenuScreen.EXIT, screen().menuView.state);
        keys(SOFT_RIGHT);
        assertEquals(MenuScreen.OPTIONS, screen().menuView.state);
        keys(FIRE, SOFT_LEFT);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void moreGamesOpensUrlElseUrl1ElseNothing() {
        MenuScreen menu = title().menuView;
        keys(SOFT_RIGHT, UP, UP);
        requests.removeAllElements();
        keys(FIRE);
        // Three presses: with url set, then with url null, then with url1 null as well. Only two
        // requests get recorded, so with both null nothing is opened.
        menu.url = null;
        keys(FIRE);
        menu.url1 = null;
        keys(FIRE);
        assertEquals("[http://localhost/games, http://localhost/more]", requests.toString());
    }

}
