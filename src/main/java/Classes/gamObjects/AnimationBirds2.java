package Classes.gamObjects;

import java.util.TimerTask;

class AnimationBirds2 extends TimerTask {

//owner object
    Enemy owner;

    public AnimationBirds2(Enemy owner1) {
        owner = owner1;
    }

    /**
     * Runs on the Timer thread: advances the owner's frame, then calls accelerate_1.
     */
    public void run() {
//go to next animation frame and move
        owner.spriteBird.nextFrame();

        owner.accelerate_1();

    }
}
