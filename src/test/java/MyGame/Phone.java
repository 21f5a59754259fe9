package MyGame;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Runs MyGame.midMain in MicroEmulator's Headless mode, in this JVM, and taps its screen.
final class Phone {

    static midMain midlet;

    // startApp() through the host: the licence check
    static midMain boot() {
        // The emulator is a 240 × 320 device, so (120, 160), used by the tests, is the centre of
        // the screen.
        Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320", "MyGame.midMain"});
        midlet = (midMain) MIDletBridge.getCurrentMIDlet();
        return midlet;
    }

    // behind the licence check, as a licensed SDK would go on: up to the menu's main page
    static midMain start() {
        // The licence manager always refuses and never moves on to the main app, so the tests
        // start it by hand.
        boot();
        return open();
    }

    static midMain open() {
        midlet.constructorMainApp();
        midlet.startMainApp();
        waitFor("the menu", () -> current() == midlet.menu);
        return midlet;
    }

    // a game of that level and mode, started as the mode page starts it
    static void play(int level, int mode) {
        // This skips the level and mode pages: the level and mode are set directly, and then the
        // play state is entered.
        LevelProgress.setCurrentLevel(level);
        LevelProgress.setCurrentMode(mode);
        midlet.showState(GameUtil.statePlay, MainCanvas.STATE_PLAYING);
        waitFor("the game", () -> current() == midlet.game && GameUtil.gameState == GameUtil.statePlay);
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    // a tap on the current canvas, through the emulator's event queue (a press that ends the
    // MIDlet may take its display away before the release is sent)
    static void tap(int x, int y) {
        DisplayAccess screen = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        screen.pointerPressed(x, y);
        screen.pointerReleased(x, y);
        // This gives the event queue time to handle the tap before the caller checks its effect.
        sleep(300);
    }

    // the preview of thumbnail i on a page of three (level, mode, pause), once it has slid in
    static void choose(int i) {
        // The thumbnails sit at x 40 and y 80, 160 and 240. The preview takes 2.5 s to slide in,
        // and a tap at the centre opens it.
        tap(40, 80 + 80 * i);
        sleep(2500);
        tap(200, 160);
    }

    static void waitFor(String what, BooleanSupplier done) {
        // That is 500 polls 20 ms apart, about the 10 s in the failure message, plus the time the
        // checks take.
        for (int i = 0; i < 500; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            sleep(20);
        }
        fail("no " + what + " within 10 s");
    }

    static Object field(Object owner, String name) {
        try {
            // A Class as the owner reads a static field with a null receiver. getDeclaredField
            // only finds fields declared on that exact class.
            Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner instanceof Class ? null : owner);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become test failures rather than errors.
            throw new AssertionError(e);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
