package Classes;

import Classes.gamObjects.Actor;
import Classes.gamObjects.Actor1;
import Classes.gamObjects.Actor2;
import Classes.gamObjects.Enemy;

import at.emini.physics2D.Body;
import at.emini.physics2D.Spring;
import at.emini.physics2D.World;
import at.emini.physics2D.util.FXVector;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The game screen: a helicopter (body 1) with the rescuer hanging on a spring rope, kids in the
 * water, alien ships and winds. GameAnimation calls tick() and repaints every 100 ms.
 */
public class SimulationCanvas extends Canvas {

    // Loaded once by the loading screen.
    public static Image imgBoy, imgGirl, imgEnemy, imgEnemy1, imgWater;
    public static Sprite spriteHelicopter, spriteHero, spriteKid1, spriteKid2;
    public static Sprite spriteBlast, spriteWater, spriteRain, spriteAir, spriteSparcle;
    // 1 while the rescuer carries the boy, 2 the girl, 0 neither.
    public static int commoncount = 0;
    // Kids to rescue in a level; Enemy and Actor1/Actor2 need at least 2.
    public static int noofkid = 4;
    public static int AdsHeightDisplacement = 0;
    public static int CurrentScreen, GScreen = 0, FSAScreen = 1;
    public static boolean beginGame, boolforNextLevel, boolForLevelFinish, boolForReady;
    public static int score;
    int rescuedKids = 0;
    int screenW = Constants.CANVAS_WIDTH, screenH = Constants.CANVAS_HEIGHT;
    int waterY = screenH - 50 + AdsHeightDisplacement;
    // Rope length in px, and the downward speed in px per tick that a throw gives the rescuer.
    int ropeLength = 60, throwSpeed = 40;
    // Ticks left to show the blast, the sparkle, and to blow the wind.
    int blastTicks, sparcleTicks, windTicks;
    MenuCanvas menu;
    FullScreenAd fsa;
    GraphicsWorld world;
    Body helicopter, hero;
    Actor kids = new Actor();
    Enemy enemy = new Enemy();
    Actor1 actor1 = new Actor1();
    Actor2 actor2 = new Actor2();
    Timer timer;
    Random random = new Random();

    public SimulationCanvas(MenuCanvas menu) {
        this.menu = menu;
        fsa = menu.AppMidlet.fullScreenAd;
        setFullScreenMode(true);
        String saved = rms_counter.Get("score");
        score = saved == null || saved.equals("") ? 0 : Integer.parseInt(saved);

        World w = new World();
        helicopter = new Body(screenW / 2, 90, 40, 20, false);
        hero = new Body(screenW / 2, 90 + ropeLength, 10, 20, true);
        w.addBody(helicopter);
        w.addBody(hero);
        w.addConstraint(new Spring(helicopter, hero, ropeLength, 10));
        w.getLandscape().addSegment(new FXVector(0, waterY * FXVector.ONE), new FXVector(screenW * FXVector.ONE, waterY * FXVector.ONE));
        world = new GraphicsWorld(w);
    }

    /**
     * Places the kids and the ships and starts a new GameAnimation with the Ready pause.
     */
    public void start() {
        CurrentScreen = GScreen;
        commoncount = 0;
        beginGame = false;
        boolForLevelFinish = false;
        boolforNextLevel = false;
        boolForReady = true;
        kids.createSprite(imgBoy, 30, 30, imgGirl, 30, 30);
        enemy.createSprite(imgEnemy, 20, 20);
        actor1.createSprite(imgEnemy1, 20, 20);
        actor2.createSprite(imgEnemy1, 20, 20);
        kids.setCoordinates();
        enemy.setCoordinates();
        actor1.setCoordinates();
        actor2.setCoordinates();
        kids.startTimer();
        enemy.startTimer();
        actor1.startTimer();
        actor2.startTimer();
        timer = new Timer();
        timer.schedule(new GameAnimation(this), 0, 100);
    }

