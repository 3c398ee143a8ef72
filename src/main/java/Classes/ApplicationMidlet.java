package Classes;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {

    public FullScreenAd fullScreenAd;
    // Created by the menu's Start Game; null until then.
    public SimulationCanvas game;

    /**
     * The first call creates the full-screen ad and shows the loading screen; a resume after
     * pauseApp keeps the current screen.
     */
    public void startApp() {
        if (fullScreenAd == null) {
            fullScreenAd = new FullScreenAd(this);
            Display.getDisplay(this).setCurrent(new LoadingCanvas(this));
        }
    }

    public void pauseApp() {
    }

    /**
     * Saves the score of a game played in this run.
     */
    public void destroyApp(boolean unconditional) {
        if (game != null) {
            rms_counter.Set("score", "" + SimulationCanvas.score);
        }
    }
}
