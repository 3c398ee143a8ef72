/*
 * Steps SimulationCanvas by hand on the emulator that Phone starts. The setup cancels the game's
 * own timer and moves the ships out of reach, and then each test calls tick, run on a new
 * GameAnimation, paint, or the input handlers directly. Most game state is static and the MIDlet,
 * menu and full-screen ad are shared by every test in the JVM, so each test sets the state it
 * relies on. The ad tests wait for the ad image to arrive before they finish a level.
 */
package Classes;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

public class GameTest {

    MenuCanvas menu;
    SimulationCanvas game;

    // A new game with its animation stopped, so that each test steps it itself, and the ships
    // parked far off screen.
    @Before
    public void newGame() throws Exception {
        menu = Phone.menu();
        game = new SimulationCanvas(menu);
        game.start();
        game.timer.cancel();
        // At x 3000 and -3000, both positions of each ship are far outside the 240 px screen, so
        // no hit ends a test by accident.
        game.enemy.X[0] = game.actor1.X[0] = game.actor2.X[0] = 3000;
        game.enemy.X1[0] = game.actor1.X1[0] = game.actor2.X1[0] = -3000;
    }

    // The Ready pause, as GameAnimation runs it.
    void play() {
        GameAnimation animation = new GameAnimation(game);
        // The game must stay paused through 19 runs and be playing after the 20th, which is two
        // seconds of 100 ms frames.
        for (int i = 0; i < 20; i++) {
            assertFalse(SimulationCanvas.beginGame);
            animation.run();
        }
        assertTrue(SimulationCanvas.beginGame);
        assertFalse(SimulationCanvas.boolForReady);
    }

    int tickWhile(int commoncount) {
        int ticks = 0;
        // The loop stops once commoncount changes or after 200 ticks, so a missed catch fails at
        // the assert instead of looping forever. Every tick also checks that the rescuer's
        // bottom-left corner, vertex 3, never sinks below the water line.
        while (SimulationCanvas.commoncount == commoncount && ticks++ < 200) {
            game.tick();
            assertTrue(game.hero.getVertices()[3].yAsInt() <= game.waterY);
        }
        return SimulationCanvas.commoncount;
    }

    @Test
    public void readyPauseThenPlay() {
        assertTrue(SimulationCanvas.boolForReady);
        game.paint(Phone.screen());
        play();
        game.paint(Phone.screen());
    }

    @Test
    public void rescuerTakesAKidAndBringsItUpThenTheLevelFinishes() {
        play();
        int v = game.hero.velocityFX().yFX;
        // A tap and key 5 each add throwSpeed to the rescuer's downward velocity.
        game.pointerReleased(10, 10);
        assertTrue(game.hero.velocityFX().yFX > v);
        game.keyPressed(Canvas.KEY_NUM5);
        // This puts the 30 px boy centred under the helicopter: 120 - 15 = 105, where the thrown
        // rescuer comes down.
        game.kids.X[0] = game.screenW / 2 - 15;
        assertEquals(1, tickWhile(0));
        // The spring then pulls the rescuer back to within ropeLength + 10 of the helicopter,
        // which counts the rescue.
        assertEquals(0, tickWhile(1));
        assertEquals(1, game.rescuedKids);
        assertTrue(game.sparcleTicks > 0);

        // This jumps to the last kid: one more delivery, with the girl carried, brings rescuedKids
        // to noofkid.
        game.rescuedKids = SimulationCanvas.noofkid - 1;
        SimulationCanvas.commoncount = 2;
        game.tick();
        assertTrue(SimulationCanvas.boolForLevelFinish);
        int score = SimulationCanvas.score;
        // With the ad image cleared, 40 runs carry the level end back into play: the score rises
        // by one and is stored, and the kid count resets.
        FullScreenAd.addImg = null;
        GameAnimation animation = new GameAnimation(game);
        for (int i = 0; i < 40; i++) {
            animation.run();
        }
        assertEquals(score + 1, SimulationCanvas.score);
        assertEquals("" + (score + 1), rms_counter.Get("score"));
        assertTrue(SimulationCanvas.beginGame);
        assertEquals(0, game.rescuedKids);
    }

