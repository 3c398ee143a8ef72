/*
 * Extends the emini physics World so it can render itself with sprites: draw paints every body,
 * then the landscape segments in black, then each spring as a red line. Body id 1 is shown as the
 * helicopter, and every other body as the hero with a kid sprite chosen by
 * SimulationCanvas.commoncount. The latest drawn positions are recorded in the public dynamic
 * fields.
 */
package Classes;

import at.emini.physics2D.Body;
import at.emini.physics2D.Constraint;
import at.emini.physics2D.Landscape;
import at.emini.physics2D.Spring;
import at.emini.physics2D.World;
import at.emini.physics2D.util.FXVector;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

//------------------------------------GraphicsWorld class---------------------------------//
public class GraphicsWorld extends World {

    private Random random = new Random();
    /**
     * Applied to every spring on each draw, so any other coefficient set on a spring is
     * overwritten at the next frame.
     */
    int springCofficent = 10;
    /**
     * Position of vertex 0 of body id 1, updated while drawing.
     */
    public int dynamicX;
    public int dynamicY;
    /**
     * Position of vertex 0 of the last other body drawn.
     */
    public int dynamicX1;
    public int dynamicY1;

    public GraphicsWorld(World w) {
        super(w);
    }

    // Randomly shift the position of each body
    public void jitter() {
        Body[] bodies = getBodies();
        for (int i = 0; i < getBodyCount(); i++) {
            jitter(bodies[i]);
        }
    }

    private void jitter(Body b) {
        int jitterFX = 1024;
        // Java's % keeps the sign of nextInt, so each axis shifts by a random amount in
        // -1023..1023 of the fixed-point position.
        b.positionFX().add(new FXVector(random.nextInt() % jitterFX, random.nextInt() % jitterFX));
    }

    public void draw(Graphics g) {

        int bodyCount = getBodyCount();
        Body[] bodies = getBodies();
        int constraintCount = getConstraintCount();
        Constraint[] constraints = getConstraints();

        // draw the bodies
        g.setColor(0, 0, 0);
        for (int i = 0; i < bodyCount; i++) {
            drawBody(g, bodies[i]);
        }

        // draw the landscape
        Landscape landscape = getLandscape();
        g.setColor(0);
        for (int i = 0; i < landscape.segmentCount(); i++) {
            g.drawLine(
                    landscape.startPoint(i).xAsInt(),
                    landscape.startPoint(i).yAsInt(),
                    landscape.endPoint(i).xAsInt(),
                    landscape.endPoint(i).yAsInt());
        }

        // draw all springs
        g.setColor(255, 0, 0);
        for (int i = 0; i < constraintCount; i++) {
            if (constraints[i] instanceof Spring) {
                Spring spring = (Spring) constraints[i];
                spring.setCoefficient(springCofficent);
                // The first endpoint is lowered by half the helicopter sprite's height before the
                // line is drawn.
                g.drawLine(
                        spring.getPoint1().xAsInt(),
                        spring.getPoint1().yAsInt() + SimulationCanvas.spriteHelicopter.getHeight() / 2,
                        spring.getPoint2().xAsInt(),
                        spring.getPoint2().yAsInt());
            }
        }
    }

    // draw the sprites at the position of the body
    public void drawBody(Graphics g, Body b) {

        FXVector[] positions = b.getVertices();
        
        for (int i = 0; i < positions.length - 1; i++) {

            // Each sprite is placed at the body's vertex 0.
            if (b.getId() == 1) {
                dynamicX = positions[0].xAsInt();
                dynamicY = positions[0].yAsInt();
                SimulationCanvas.spriteHelicopter.setPosition(positions[0].xAsInt(), positions[0].yAsInt());
                SimulationCanvas.spriteHelicopter.paint(g);
            } else {
                SimulationCanvas.spriteHero.setFrame(0);
                
                SimulationCanvas.spriteHero.setPosition(positions[0].xAsInt(), positions[0].yAsInt());
                SimulationCanvas.spriteHero.paint(g);
                dynamicX1 = positions[0].xAsInt();
                dynamicY1 = positions[0].yAsInt();
                // Only commoncount 1 or 2 adds a kid sprite over the hero; any other value draws
                // the hero alone.
                if (SimulationCanvas.commoncount == 1) {

                    SimulationCanvas.spriteKid1.setFrame(0);
                    SimulationCanvas.spriteKid1.setPosition(positions[0].xAsInt(), positions[0].yAsInt());
                    SimulationCanvas.spriteKid1.paint(g);
                } else if (SimulationCanvas.commoncount == 2) {
                    SimulationCanvas.spriteKid2.setFrame(0);
                    SimulationCanvas.spriteKid2.setPosition(positions[0].xAsInt(), positions[0].yAsInt());
                    SimulationCanvas.spriteKid2.paint(g);
                }
            }

        }
    }
}
