/*
 * Stand-in for the physics engine's fixed-point vector (the engine is not served by any
 * registry here). Coordinates are fixed-point with 10 fraction bits: ONE is one pixel, so
 * GraphicsWorld.jitter()'s random shift of up to 1023 moves a body by less than a pixel.
 */
package at.emini.physics2D.util;

public class FXVector {

    public static final int ONE = 1 << 10;
    public int xFX, yFX;

    public FXVector(int xFX, int yFX) {
        this.xFX = xFX;
        this.yFX = yFX;
    }

    public void add(FXVector v) {
        xFX += v.xFX;
        yFX += v.yFX;
    }

    public int xAsInt() {
        return xFX >> 10;
    }

    public int yAsInt() {
        return yFX >> 10;
    }
}
