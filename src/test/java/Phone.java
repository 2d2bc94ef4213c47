import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts fifties in MicroEmulator with no window, one MIDlet per test class (each
 * class runs in a JVM of its own), presses keys through the emulator's display and reads the
 * Sound stand-in's lines from standard output.
 */
public abstract class Phone {

    // The placeholder sounds differ in size, so the stand-in's line tells which one plays.
    static final String CLICK = "play 5 bytes", INTRO = "play 6 bytes", OUT = "play 7 bytes",
            OVER = "play 8 bytes", SIX = "play 9 bytes";
    static final int LEFT_SOFT = -6, RIGHT_SOFT = -7;

    static final StringBuffer out = new StringBuffer();
    static fifties m;

    @BeforeClass
    public static void startMIDlet() throws Exception {
        final PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                out.append((char) b);
                console.write(b);
            }
        }, true));
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "fifties"});
        await(() -> MIDletBridge.getCurrentMIDlet() instanceof fifties);
        m = (fifties) MIDletBridge.getCurrentMIDlet();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(5);
        }
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(m).getDisplayAccess();
    }

    static Displayable shown() {
        return Display.getDisplay(m).getCurrent();
    }

    /**
     * Runs on the emulator's event thread, the one that delivers keys and paints, and waits for
     * it. MicroEmulator's key mapping is not safe to call from two threads at once.
     */
    static void onEventThread(final Runnable task) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(m).callSerially(() -> {
            try {
                task.run();
            } finally {
                done.countDown();
            }
        });
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("event thread stuck");
        }
    }

    /** Presses a game action (Canvas.FIRE, Canvas.UP, ...) as the shown canvas maps it. */
    static void press(final int gameAction) throws InterruptedException {
        final int[] code = new int[1];
        onEventThread(() -> code[0] = ((Canvas) shown()).getKeyCode(gameAction));
        key(code[0]);
    }

    /** Presses a key and waits until the shown canvas has handled it. */
    static void key(int keyCode) throws InterruptedException {
        display().keyPressed(keyCode);
        onEventThread(() -> { });
    }

    /** Waits for the next timer tick or two. */
    static void tick() throws InterruptedException {
        Thread.sleep(250);
    }

    /** Takes and clears what was printed since the last call. */
    static String printed() {
        synchronized (out) {
            String text = out.toString();
            out.setLength(0);
            return text;
        }
    }

    /** Paints the shown screen once more and returns the strings it draws, one a line. */
    static String screen() throws InterruptedException {
        final StringBuilder text = new StringBuilder();
        final Graphics recorder = new Graphics() {
            public void drawString(String s, int x, int y, int anchor) { text.append(s).append('\n'); }
            public void drawImage(Image img, int x, int y, int anchor) { }
            public void drawRegion(Image img, int xs, int ys, int w, int h, int t, int x, int y, int a) { }
            public void drawRect(int x, int y, int w, int h) { }
            public void drawLine(int x1, int y1, int x2, int y2) { }
            public void fillRect(int x, int y, int w, int h) { }
            public void fillArc(int x, int y, int w, int h, int start, int arc) { }
            public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) { }
            public void setColor(int rgb) { }
            public void setColor(int r, int g, int b) { }
            public int getColor() { return 0; }
            public void setFont(Font font) { }
        };
        onEventThread(() -> display().paint(recorder));
        return text.toString();
    }

    /** From the splash or the game-over screen, goes on to the menu, highlight on the first row. */
    static void toMenu() throws InterruptedException {
        await(() -> m.state == 1 && m.introReady == 5 || m.state == 2 || shown() == m.gameover);
        if (m.state != 2 || shown() == m.gameover) {
            press(Canvas.FIRE);
        }
        await(() -> m.state == 2 && shown() == m.intro);
        highlight(1);
    }

    static void highlight(int row) throws InterruptedException {
        while (m.selectno != row) {
            press(Canvas.DOWN);
            await(() -> m.down == 0);
        }
    }

    /** Moves the menu highlight to a row and picks it with FIRE. */
    static void choose(int row) throws InterruptedException {
        highlight(row);
        press(Canvas.FIRE);
        await(() -> m.fire == 0);
    }
}
