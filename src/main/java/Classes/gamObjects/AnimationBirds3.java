package Classes.gamObjects;

import java.util.TimerTask;

class AnimationBirds3 extends TimerTask {

//owner object
    Actor2 owner;

    public AnimationBirds3(Actor2 owner1) {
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
