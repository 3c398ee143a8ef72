/*
 * Moves two groups of sprites across the screen from random starting points and draws them. The
 * X/Y group spawns to the right of the screen and moves left and up, and the X1/Y1 group spawns to
 * the left and moves right and up. Both groups start just below the screen. setCoordinates must
 * run before drawTree or accelerate_1, because it allocates and fills the position arrays. A
 * java.util.Timer started by startTimer drives the animation through an AnimationBirds2 task that
 * is given this instance.
 */
package Classes.gamObjects;

import Classes.Constants;
import Classes.SimulationCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Enemy {

	public Sprite spriteBird;

	Timer AnimationTimer;

	public boolean flag = false;

	int type;

	int[] frameNo = { 0, 1, 2, 3, 4, 5};

	/**
	 * Parallel arrays of length SimulationCanvas.noofkid / 2, set up by setCoordinates; slot i of
	 * X pairs with slot i of Y.
	 */
	public int[] X, X1;

	public int[] Y, Y1;

	public static int maxLetters = 1;

	/** Time Interval */
	public static int timeSpeed = 50;

	public int dx = 1, dy = 1;

	int screenW = Constants.CANVAS_WIDTH;
	int screenH = Constants.CANVAS_HEIGHT;

	/** Construstor for Class Initialization */

	public Enemy() {

	}

	/***************************************************************************
	 * This Function is used to define the sprite
	 * 
	 */
	public void createSprite(Image img, int width, int height) {
		spriteBird = new Sprite(SimulationCanvas.imgEnemy, width, height);
		spriteBird.setFrameSequence(frameNo);

	}

	public void setCoordinates() {
		// noofkid must be at least 2 so that slot 0 exists for the assignments below.
		X = new int[SimulationCanvas.noofkid / 2];
		X1 = new int[SimulationCanvas.noofkid / 2];
		Y = new int[SimulationCanvas.noofkid / 2];
		Y1 = new int[SimulationCanvas.noofkid / 2];

		ExactRandom_forX(X);
		ExactRandom_forX1(X1);
		ExactRandom_forY(Y);
		ExactRandom_forY1(Y1);

		dx = 6;
		// Slot 0 of both groups is then overwritten to start at -screenW, near the bottom of the
		// screen shifted by AdsHeightDisplacement.
		X[0] = -screenW;
		X1[0] = -screenW;
		Y[0] = screenH - 50 + SimulationCanvas.AdsHeightDisplacement;
		Y1[0] = screenH - 50 + SimulationCanvas.AdsHeightDisplacement;
	}

	/**
	 * Only slot 0 of each group is painted, using the same sprite repositioned twice; the other
	 * slots still move in accelerate_1.
	 */
	public void drawTree(Graphics g) {

		spriteBird.setPosition(X[0], Y[0]);
		spriteBird.paint(g);
		spriteBird.setPosition(X1[0], Y1[0]);
		spriteBird.paint(g);		

	}

	public void startTimer() {
		// The null check keeps repeat calls from starting a second timer. The first run comes
		// after 100 ms, then one every timeSpeed ms.
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			AnimationTimer.schedule(new AnimationBirds2(this), 100, timeSpeed);
		}
	}

	void accelerate_1() {
		for (int i = 0; i < SimulationCanvas.noofkid / 2; i++) {

			// Each call moves X-group items 3 pixels left and 1 pixel up, and X1-group items 3
			// pixels right and 1 pixel up.
			X[i] = X[i] - 3;
			Y[i] = Y[i] - 1;

			// imgEnemy width / 6 is one frame of the six-frame strip. With a 240-pixel strip, an
			// item respawns once X drops below -43, which is fully off the left edge.
			if (X[i] + SimulationCanvas.imgEnemy.getWidth() / 6 + 3 < 0)
				set(X, Y, i);

		}
		for (int i = 0; i < SimulationCanvas.noofkid / 2; i++) {

			X1[i] = X1[i] + 3;
			Y1[i] = Y1[i] - 1;

			if (X1[i] > screenW)
				set1(X1, Y1, i);

		}

	}

	/**
	 * Draws one new X and one new Y and stores them in slot i. They are checked for uniqueness
	 * only against each other, not against the other slots.
	 */
	void set(int[] x, int[] y, int i) {
		int[] newX = new int[1];
		int[] newY = new int[1];
		ExactRandom_forX(newX);
		ExactRandom_forY(newY);
		X[i] = newX[0];
		Y[i] = newY[0];
	}

	void set1(int[] x, int[] y, int i) {
		int[] newX = new int[1];
		int[] newY = new int[1];
		ExactRandom_forX1(newX);
		ExactRandom_forY1(newY);
		X1[i] = newX[0];
		Y1[i] = newY[0];
	}

	public void ExactRandom_forX(int values[]) {
		int i = 0;
		boolean UnfilledArray = true;
		boolean Found = false;
		while (UnfilledArray) {

			// Range runs from screenW up to 2 * screenW minus the imgBoy width, which is right of
			// the visible area. The loop only ends if this range holds at least values.length
			// distinct numbers.
			int RandomNumber = randam(screenW,
					2 * (screenW - SimulationCanvas.imgBoy.getWidth() / 2));

			for (int j = 0; j < values.length; j++) {
				if (values[j] == RandomNumber) {
					Found = true;
					break;
				}
			}

			if (Found) {

				Found = false;
			} else {
				values[i] = RandomNumber;
				i++;
			}

			if (i > values.length - 1) {
				UnfilledArray = false;
			}

		}
	}

	public void ExactRandom_forX1(int values[]) {
		int i = 0;
		boolean UnfilledArray = true;
		boolean Found = false;
		while (UnfilledArray) {

			// Range runs from -screenW up to minus one frame width, which is left of the visible
			// area.
			int RandomNumber = randam(-screenW, -SimulationCanvas.imgEnemy.getWidth() / 6);

			for (int j = 0; j < values.length; j++) {
				if (values[j] == RandomNumber) {
					Found = true;
					break;
				}
			}

			if (Found) {

				Found = false;
			} else {
				values[i] = RandomNumber;
				i++;
			}

			if (i > values.length - 1) {
				UnfilledArray = false;
			}

		}
	}

	public void ExactRandom_forY(int values[]) {
		int i = 0;
		boolean UnfilledArray = true;
		boolean Found = false;
		while (UnfilledArray) {

			// With endValue below startValue, this yields screenH up to screenH + screenH / 4,
			// just below the bottom edge.
			int RandomNumber = randam(screenH, screenH * 3 / 4);

			for (int j = 0; j < values.length; j++) {
				if (values[j] == RandomNumber) {
					Found = true;
					break;
				}
			}

			if (Found) {

				Found = false;
			} else {
				values[i] = RandomNumber;
				i++;
			}

			if (i > values.length - 1) {
				UnfilledArray = false;
			}

		}
	}

	public void ExactRandom_forY1(int values[]) {
		int i = 0;
		boolean UnfilledArray = true;
		boolean Found = false;
		while (UnfilledArray) {

			int RandomNumber = randam(screenH, screenH * 3 / 4);

			for (int j = 0; j < values.length; j++) {
				if (values[j] == RandomNumber) {
					Found = true;
					break;
				}
			}

			if (Found) {

				Found = false;
			} else {
				values[i] = RandomNumber;
				i++;
			}

			if (i > values.length - 1) {
				UnfilledArray = false;
			}

		}
	}

	public static int randam(int startValue, int endValue)

	{

		Random random = new Random();

		int no = Math.abs(random.nextInt());

		// Throws ArithmeticException when endValue equals startValue. The remainder keeps the sign
		// of the non-negative dividend, so the result lies in [startValue, startValue + |endValue -
		// startValue|) even when endValue < startValue: 320 and 240 give 320..399.
		return startValue + no % (endValue - startValue);
	}

}
