/*
 * Takes the MIDlet through loading, help, the menu and Exit in the headless emulator, with state
 * carried from one test to the next. The first test starts the app, and later tests reuse its menu
 * and loaded images, so the name order of the methods sets the sequence. The last test uses only
 * the static scaler, so it still works after the third test has ended the MIDlet.
 */
package Classes;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

// The menu test ends the MIDlet with Exit, so it runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

    @Test
    public void a_loadingShowsProgressThenMenu() throws Exception {
        Phone.start();
        // The test waits for the first screen. Phone.menu then waits until loading hands over, so
        // every loading step has run.
        while (Phone.current() == null) {
            Thread.sleep(10);
        }
        LoadingCanvas loading = (LoadingCanvas) Phone.current();
        assertNotNull(Phone.menu());
        assertNotNull(LoadingCanvas.back);
        assertNotNull(FullScreenAd.close1);
        assertNotNull(SimulationCanvas.spriteSparcle);
        Image shot = Image.createImage(240, 320);
        loading.paint(shot.getGraphics());
        int[] bar = new int[1];
        // With loading done, the fill covers x 20 to 219 and y 160 to 169, so pixel (219, 165) is
        // the bar's last white column.
        shot.getRGB(bar, 0, 1, 219, 165, 1, 1);
        assertEquals(0xFFFFFF, bar[0] & 0xFFFFFF);
    }

    @Test
    public void b_helpWrapsScrollsSelectsAndGoesBack() throws Exception {
        final MenuCanvas menu = Phone.menu();
        menu.OpenItem(1);
        HelpScreen help = menu.help;
        // Every row must fit the 240 px screen width.
        String[] rows = HelpScreen.getTextRows(help.HelpText, help.HelpFont, 240);
        assertEquals("How to use application:", rows[0]);
        assertTrue(rows[1].startsWith("1. Launch"));
        for (int i = 0; i < rows.length; i++) {
            assertTrue(rows[i], help.HelpFont.stringWidth(rows[i]) <= 240);
        }
        // Text taller than the space between the bands scrolls up 5 px a frame.
        help.HelpText += help.HelpText + help.HelpText;
        menu.paint(Phone.screen());
        int scrolled = help.ReduceHieghtBy;
        menu.paint(Phone.screen());
        assertEquals(scrolled + 5, help.ReduceHieghtBy);
        // Once the text has scrolled above the top band it starts again.
        for (int i = 0; i < 200 && help.ReduceHieghtBy > 0; i++) {
            menu.paint(Phone.screen());
        }
        assertEquals(0, help.ReduceHieghtBy);

        // The test waits for the bottom banner, because select in help opens its link, as the
        // printed output shows.
        while (menu.addImg1 == null) {
            Thread.sleep(50);
        }
        String out = Phone.printed(new Runnable() {
            public void run() {
                menu.keyPressed(-5);
            }
        });
        assertTrue(out, out.contains(menu.addURL1));
        // -7 leaves help, and so does the tap at (230, 310) in the bottom-right corner.
        menu.keyPressed(-7);
        assertEquals(menu.MScreen, menu.Currentscreen);
        menu.OpenItem(1);
        menu.pointerReleased(230, 310);
        assertEquals(menu.MScreen, menu.Currentscreen);
    }

    @Test
    public void c_menuMovesOpensItemsAndExits() throws Exception {
        MenuCanvas menu = Phone.menu();
        // Up from 0 wraps to 2 (Exit), and two presses of down bring the selection to 1 (Help).
        menu.keyPressed(-1);
        assertEquals(2, menu.SelectedMenu);
        menu.keyPressed(-2);
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertEquals(menu.HScreen, menu.Currentscreen);
        menu.keyPressed(-7);
        // Up from Help selects Start Game.
        menu.keyPressed(-1);
        menu.keyPressed(-5);
        assertSame(Phone.midlet.game, Phone.shown(SimulationCanvas.class));
        // The right soft key cancels the game timer and shows the same menu again.
        Phone.midlet.game.keyPressed(-7);
        assertSame(menu, Phone.menu());
        // A tap at y 155 falls in row 1 (Help), y 115 in row 0 (Start Game) and y 195 in row 2
        // (Exit).
        menu.pointerReleased(120, menu.ItemY + menu.ItemH + 5);
        assertEquals(menu.HScreen, menu.Currentscreen);
        menu.keyPressed(-7);
        menu.pointerReleased(120, menu.ItemY + 5);
        assertSame(Phone.midlet.game, Phone.shown(SimulationCanvas.class));
        Phone.midlet.game.keyPressed(-7);

        // A known score shows that destroyApp stored it on Exit.
        SimulationCanvas.score = 7;
        menu.pointerReleased(120, menu.ItemY + 2 * menu.ItemH + 5);
        // After notifyDestroyed, the emulator no longer reports this MIDlet as current.
        assertNotSame(Phone.midlet, MIDletBridge.getCurrentMIDlet());
        assertEquals("7", rms_counter.Get("score"));
    }

    @Test
    public void d_scaleImageGivesTheAskedSize() {
        // Scaling 40x40 to 50x30 enlarges one axis and shrinks the other.
        Image scaled = LoadingCanvas.scaleImage(Image.createImage(40, 40), 50, 30);
        assertEquals(50, scaled.getWidth());
        assertEquals(30, scaled.getHeight());
    }
}
