/*
 * Draws the main menu with key and touch selection, and hands drawing and input to a HelpScreen
 * while Currentscreen equals HScreen. The constructor asks the ads library for two banners, and
 * adsReceived puts the first reply in the top band and the next in the bottom band. OpenItem is
 * where a selection takes effect: it starts the SimulationCanvas kept on the MIDlet, starts a
 * repaint task for help, or saves the score and ends the MIDlet.
 */
package Classes;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

/**
 * Main menu between a top and a bottom 50 px banner band. While Currentscreen is HScreen, drawing
 * and input go to the help screen.
 */
public class MenuCanvas extends Canvas implements AddsResponce {

    public ApplicationMidlet AppMidlet;
    /**
     * Currentscreen takes only MScreen or HScreen; the tests show the HelpScreen setting it back
     * to MScreen.
     */
    int Currentscreen, MScreen = 0, HScreen = 1;
    int AdsHeightDisplacement = 0;
    Image addImg, addImg1;
    String addURL = "", addURL1 = "";
    String[] MenuItems = {"Start Game", "Help", "Exit"};
    int SelectedMenu = 0, ItemY = 110, ItemH = 40;
    int screenW = Constants.CANVAS_WIDTH, screenH = Constants.CANVAS_HEIGHT;
    HelpScreen help = new HelpScreen(this);
    /**
     * One Timer lasts as long as the menu, and each opening of Help schedules another task on it.
     */
    Timer helpTimer = new Timer();

    public MenuCanvas(ApplicationMidlet midlet) {
        AppMidlet = midlet;
        Currentscreen = MScreen;
        setFullScreenMode(true);
        // A banner height of 50 matches the bands that paint draws at y 0 and at screenH - 50.
        GetAddsData getAds = new GetAddsData(AppMidlet, Constants.MLID, screenW, 50, this, "banner", "false");
        getAds.getAdsBannerInThread();
        // Two requests, one for each band.
        getAds.getAdsBannerInThread();
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 60);
        g.fillRect(0, 0, screenW, screenH);
        // The background is filled first, so help draws over a cleared screen.
        if (Currentscreen == HScreen) {
            help.draw(g);
            return;
        }
        if (addImg != null) {
            g.drawImage(addImg, 0, 0, Graphics.LEFT | Graphics.TOP);
        }
        if (addImg1 != null) {
            g.drawImage(addImg1, 0, screenH - 50, Graphics.LEFT | Graphics.TOP);
        }
        for (int i = 0; i < MenuItems.length; i++) {
            if (i == SelectedMenu) {
                g.setColor(246, 234, 46);
                // Row i starts at y ItemY + i * ItemH, so row 1 spans y 150 to 186, leaving 4 px
                // before the next row.
                g.fillRect(20, ItemY + i * ItemH, screenW - 40, ItemH - 4);
                g.setColor(0, 0, 0);
            } else {
                g.setColor(255, 255, 255);
            }
            g.drawString(MenuItems[i], screenW / 2, ItemY + i * ItemH + 10, Graphics.HCENTER | Graphics.TOP);
        }
    }

    protected void keyPressed(int keyCode) {
        if (Currentscreen == HScreen) {
            help.keyPressed(keyCode);
            return;
        }
        switch (keyCode) {
            // UP
            case -1:
                // Adding the length before subtracting keeps the value non-negative: from 0 it
                // gives (0 + 3 - 1) % 3 = 2, which wraps to Exit.
                SelectedMenu = (SelectedMenu + MenuItems.length - 1) % MenuItems.length;
                break;

            // Down
            case -2:
                SelectedMenu = (SelectedMenu + 1) % MenuItems.length;
                break;

            // Select
            case -5:
                OpenItem(SelectedMenu);
                break;
        }
        repaint();
    }

    /**
     * A press on the menu does nothing, because a selection acts on release.
     */
    protected void pointerPressed(int x, int y) {
        if (Currentscreen == HScreen) {
            help.pointerPressed(x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        if (Currentscreen == HScreen) {
            help.pointerReleased(x, y);
        } else if (y >= ItemY && y < ItemY + MenuItems.length * ItemH) {
            // For example, y 155 gives (155 - 110) / 40 = 1, which is Help.
            SelectedMenu = (y - ItemY) / ItemH;
            OpenItem(SelectedMenu);
        }
        repaint();
    }

    /**
     * 0 starts the game, 1 shows help (repainted every 100 ms while it is up), 2 exits.
     */
    void OpenItem(int item) {
        if (item == 0) {
            if (AppMidlet.game == null) {
                // The canvas is created once and reused, so a later Start Game calls start() on
                // the same canvas and score is loaded only here.
                AppMidlet.game = new SimulationCanvas(this);
            }
            AppMidlet.game.start();
            Display.getDisplay(AppMidlet).setCurrent(AppMidlet.game);
        } else if (item == 1) {
            Currentscreen = HScreen;
            // The task repaints until help closes and then cancels itself; the check comes after
            // the repaint, so one more frame is drawn after help is left.
            helpTimer.schedule(new TimerTask() {
                public void run() {
                    repaint();
                    if (Currentscreen != HScreen) {
                        cancel();
                    }
                }
            }, 0, 100);
        } else {
            // notifyDestroyed does not make the system call destroyApp, so it is called here to
            // save the score.
            AppMidlet.destroyApp(true);
            AppMidlet.notifyDestroyed();
        }
    }

    /**
     * The first banner goes to the top band, the next to the bottom band.
     */
    public synchronized void adsReceived(Vector ads) {
        // Each reply holds the image at index 0 and its link at index 1. A reply that arrives when
        // both slots are full is dropped.
        if (addImg == null) {
            addImg = (Image) ads.elementAt(0);
            addURL = (String) ads.elementAt(1);
        } else if (addImg1 == null) {
            addImg1 = (Image) ads.elementAt(0);
            addURL1 = (String) ads.elementAt(1);
        }
        repaint();
    }

    /**
     * Errors are ignored, and the band stays empty.
     */
    public void adsReceivedError(int errorCode) {
    }
}
