/*
 * Stand-in for the physics engine's body: a box of w x h pixels centred on its position.
 * A dynamic body is moved by gravity, springs and its velocity; a static one only by the game.
 */
package at.emini.physics2D;

import at.emini.physics2D.util.FXVector;

public class Body {

    int id;
    int w, h;
    boolean dynamic;
    FXVector position, velocity = new FXVector(0, 0);

    public Body(int x, int y, int w, int h, boolean dynamic) {
        position = new FXVector(x * FXVector.ONE, y * FXVector.ONE);
        this.w = w;
        this.h = h;
        this.dynamic = dynamic;
    }

    /** 1 for the first body added to a world, 2 for the next, and so on. */
    public int getId() {
        return id;
    }

    public FXVector positionFX() {
        return position;
    }

    public FXVector velocityFX() {
        return velocity;
    }

    /** The corners, top-left first, then clockwise. */
    public FXVector[] getVertices() {
        int left = position.xFX - w * FXVector.ONE / 2, top = position.yFX - h * FXVector.ONE / 2;
        int right = left + w * FXVector.ONE, bottom = top + h * FXVector.ONE;
        return new FXVector[]{new FXVector(left, top), new FXVector(right, top), new FXVector(right, bottom), new FXVector(left, bottom)};
    }
}
