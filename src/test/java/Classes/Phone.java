package Classes;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet once per test JVM in the headless MicroEmulator, as the README's start
 * command does in the window.
 */
class Phone {

    static ApplicationMidlet midlet;

    static ApplicationMidlet start() {
        if (midlet == null) {
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[]{"--resizableDevice", "240", "320", "--rms", "memory", "--appclassloader", "system", "Classes.ApplicationMidlet"});
            midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
        }
        return midlet;
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    /** The current screen once it is a c (setCurrent takes effect on the emulator's thread). */
    static Displayable shown(Class c) throws InterruptedException {
        start();
        for (int i = 0; i < 100 && !c.isInstance(current()); i++) {
            Thread.sleep(50);
        }
        return current();
    }

    static MenuCanvas menu() throws InterruptedException {
        return (MenuCanvas) shown(MenuCanvas.class);
    }

    static Graphics screen() {
        return Image.createImage(240, 320).getGraphics();
    }

    /** What the emulator prints while r runs and shortly after (platformRequest answers on a thread). */
    static String printed(Runnable r) throws InterruptedException {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            r.run();
            Thread.sleep(500);
        } finally {
            System.setOut(out);
        }
        return buf.toString();
    }
}