    public void tick() {
        if (blastTicks > 0) {
            blastTicks--;
        }
        if (sparcleTicks > 0) {
            sparcleTicks--;
        }
        if (boolforNextLevel) {
            rescuedKids = 0;
        }
        if (!beginGame) {
            return;
        }
        world.tick();
        if (windTicks > 0) {
            windTicks--;
            world.jitter();
        } else if (random.nextInt(100) == 0) {
            windTicks = 30;
        }
        FXVector[] v = helicopter.getVertices();
        spriteHelicopter.setPosition(v[0].xAsInt(), v[0].yAsInt());
        v = hero.getVertices();
        spriteHero.setPosition(v[0].xAsInt(), v[0].yAsInt());

        int kidY = waterY - imgWater.getHeight() / 2 - kids.spriteBird.getHeight() / 2;
        if (commoncount == 0 && touches(kids.spriteBird, kids.X[0], kidY, spriteHero)) {
            commoncount = 1;
            // Past the left edge, so the boy's next step respawns him off the right edge.
            kids.X[0] = -1;
        } else if (commoncount == 0 && touches(kids.spriteBird1, kids.X1[0], waterY - imgWater.getHeight() / 2 - kids.spriteBird1.getHeight() / 2, spriteHero)) {
            commoncount = 2;
            // Past the right edge, so the girl's next step respawns her off the left edge.
            kids.X1[0] = screenW + 1;
        } else if (commoncount != 0 && hero.positionFX().yAsInt() - helicopter.positionFX().yAsInt() <= ropeLength + 10) {
            commoncount = 0;
            sparcleTicks = 10;
            spriteSparcle.setPosition(spriteHelicopter.getX(), spriteHelicopter.getY());
            rescuedKids++;
            if (rescuedKids == noofkid) {
                boolForLevelFinish = true;
            }
        }

        if (hitsShip(enemy.spriteBird, enemy.X, enemy.Y) || hitsShip(enemy.spriteBird, enemy.X1, enemy.Y1)
                || hitsShip(actor1.spriteBird, actor1.X, actor1.Y) || hitsShip(actor1.spriteBird, actor1.X1, actor1.Y1)
                || hitsShip(actor2.spriteBird, actor2.X, actor2.Y) || hitsShip(actor2.spriteBird, actor2.X1, actor2.Y1)) {
            blastTicks = 10;
            commoncount = 0;
            boolForReady = true;
            beginGame = false;
        }
    }

    // Places s at (x, y) and tells whether it overlaps other.
    boolean touches(Sprite s, int x, int y, Sprite other) {
        s.setPosition(x, y);
        return s.collidesWith(other, false);
    }

    // A ship at (x[0], y[0]) touching the helicopter or the rescuer; the blast goes where it is.
    boolean hitsShip(Sprite ship, int[] x, int[] y) {
        if (touches(ship, x[0], y[0], spriteHelicopter) || ship.collidesWith(spriteHero, false)) {
            spriteBlast.setPosition(ship.getX(), ship.getY());
            return true;
        }
        return false;
    }

    void throwRescuer() {
        if (beginGame) {
            hero.velocityFX().add(new FXVector(0, throwSpeed * FXVector.ONE));
        }
    }

    protected void paint(Graphics g) {
        if (CurrentScreen == FSAScreen) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, screenW, screenH);
            fsa.DrawFullScreenAd(g);
            return;
        }
        g.setColor(135, 206, 235);
        g.fillRect(0, 0, screenW, screenH);
        spriteRain.setPosition(0, 50 - AdsHeightDisplacement);
        spriteRain.paint(g);
        spriteWater.setPosition(0, waterY - imgWater.getHeight());
        spriteWater.paint(g);
        world.draw(g);
        kids.drawTree(g);
        enemy.drawTree(g);
        actor1.drawTree(g);
        actor2.drawTree(g);
        if (blastTicks > 0) {
            spriteBlast.paint(g);
        }
        if (sparcleTicks > 0) {
            spriteSparcle.paint(g);
        }
        if (windTicks > 0) {
            spriteAir.setPosition(spriteHelicopter.getX() - spriteAir.getWidth(), spriteHelicopter.getY());
            spriteAir.paint(g);
        }
        g.setColor(0, 0, 0);
        g.drawString("Score: " + score + "  Kids: " + rescuedKids + "/" + noofkid, 2, 2, Graphics.LEFT | Graphics.TOP);
        String message = boolForReady ? "Ready" : boolForLevelFinish ? "Level complete" : boolforNextLevel ? "Next level" : null;
        if (message != null) {
            g.drawString(message, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.BASELINE);
        }
    }

    /**
     * On the ad screen keys go to the ad; otherwise the right soft key goes back to the menu and
     * 5 or FIRE throws the rescuer.
     */
    protected void keyPressed(int keyCode) {
        if (CurrentScreen == FSAScreen) {
            fsa.keyPressed(keyCode);
        } else if (keyCode == -7) {
            timer.cancel();
            Display.getDisplay(menu.AppMidlet).setCurrent(menu);
        } else if (keyCode == KEY_NUM5 || getGameAction(keyCode) == FIRE) {
            throwRescuer();
        }
    }

    protected void pointerReleased(int x, int y) {
        if (CurrentScreen == FSAScreen) {
            fsa.pointerReleased(x, y);
        } else {
            throwRescuer();
        }
    }
}
