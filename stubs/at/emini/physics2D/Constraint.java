/*
 * Stand-in for the physics engine's constraint: something World.tick() applies once a step.
 */
package at.emini.physics2D;

public abstract class Constraint {

    abstract void apply();
}
