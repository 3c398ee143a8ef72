package Classes.gamObjects;

import java.util.TimerTask;

class AnimationBirds extends TimerTask {
//owner object

    Actor owner;

    public AnimationBirds(Actor owner1) {
        owner = owner1;
    }

    /**
     * Runs on the Timer thread: advances both sprites' frames, then moves them.
     */
    public void run() {
//go to next animation frame and move
        owner.spriteBird.nextFrame();
        owner.spriteBird1.nextFrame();
        owner.accelerate_1();

    }
}
