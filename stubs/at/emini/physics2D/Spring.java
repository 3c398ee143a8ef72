/*
 * Stand-in for the physics engine's spring: pulls (or pushes) its two bodies' centres toward its
 * rest length, by coefficient / 256 pixels per step squared for each pixel of stretch.
 */
package at.emini.physics2D;

import at.emini.physics2D.util.FXVector;

public class Spring extends Constraint {

    Body body1, body2;
    int length, coefficient;

    public Spring(Body body1, Body body2, int length, int coefficient) {
        this.body1 = body1;
        this.body2 = body2;
        this.length = length;
        this.coefficient = coefficient;
    }

    public void setCoefficient(int coefficient) {
        this.coefficient = coefficient;
    }

    public FXVector getPoint1() {
        return body1.position;
    }

    public FXVector getPoint2() {
        return body2.position;
    }

    void apply() {
        double dx = body2.position.xFX - body1.position.xFX, dy = body2.position.yFX - body1.position.yFX;
        double d = Math.sqrt(dx * dx + dy * dy);
        if (d == 0) {
            return;
        }
        double f = coefficient * (d - length * FXVector.ONE) / 256 / d;
        FXVector pull = new FXVector((int) (f * dx), (int) (f * dy));
        if (body1.dynamic) {
            body1.velocity.add(pull);
        }
        if (body2.dynamic) {
            body2.velocity.add(new FXVector(-pull.xFX, -pull.yFX));
        }
    }
}
