package Classes.gamObjects;

import java.util.TimerTask;

class AnimationBirds1 extends TimerTask {

//owner object
    Actor1 owner;

    public AnimationBirds1(Actor1 owner1) {
        owner = owner1;
    }

    /**
     * Runs on the Timer thread: advances the shared sprite's frame, then moves it.
     */
    public void run() {
//go to next animation frame and move
        owner.spriteBird.nextFrame();

        owner.accelerate_1();

    }
}
