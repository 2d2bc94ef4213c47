/*
 * Checks that the menu's last row, reached by wrapping UP from the first, ends the MIDlet and
 * leaves state at 7.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends Phone {

    @Test
    public void exitEndsTheMIDlet() throws Exception {
        toMenu();
        press(Canvas.UP);
        await(() -> m.selectno == 7);
        press(Canvas.FIRE);
        await(() -> MIDletBridge.getCurrentMIDlet() != m);
        assertEquals(7, m.state);
    }
}
