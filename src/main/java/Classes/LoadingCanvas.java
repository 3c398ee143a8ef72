/*
 * Shows a progress bar while the game's images load in four steps, one step per call to mypaint,
 * with the constructor scheduling LoadingAnimation on the timer every 100 ms. Each step fills the
 * static back image, the full-screen ad's images, or the static image and sprite fields of
 * SimulationCanvas, so later screens depend on this screen finishing first. When loaded reaches
 * toLoad the timer is cancelled and a new MenuCanvas replaces this screen. scaleImage is a
 * standalone static helper.
 */
package Classes;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * First screen: loads one group of images on each LoadingAnimation tick, draws the progress, then
 * hands over to the main menu.
 */
public class LoadingCanvas extends Canvas {

    public static Image back;
    ApplicationMidlet AppMidlet;
    Timer timer = new Timer();
    /**
     * toLoad must equal the number of switch cases, 0 to 3, because both the bar width and the
     * handover compare loaded against it.
     */
    int loaded = 0, toLoad = 4;
    int screenW = Constants.CANVAS_WIDTH, screenH = Constants.CANVAS_HEIGHT;

    public LoadingCanvas(ApplicationMidlet midlet) {
        AppMidlet = midlet;
        setFullScreenMode(true);
        // The first run comes after 100 ms, then one every 100 ms until mypaint cancels the timer.
        timer.schedule(new LoadingAnimation(this), 100, 100);
    }

    public void mypaint() {
        // A failed load is only printed, and loaded still advances, so the menu appears even if
        // some image or sprite field stays null.
        try {
            switch (loaded) {
                case 0:
                    back = Image.createImage("/res/back.png");
                    break;
                case 1:
                    AppMidlet.fullScreenAd.LoadImages(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
                    break;
                case 2:
                    SimulationCanvas.imgBoy = Image.createImage("/res/boy.png");
                    SimulationCanvas.imgGirl = Image.createImage("/res/girl.png");
                    SimulationCanvas.imgEnemy = Image.createImage("/res/enemy.png");
                    SimulationCanvas.imgEnemy1 = Image.createImage("/res/enemy1.png");
                    SimulationCanvas.imgWater = Image.createImage("/res/water.png");
                    break;
                case 3:
                    // Sprite cuts each image into frames of the given width and height. If an
                    // image's size is not a multiple of them, Sprite throws
                    // IllegalArgumentException, the catch swallows it, and the later sprites in
                    // this case stay unset.
                    SimulationCanvas.spriteHelicopter = new Sprite(Image.createImage("/res/helicopter.png"), 40, 20);
                    SimulationCanvas.spriteHero = new Sprite(Image.createImage("/res/hero.png"), 10, 20);
                    // These reuse the images loaded in case 2, so case 3 must run after it.
                    SimulationCanvas.spriteKid1 = new Sprite(SimulationCanvas.imgBoy, 30, 30);
                    SimulationCanvas.spriteKid2 = new Sprite(SimulationCanvas.imgGirl, 30, 30);
                    SimulationCanvas.spriteWater = new Sprite(SimulationCanvas.imgWater, 240, 40);
                    SimulationCanvas.spriteBlast = new Sprite(Image.createImage("/res/blast.png"), 30, 30);
                    SimulationCanvas.spriteRain = new Sprite(Image.createImage("/res/rain.png"), 240, 10);
                    SimulationCanvas.spriteAir = new Sprite(Image.createImage("/res/air.png"), 40, 20);
                    SimulationCanvas.spriteSparcle = new Sprite(Image.createImage("/res/sparcle.png"), 30, 30);
                    break;
            }
        } catch (Exception ee) {
            System.out.println("Image Load Error " + ee);
        }
        // loaded is counted after the step, so paint shows only finished steps; after the fourth
        // call it is 4.
        loaded++;
        repaint();
        // Timer.cancel stops further runs, so mypaint is not called again once loaded has passed
        // toLoad.
        if (loaded == toLoad) {
            timer.cancel();
            Display.getDisplay(AppMidlet).setCurrent(new MenuCanvas(AppMidlet));
        }
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, screenW, screenH);
        g.setColor(255, 255, 255);
        g.drawString("Loading...", screenW / 2, screenH / 2 - 20, Graphics.HCENTER | Graphics.TOP);
        g.drawRect(20, screenH / 2, screenW - 40, 10);
        // The multiplication comes before the division so the integer result does not round to 0.
        // With screenW 240 the bar is 200 px wide, and after two steps it is filled 200 * 2 / 4 =
        // 100 px.
        g.fillRect(20, screenH / 2, (screenW - 40) * loaded / toLoad, 10);
    }

    /**
     * Nearest-neighbour scaling of src to w x h.
     */
    public static Image scaleImage(Image src, int w, int h) {
        int srcW = src.getWidth(), srcH = src.getHeight();
        int[] in = new int[srcW * srcH];
        int[] out = new int[w * h];
        src.getRGB(in, 0, srcW, 0, 0, srcW, srcH);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // For each output pixel, the source pixel is picked by integer scaling. For 40x40
                // scaled to 50x30, x 49 maps to 49 * 40 / 50 = 39 and y 29 maps to 29 * 40 / 30 =
                // 38, so indices stay inside the source.
                out[y * w + x] = in[(y * srcH / h) * srcW + x * srcW / w];
            }
        }
        // The true argument keeps the source's alpha channel in the scaled image.
        return Image.createRGBImage(out, w, h, true);
    }
}
