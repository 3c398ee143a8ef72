/*
 * Stand-in for the physics engine's world: bodies, constraints and a landscape, stepped by tick().
 */
package at.emini.physics2D;

import at.emini.physics2D.util.FXVector;

import java.util.Vector;

/**
 * Steps bodies only through gravity, constraint pulls, damping and a downward stop on landscape
 * segments, and never resolves collisions between bodies, unlike the real engine's world, which
 * collides the bodies' shapes with one another.
 */
public class World {

    /** Gravity and damping per step: a quarter pixel per step squared, an eighth of the velocity. */
    static final int GRAVITY = FXVector.ONE / 4, DAMPING = 8;
    Vector bodies = new Vector(), constraints = new Vector();
    Landscape landscape = new Landscape();

    public World() {
    }

    public World(World w) {
        for (int i = 0; i < w.bodies.size(); i++) {
            bodies.addElement(w.bodies.elementAt(i));
        }
        for (int i = 0; i < w.constraints.size(); i++) {
            constraints.addElement(w.constraints.elementAt(i));
        }
        landscape = w.landscape;
    }

    public void addBody(Body b) {
        bodies.addElement(b);
        b.id = bodies.size();
    }

    public void addConstraint(Constraint c) {
        constraints.addElement(c);
    }

    public Body[] getBodies() {
        Body[] a = new Body[bodies.size()];
        bodies.copyInto(a);
        return a;
    }

    public int getBodyCount() {
        return bodies.size();
    }

    public Constraint[] getConstraints() {
        Constraint[] a = new Constraint[constraints.size()];
        constraints.copyInto(a);
        return a;
    }

    public int getConstraintCount() {
        return constraints.size();
    }

    public Landscape getLandscape() {
        return landscape;
    }

    /** One step: gravity, constraints, damping, motion, then no body sinks through a segment its centre was above. */
    public void tick() {
        Body[] all = getBodies();
        for (int i = 0; i < all.length; i++) {
            if (all[i].dynamic) {
                all[i].velocity.yFX += GRAVITY;
            }
        }
        for (int i = 0; i < constraints.size(); i++) {
            ((Constraint) constraints.elementAt(i)).apply();
        }
        for (int i = 0; i < all.length; i++) {
            Body b = all[i];
            if (!b.dynamic) {
                continue;
            }
            b.velocity.add(new FXVector(-b.velocity.xFX / DAMPING, -b.velocity.yFX / DAMPING));
            int before = b.position.yFX;
            b.position.add(b.velocity);
            for (int s = 0; s < landscape.segmentCount(); s++) {
                FXVector p = landscape.startPoint(s), q = landscape.endPoint(s);
                int x = b.position.xFX;
                if (x < Math.min(p.xFX, q.xFX) || x > Math.max(p.xFX, q.xFX)) {
                    continue;
                }
                int y = q.xFX == p.xFX ? Math.min(p.yFX, q.yFX) : (int) (p.yFX + (long) (q.yFX - p.yFX) * (x - p.xFX) / (q.xFX - p.xFX));
                int half = b.h * FXVector.ONE / 2;
                if (before <= y && b.position.yFX + half > y) {
                    b.position.yFX = y - half;
                    if (b.velocity.yFX > 0) {
                        b.velocity.yFX = 0;
                    }
                }
            }
        }
    }
}
