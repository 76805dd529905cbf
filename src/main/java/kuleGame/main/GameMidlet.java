package kuleGame.main;

import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the kule menu talks to: it keeps the sound choice and takes the chosen option.
 */
public abstract class GameMidlet extends MIDlet {

    public boolean soundOn;

    /**
     * Option 0 starts a new game and option 1 loads the saved one.
     */
    public abstract void menuSelected(int option);

}