    @Test
    public void aShipHitBlastsAndPausesTheGame() {
        play();
        SimulationCanvas.commoncount = 1;
        // At (110, 80), the 20 px ship overlaps the helicopter, whose 40 x 20 body starts at (100,
        // 80).
        game.enemy.X[0] = game.screenW / 2 - 10;
        game.enemy.Y[0] = 80;
        game.tick();
        assertTrue(game.blastTicks > 0);
        assertTrue(SimulationCanvas.boolForReady);
        assertFalse(SimulationCanvas.beginGame);
        // A hit also drops any kid being carried.
        assertEquals(0, SimulationCanvas.commoncount);
        game.paint(Phone.screen());
    }

    @Test
    public void aGustShakesTheHelicopter() {
        play();
        // While windTicks is above 0, tick jitters the world and counts it down by one.
        game.windTicks = 5;
        int x = game.helicopter.positionFX().xFX, y = game.helicopter.positionFX().yFX;
        game.tick();
        assertTrue(x != game.helicopter.positionFX().xFX || y != game.helicopter.positionFX().yFX);
        assertEquals(4, game.windTicks);
    }

    @Test
    public void scoreIsKeptInTheCounterStore() {
        // A key that was never set reads back empty, and the SimulationCanvas constructor turns
        // that into score 0.
        assertEquals("", rms_counter.Get("nothing"));
        rms_counter.Set("score", "9");
        // The second Set replaces the value instead of adding a second one.
        rms_counter.Set("score", "12");
        assertEquals("12", rms_counter.Get("score"));
        // A new canvas loads the stored value into the static score.
        assertEquals(12, new SimulationCanvas(menu).score);
        rms_counter.Add("other", "3");
        assertEquals("3", rms_counter.Get("other"));
    }

    // Finishes a level with an ad ready and returns the ad.
    FullScreenAd adAfterLevel() throws Exception {
        FullScreenAd ad = Phone.midlet.fullScreenAd;
        ad.getAd();
        // The test polls until the image requested by getAd arrives in the static addImg.
        while (FullScreenAd.addImg == null) {
            Thread.sleep(20);
        }
        SimulationCanvas.boolForLevelFinish = true;
        GameAnimation animation = new GameAnimation(game);
        for (int i = 0; i < 20; i++) {
            animation.run();
        }
        assertEquals(SimulationCanvas.FSAScreen, SimulationCanvas.CurrentScreen);
        game.paint(Phone.screen());
        return ad;
    }

    void assertBackToTheGame() {
        assertEquals(SimulationCanvas.GScreen, SimulationCanvas.CurrentScreen);
        assertTrue(SimulationCanvas.boolforNextLevel);
        // Closing the ad clears its static image, so the next adAfterLevel waits for a new one.
        assertNull(FullScreenAd.addImg);
    }

    @Test
    public void adKeysSwapOpenAndClose() throws Exception {
        final FullScreenAd ad = adAfterLevel();
        // -2 moves the ad's selection to 2, and selecting it closes the ad; -1 moves it to 1, and
        // selecting that opens the link, which the emulator prints.
        game.keyPressed(-2);
        assertEquals(2, ad.SelectedMenu);
        game.keyPressed(-5);
        assertBackToTheGame();

        adAfterLevel();
        game.keyPressed(-1);
        assertEquals(1, ad.SelectedMenu);
        String out = Phone.printed(new Runnable() {
            public void run() {
                game.keyPressed(-5);
            }
        });
        assertTrue(out, out.contains(ad.addURL));
        assertBackToTheGame();
    }

    @Test
    public void adTapsOpenAndCloseInsideTheirBoxesOnly() throws Exception {
        final FullScreenAd ad = adAfterLevel();
        // The screen centre lies outside both boxes, so the ad stays; (215, 245) opens the link
        // and (25, 50) closes the ad.
        game.pointerReleased(120, 160);
        assertEquals(SimulationCanvas.FSAScreen, SimulationCanvas.CurrentScreen);
        String out = Phone.printed(new Runnable() {
            public void run() {
                game.pointerReleased(215, 245);
            }
        });
        assertTrue(out, out.contains(ad.addURL));
        assertBackToTheGame();

        adAfterLevel();
        game.pointerReleased(25, 50);
        assertBackToTheGame();
    }
}
