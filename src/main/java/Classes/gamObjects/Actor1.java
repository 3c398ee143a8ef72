/*
 * Moves two streams of animated sprites diagonally across the canvas. One stream drifts left and
 * up, the other right and up, and each slot restarts from a random spot off the screen.
 * setCoordinates and createSprite must run before drawTree or the first timer tick, because both
 * read the arrays and the sprite they create. After startTimer, an AnimationBirds1 task on a Timer
 * thread advances the frame and calls accelerate_1 every timeSpeed milliseconds, while drawTree
 * paints slot 0 of each stream.
 */
package Classes.gamObjects;

import Classes.Constants;
import Classes.SimulationCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Actor1 {
    public Sprite spriteBird;
    Timer AnimationTimer;
    public boolean flag = false;
    int type;
    /**
     * Frame indices 0 to 5, so the sprite image must split into at least six frames of the given
     * size, or setFrameSequence throws.
     */
    int frameNo[] = {0, 1, 2, 3, 4, 5};
    public int[] X;
    public int[] X1;
    public int[] Y;
     public int[] Y1;

    public static int maxLetters = 1;
    //velocity of sprite movement
    public int dx = 1, dy = 1;
    //screen dimensions
    int screenW = Constants.CANVAS_WIDTH, screenH = Constants.CANVAS_HEIGHT;

    public void createSprite(Image img1, int w1, int h1) {
        spriteBird = new Sprite(SimulationCanvas.imgEnemy1, w1, h1);

        //set frame sequence
        spriteBird.setFrameSequence(frameNo);
    }

    //steps
    public void setCoordinates() {
        // Each stream gets noofkid/2 slots, rounded down; noofkid must be at least 2, since slot 0
        // is written below and the fill loops store into index 0 before checking the length.
        X = new int[SimulationCanvas.noofkid/2];
        X1 = new int[SimulationCanvas.noofkid/2];
        Y = new int[SimulationCanvas.noofkid/2];
        Y1 = new int[SimulationCanvas.noofkid/2];



        ExactRandom_forX(X);
        ExactRandom_forX1(X1);
        ExactRandom_forY(Y);
        ExactRandom_forY1(Y1);
        dx = 6;
        // Slot 0 is overridden after the random fill. X[0] at -screenW already lies past the left
        // respawn edge, so the first tick moves it off the right side. X1[0] starts one screen
        // width to the left and reaches x = 0 after screenW/2 ticks of 2 pixels, which is 120
        // ticks or about 6 s for screenW 240.
        X[0] = -screenW;
         X1[0] = -screenW;
         Y[0] = screenH - 50 + SimulationCanvas.AdsHeightDisplacement;
          Y1[0] = screenH - 50 + SimulationCanvas.AdsHeightDisplacement;
    }

    //method used to paint itself
    public void drawTree(Graphics g) {
        // Only slot 0 of each stream is painted, though accelerate_1 moves every slot; one Sprite
        // is placed and painted twice, so both copies show the same frame.
        spriteBird.setPosition(X[0], Y[0]);
        spriteBird.paint(g);

        spriteBird.setPosition(X1[0], Y1[0]);
        spriteBird.paint(g);

    }

    //start timer for animation of sprite
    public void startTimer() {
        // The null check keeps repeated calls to a single timer; timeSpeed is read only here, so
        // later changes do not affect a running task.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            //set task to change images
            AnimationTimer.schedule(new AnimationBirds1(this), 100, timeSpeed);
        }
    }

    //time after which successive animation frames should come
    public static int timeSpeed = 50;

    /**
     * With imgEnemy width 60, width/6 is 10, so a left-moving slot respawns once X + 13 < 0, that
     * is at X = -14 or less.
     */
    void accelerate_1() {

        for (int i = 0; i < SimulationCanvas.noofkid/ 2; i++)
        {
            X[i] = X[i] - 2;
            Y[i] = Y[i] - 1;
            if ((X[i] + SimulationCanvas.imgEnemy.getWidth() / 6 + 3 < 0)) {
                set(X, Y, i);
            }
        }
        for (int i = 0; i < SimulationCanvas.noofkid/ 2; i++)
        {
            X1[i] = X1[i] + 2;
            Y1[i] = Y1[i] - 1;
            if (X1[i] > screenW) {
                set1(X1, Y1, i);
            }
        }

    }

    /**
     * Writes slot i of the X and Y fields; drawing into one-element arrays means the new value is
     * checked only against zero, not against the other slots.
     */
    void set(int[] x, int[] y, int i) {
        int[] newX = new int[1];
         int[] newY = new int[1];
        ExactRandom_forX(newX);
                ExactRandom_forY(newY);

        X[i] = newX[0];

           Y[i] = newY[0];

    }

    void set1(int[] x, int[] y, int i) {

        int[] newX = new int[1];
        int[] newY = new int[1];
        ExactRandom_forX1(newX);
        ExactRandom_forY1(newY);
        X1[i] = newX[0];

              Y1[i] = newY[0];
    }

    /**
     * Retries until every slot holds a distinct value; unfilled slots hold 0, so 0 is rejected as
     * well, and the range must offer at least values.length candidates for the loop to end. With
     * screenW 240 and width 60, the range is 240 to 459.
     */
    public void ExactRandom_forX(int[] values) {
        int i = 0; // array index counter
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

    public void ExactRandom_forX1(int[] values) {
        int i = 0; // array index counter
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
     * The upper bound lies below the lower one, so randam's divisor is negative. The remainder
     * keeps the sign of the non-negative dividend, so screenH 320 gives a divisor of -80 and
     * values from 320 to 399.
     */
    public void ExactRandom_forY(int[] values) {
        int i = 0; // array index counter
        int RandomNumber = 0; // last acquired random number
        boolean UnfilledArray = true, Found = false;

        while (UnfilledArray) {
            RandomNumber = randam(screenH, screenH * 3 / 4);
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

      public void ExactRandom_forY1(int[] values) {
        int i = 0; // array index counter
        int RandomNumber = 0; // last acquired random number
        boolean UnfilledArray = true, Found = false;

        while (UnfilledArray) {
            RandomNumber = randam(screenH, screenH * 3 / 4);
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
     * The result always lies from startValue up to startValue + |endValue - startValue| - 1,
     * whichever bound is larger; equal bounds divide by zero and throw ArithmeticException.
     */
    public static int randam(int startValue, int endValue) {
        Random random = new Random();

        int no = Math.abs(random.nextInt());

        return startValue + (no % (endValue - startValue));
    }

}
