/*
 * Stand-in for the physics engine's landscape: fixed line segments that bodies rest on.
 */
package at.emini.physics2D;

import at.emini.physics2D.util.FXVector;

import java.util.Vector;

public class Landscape {

    Vector starts = new Vector(), ends = new Vector();

    public void addSegment(FXVector start, FXVector end) {
        starts.addElement(start);
        ends.addElement(end);
    }

    public int segmentCount() {
        return starts.size();
    }

    public FXVector startPoint(int i) {
        return (FXVector) starts.elementAt(i);
    }

    public FXVector endPoint(int i) {
        return (FXVector) ends.elementAt(i);
    }
}
