/*
 * Drives the game loop as a timer task. Each run updates three 20-run countdowns that sequence the
 * level end, the next-level start and the ready pause, then ticks the canvas, advances its sprite
 * animations and requests a repaint. At level end it increments and stores the score. It then
 * moves to the full-screen ad screen if an ad is loaded, and otherwise starts the next-level
 * countdown.
 */
package Classes;

import java.util.TimerTask;

//------------------------------------GameAnimation Class------------------------------------//	

class GameAnimation extends TimerTask {

    SimulationCanvas gc;
    int readyTicks = 0;
    int levelFinishTicks = 0;
    int nextLevelTicks = 0;

    // Constructor for the GameAnimation Class    
    public GameAnimation(SimulationCanvas GC) {
        gc = GC;

    }

    public void run() {
        if (gc.boolForLevelFinish) {
            gc.beginGame = false;
            levelFinishTicks++;
        }
        // Reached twenty runs after boolForLevelFinish is set. On the ad path, boolforNextLevel is
        // left for FullScreenAd to set when the ad is opened or closed.
        if (levelFinishTicks == 20) {


            gc.score++;
            rms_counter.Set("score", "" + gc.score);
            levelFinishTicks = 0;


            /**
             * Game Screen to FSA screen call
             */

            if (FullScreenAd.addImg != null) {
                gc.boolForLevelFinish = false;
                gc.CurrentScreen = gc.FSAScreen;
            } else {

                gc.boolForLevelFinish = false;
                gc.boolforNextLevel = true;
            }

        }
        if (gc.boolforNextLevel) {
            nextLevelTicks++;

        }
        if (nextLevelTicks == 20) {
            nextLevelTicks=0;
            gc.boolforNextLevel = false;
            gc.beginGame = true;

        }
        if (gc.boolForReady) {
            readyTicks++;
        }
        if (readyTicks == 20) {
            gc.boolForReady = false;
            gc.beginGame = true;
            readyTicks = 0;
        }
        gc.tick();
        gc.spriteBlast.nextFrame();
        gc.spriteWater.nextFrame();

        gc.spriteHelicopter.nextFrame();
        gc.spriteRain.nextFrame();
        gc.spriteAir.nextFrame();
        gc.spriteSparcle.nextFrame();
        gc.repaint();
    }
}
