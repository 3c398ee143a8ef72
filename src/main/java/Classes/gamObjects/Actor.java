package Classes.gamObjects;

import Classes.Constants;
import Classes.SimulationCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Two sprites: spriteBird follows X leftward, spriteBird1 follows X1 rightward; only index 0 of
 * each array is painted.
 */
public class Actor {

    public Sprite spriteBird;
 public Sprite spriteBird1;

    //timer used for animation of Sprites
    Timer AnimationTimer;
    //whether in drawing process or not

    public boolean flag = false;

    //type of actor
    int type;

    public int[] X;
    public int[] X1;
    public int[] Y;

    //for how many letters maximum shld this class instance be used
    public static int maxLetters = 1;
    //velocity of sprite movement
    public int dx = 1, dy = 1;

    //sprite animation sequence
    int frame[] = {0, 1};
    //screen dimensions
    int screenW = Constants.CANVAS_WIDTH, screenH = Constants.CANVAS_HEIGHT;

    /**
     * Both sprites cycle frames 0 and 1, so each image must hold at least two frames of the given
     * size.
     */
    public void createSprite(Image img1, int w1, int h1, Image img2, int w2, int h2) {
        spriteBird = new Sprite(img1, w1, h1);
        spriteBird1 = new Sprite(img2, w2, h2);
        //set frame sequence
        spriteBird.setFrameSequence(frame);
        spriteBird1.setFrameSequence(frame);

    }

    //steps
    public void setCoordinates() {
        // Sized from noofkid, so the [0] writes below need noofkid of at least 1.
        X = new int[SimulationCanvas.noofkid];
        X1 = new int[SimulationCanvas.noofkid];
        Y = new int[SimulationCanvas.noofkid];

        ExactRandom_forX(X);
        ExactRandom_forX1(X1);
        dx = 6;
        // Starts one screen width off the left. X is respawned once below 0, so X[0] takes a
        // right-hand value on the first tick.
        X[0] = -screenW;
        X1[0] = -screenW;
    }

    //method used to paint itself
    public void drawTree(Graphics g) {
        // Mirrored so the two sprites face opposite ways.
        spriteBird.setTransform(Sprite.TRANS_MIRROR);
        // Centres the sprite on a point half a water image above screenH - 50 +
        // AdsHeightDisplacement, e.g. 320 - 50 + 0 - 40/2 - 30/2 = 235.
        spriteBird.setPosition(X[0], screenH - 50 + SimulationCanvas.AdsHeightDisplacement - ((SimulationCanvas.imgWater.getHeight()) / 2) - (spriteBird.getHeight()) / 2);
        spriteBird.paint(g);

        spriteBird1.setPosition(X1[0], screenH - 50 + SimulationCanvas.AdsHeightDisplacement - ((SimulationCanvas.imgWater.getHeight()) / 2) - (spriteBird1.getHeight()) / 2);
        spriteBird1.paint(g);

    }

    //start timer for animation of sprite
    public void startTimer() {
        // Created once: first tick after 100 ms, then every timeSpeed ms on the Timer thread.
        // timeSpeed is read only here.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            //set task to change images
            AnimationTimer.schedule(new AnimationBirds(this), 100, timeSpeed);

        }
    }
    //time after which successive animation frames should come
    public static int timeSpeed = 50;

    /**
     * Each tick X steps 2 px left and respawns on the right below 0; X1 steps 2 px right and
     * respawns on the left past screenW.
     */
    void accelerate_1() {

        for (int i = 0; i < SimulationCanvas.noofkid; i++)
        {

            X[i] = X[i] - 2;
            if (X[i] < 0) {

                set(X, Y, i);


            }

        }
        for (int i = 0; i < SimulationCanvas.noofkid; i++)
        {

            X1[i] = X1[i] + 2;
            if (X1[i] > screenW) {
                set1(X1, Y, i);
            }

        }


    }

    void set(int[] x, int[] y, int i) {
        int[] newX = new int[1];
        ExactRandom_forX(newX);
        X[i] = newX[0];

    }

    void set1(int[] x, int[] y, int i) {
        int[] newX = new int[1];
        ExactRandom_forX1(newX);
        X1[i] = newX[0];

    }

    /**
     * Distinct draws from [screenW, 2*(screenW - imgEnemy width/6)), e.g. 240 and 120 give
     * 240..439. Duplicates are redrawn, so the range must hold values.length values.
     */
    public void ExactRandom_forX(int[] values) {
        int i = 0;        // array index counter
        int RandomNumber = 0; // last acquired random number
        boolean UnfilledArray = true, Found = false;

        while (UnfilledArray) {
            RandomNumber = randam(screenW, 2 * (screenW - SimulationCanvas.imgEnemy.getWidth() / 6));
            for (int j = 0; j < values.length; j++) {
                if (values[j] == RandomNumber) {
                    Found = true; // found
                    break;
                }
            }

            if (Found) {
                //found
                Found = false;
            } else {
                //not found, so it's unique take it!
                values[i++] = RandomNumber;
            }

            if (i > (values.length - 1)) {
                UnfilledArray = false;
            }

        }
    }

    /**
     * Same, from [-screenW, -imgEnemy width/6), off the left edge, e.g. -240..-21.
     */
    public void ExactRandom_forX1(int[] values) {
        int i = 0;        // array index counter
        int RandomNumber = 0; // last acquired random number
        boolean UnfilledArray = true, Found = false;

        while (UnfilledArray) {
            RandomNumber = randam(-screenW, -(SimulationCanvas.imgEnemy.getWidth() / 6));
            for (int j = 0; j < values.length; j++) {
                if (values[j] == RandomNumber) {
                    Found = true; // found
                    break;
                }
            }

            if (Found) {
                //found
                Found = false;
            } else {
                //not found, so it's unique take it!
                values[i++] = RandomNumber;
            }

            if (i > (values.length - 1)) {
                UnfilledArray = false;
            }

        }
    }

    /**
     * Returns startValue + |nextInt()| % (endValue - startValue), within [start, end) when end >
     * start. Equal bounds throw ArithmeticException.
     */
    public static int randam(int startValue, int endValue) {
        Random random = new Random();
        int no = Math.abs(random.nextInt());

        return startValue + (no % (endValue - startValue));
    }
}
