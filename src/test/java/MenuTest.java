/*
 * Checks menu navigation on the intro screen: the highlight wraps between rows 1 and 7 with its y
 * at 32 plus 20 per row, so row 7 sits at 152. The left soft key picks like FIRE, and the help,
 * how-to-play, top-score and about screens open from rows 2, 3, 5 and 6 and return to the menu on
 * FIRE.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

public class MenuTest extends Phone {

    @Before
    public void onMenu() throws Exception {
        toMenu();
    }

    @Test
    public void upAndDownWrapAndLeftSoftKeyPicksLikeFire() throws Exception {
        assertEquals(1, m.selectno);
        press(Canvas.UP);
        await(() -> m.selectno == 7 && m.selecty == 152);
        press(Canvas.DOWN);
        await(() -> m.selectno == 1 && m.selecty == 32);
        press(Canvas.DOWN);
        await(() -> m.selectno == 2 && m.selecty == 52);
        // The left soft key on row 2 opens help (state 3), and pressed again returns to the menu
        // with row 2 still highlighted, so one UP reaches row 1.
        key(LEFT_SOFT);
        await(() -> m.state == 3);
        key(LEFT_SOFT);
        await(() -> m.state == 2);
        press(Canvas.UP);
        await(() -> m.selectno == 1);
    }

    @Test
    public void helpHasTwoPagesTurnedByUpAndDownWithoutMovingTheMenuHighlight() throws Exception {
        choose(2);
        assertEquals(3, m.state);
        assertTrue(screen().startsWith("Game2play \nBreak all the World\n"));
        // UP on the first page and DOWN on the second both stay put, so help has exactly two
        // pages.
        press(Canvas.UP);
        assertEquals(0, m.helpPage);
        press(Canvas.DOWN);
        press(Canvas.DOWN);
        assertEquals(1, m.helpPage);
        assertTrue(screen().startsWith("selecting the middle of\n"));
        press(Canvas.UP);
        press(Canvas.UP);
        assertEquals(0, m.helpPage);
        // The extra DOWN and the ticks check that keys on help never move the menu highlight,
        // which is still row 2 at y 52 after FIRE returns.
        press(Canvas.DOWN);
        tick();
        press(Canvas.FIRE);
        await(() -> m.state == 2);
        tick();
        assertEquals(2, m.selectno);
        assertEquals(52, m.selecty);
    }

    @Test
    public void howToPlayAndAboutOpenAndFireReturns() throws Exception {
        choose(3);
        assertEquals(4, m.state);
        assertTrue(screen().contains("Press FIRE to face the bowler.\n"));
        press(Canvas.FIRE);
        await(() -> m.state == 2);
        choose(6);
        assertEquals(6, m.state);
        assertTrue(screen().startsWith("About\nCopyright"));
        press(Canvas.FIRE);
        await(() -> m.state == 2);
    }

    @Test
    public void topScoreShowsNotYetScoredUntilARecordIsStored() throws Exception {
        choose(5);
        assertEquals("Fastest 50:\nNot Yet Scored\nFastest 100:\nNot Yet Scored\n", screen());
        // Stores both records directly, and the next paint of the top-score screen shows them as
        // In n Balls.
        m.HighScore(23);
        m.HighScore100(61);
        assertEquals("Fastest 50:\nIn 23 Balls\nFastest 100:\nIn 61 Balls\n", screen());
        press(Canvas.FIRE);
        await(() -> m.state == 2);
    }
}
