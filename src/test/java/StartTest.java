/*
 * Checks start-up: the loading bar ends on the splash (state 1, introReady 5) with the intro
 * sound, and FIRE opens the menu and stops that sound. Pausing the MIDlet freezes the splash's
 * frame counter, and resuming starts over at state 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class StartTest extends Phone {

    @Test
    public void loadingBarLeadsToSplashWithIntroSoundAndFireOpensMenu() throws Exception {
        await(() -> m.state == 1 && m.introReady == 5);
        assertTrue(printed().contains(INTRO));
        press(Canvas.FIRE);
        await(() -> m.state == 2 && out.indexOf("stop 6 bytes") >= 0);
        assertTrue(screen().startsWith("Start2Play\nGame2play\n"));
        assertEquals(1, m.selectno);
    }

    @Test
    public void pausedTheSplashStandsStillAndResumedItStartsOverAtTheLoadingBar() throws Exception {
        MIDletAccess host = MIDletBridge.getMIDletAccess(m);
        host.pauseApp();
        host.startApp();
        await(() -> m.state == 1 && m.introReady == 5);
        host.pauseApp();
        tick();
        int frame = m.introcnt;
        // Half a second with introcnt unchanged shows the paused splash is not animating.
        Thread.sleep(500);
        assertEquals(frame, m.introcnt);
        host.startApp();
        assertEquals(0, m.state);
        await(() -> m.state == 1 && m.introReady == 5);
    }
}
