/*
 * Shows a full-screen ad with two on-screen choices, open or close, and keeps fetching ads in the
 * background. The constructor starts a polling thread that asks GetAddsData for a banner every ten
 * seconds while either of two static slots is empty. adsReceived fills the spare slot (addImg1)
 * and moves it into the shown slot (addImg). GameAnimation switches to this screen when addImg is
 * set, and DrawFullScreenAd renders it. Key or touch input ends in OpenAd or CancelAd, which
 * return SimulationCanvas to the game screen, flag the next level and clear addImg so the poller
 * fills it again.
 */
package Classes;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class FullScreenAd implements AddsResponce {

    /**
     * The ad on show; GameAnimation enters this screen only while it is non-null, and OpenAd and
     * CancelAd reset it.
     */
    public static Image addImg = null;
    /**
     * Spare ad fetched ahead, moved into addImg by adsReceived as soon as addImg is empty.
     */
    public static Image addImg1 = null;
    /**
     * Icons scaled to 50x50 by LoadImages; the plain and the "1" variants swap between the two
     * choices depending on SelectedMenu.
     */
    public static Image click, close;
    public static Image click1, close1;
    String addURL1 = "" , addURL = "";
    ApplicationMidlet aMidlet ;
    int SelectedMenu = 1 /** 1 for click and 2 for close **/, MaxMenuItem = 2;
    int ScreenW, ScreenH;
    GetAddsData getAds;

    public FullScreenAd(ApplicationMidlet midlet) {
        this.aMidlet = midlet;
        getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, "other", "true");
        // The polling loop never exits, so the thread runs for the life of the application.
        getAdd();
    }

    public void getAdd() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Exceptions from a request or an interrupted sleep are swallowed so polling keeps
                // going.
                while (true) {
                    try {

                        getAd();
                        Thread.sleep(10000);
                    } catch (Exception ee) {
                    }
                }
            }
        }).start();
    }

    public void getAd() {
        // Requests only while a slot is empty; with both slots full, each ten-second pass does
        // nothing.
        if (addImg == null || addImg1 == null) {
            getAds.getAdsBannerInThread();
            System.out.println("IN GETAD");

        }
    }

    /**
     * Must run before DrawFullScreenAd and pointerReleased, which read the screen size and these
     * icons; if one load throws, the icons after it are not loaded.
     */
    public void LoadImages(int w, int h) {
        ScreenH = h;
        ScreenW = w;
        try {

            click = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/click.png"), 50, 50);
            close = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close.png"), 50, 50);

            click1 = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/click1.png"), 50, 50);
            close1 = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close1.png"), 50, 50);
        } catch (Exception ee) {
            System.out.println("Full Screen Ad Image Load Error");
        }

    }

    /**
     * Needs addImg non-null. Each icon overlaps an ad edge by half its height: click sits at the
     * right of the bottom edge and close at the left of the top edge. With ScreenH 300, an ad
     * height of 200 and 50-px icons, the ad spans y 50..250, click spans 225..275 and close spans
     * 25..75.
     */
    public void DrawFullScreenAd(Graphics g) {
        g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);

        if (SelectedMenu == 1) {
            g.drawImage(click, ScreenW, (ScreenH + addImg.getHeight() - click.getHeight()) / 2, Graphics.RIGHT | Graphics.TOP);
            g.drawImage(close1, 0, (ScreenH - addImg.getHeight() + click.getHeight()) / 2, Graphics.LEFT | Graphics.BOTTOM);

        } else {
            g.drawImage(click1   , (ScreenW), (ScreenH+addImg.getHeight()-click.getHeight())/2, Graphics.RIGHT | Graphics.TOP);
            g.drawImage(close, 0, (ScreenH-addImg.getHeight() + click.getHeight()) / 2, Graphics.LEFT | Graphics.BOTTOM);

        }

    }

    public void keyPressed(int keyCode) {
        switch (keyCode) {
            // Right soft key
            case -7:
                HandleRight();
                break;

            // Left soft key
            case -6:
                HandleLeft();
                break;

            // Select
            case -5:
                HandelOKKey();
                break;

            // Down
            case -2:
                HandleDown();
                break;

            // UP
            case -1:
                HandleUp();
                break;
        }

    }

    /**
     * With only two items, up and down both just flip between click and close.
     */
    public void HandleUp() {
        if (SelectedMenu == 1) {
            SelectedMenu = 2;
        } else {
            SelectedMenu = 1;
        }
    }

    public void HandleDown() {
        if (SelectedMenu == 1) {
            SelectedMenu = 2;
        } else {
            SelectedMenu = 1;
        }
    }

    public void HandelOKKey() {
        if (SelectedMenu == 1) {
            OpenAd();
        } else {

            CancelAd();
        }
    }

    public void HandleLeft() {
    }

    public void HandleRight() {
    }

    public void pointerReleased(int x, int y) {

        // Click hit box is the right icon column, between (ScreenH+adH-iconH)/2 and
        // (ScreenH+adH+iconH)/2. With the sizes above that is y 236..284, the whole icon.
        // Edges are excluded.
        if (x < (ScreenW) && x > (ScreenW) - click.getWidth()) {
            if (y > (ScreenH + addImg.getHeight() - click.getHeight()) / 2 && y < (ScreenH + addImg.getHeight() + click.getHeight()) / 2) {
                OpenAd();
            }

        }
        // Close hit box: with the sizes above, y 36..84, the icon only.
        if (x < close1.getWidth() && x > 0) {
            if (y > (ScreenH - addImg.getHeight() - click.getHeight()) / 2 && y < (ScreenH - addImg.getHeight() + click.getHeight()) / 2) {
                CancelAd();
            }
        }
    }

    /**
     * The game state is changed before platformRequest, so it applies even if that call throws.
     * addImg is cleared only when the request returns, so after a ConnectionNotFoundException the
     * ad stays set.
     */
    public void OpenAd() {
        try {
            SimulationCanvas.CurrentScreen = SimulationCanvas.GScreen;
            SimulationCanvas.beginGame = false;
            SimulationCanvas.boolforNextLevel=true;
            aMidlet.platformRequest(addURL);
            addImg = null;
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();

        }
    }

    public void CancelAd() {
        SimulationCanvas.CurrentScreen = SimulationCanvas.GScreen;
        SimulationCanvas.boolforNextLevel=true;
       addImg=null;
    }

    /**
     * ads holds the image at index 0 and its URL at index 1. A new ad is stored only when the
     * spare slot is empty, and the spare is promoted whenever nothing is on show. So the first
     * response goes straight to addImg and the second waits in addImg1. While addImg1 is full, an
     * incoming ad is dropped and the waiting spare is promoted instead.
     */
    public void adsReceived(Vector ads) {
        if (addImg1 == null) {
            addImg1 = (Image) ads.elementAt(0);
            addURL1 = (String) ads.elementAt(1);
        }

  if(addImg1!=null && addImg==null) {
      addImg = addImg1 ;
      addURL = addURL1 ;
      addImg1 = null ;
      addURL1 = "" ;
  }
  System.out.println("addImg :" + addImg);
        System.out.println("addImg1 :" + addImg1);
    }

    public void adsReceivedError(int errorCode) {
    }
}
