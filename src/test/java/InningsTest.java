/*
 * Drives innings from the menu through the emulator and checks targets, scoring brackets, outs,
 * pause, sound and the stored fastest records. Each test starts on the menu through onMenu, and
 * endInnings ends any innings still on the game canvas, so the next test can reach the menu again.
 * The helpers newInnings, deliver, settle and outNow set fields of the running MIDlet on the event
 * thread between key presses. They pin the bowling spot, the ball index and the selector, so each
 * delivery's result is fixed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class InningsTest extends Phone {

    @Before
    public void onMenu() throws Exception {
        toMenu();
    }

    /** Ends an innings still on through the game's own out path. */
    @After
    public void endInnings() throws Exception {
        if (shown() == m.gameCanvas) {
            outNow();
        }
    }

    /** From the menu's first row, through Select Game, to an innings with LEFT or RIGHT. */
    static void newInnings(int targetKey) throws InterruptedException {
        choose(1);
        await(() -> shown() == m.gameCanvas);
        assertTrue(screen().startsWith("Select Game\n"));
        press(targetKey);
        // The target key has been handled once stage reads 1, the same value outNow sets before it
        // forces an out.
        assertEquals(1, m.stage);
    }

    /**
     * Forces an out: on the event thread it clears checkPause and sets stage and bold to 1, then
     * waits up to ten seconds for the game-over screen; it expects an innings on the game canvas,
     * as endInnings checks.
     */
    static void outNow() throws InterruptedException {
        onEventThread(() -> {
            m.checkPause = false;
            m.stage = 1;
            m.bold = 1;
        });
        await(() -> shown() == m.gameover);
    }

    /** Bowls one ball at spot 0, freezes the selector at bally and hits at drawn ball point 3. */
    static void deliver(final int bally) throws InterruptedException {
        // The first FIRE bowls, and tballs growing by one shows the press reached an innings in
        // play.
        final int balls = m.tballs;
        press(Canvas.FIRE);
        assertEquals(balls + 1, m.tballs);
        // Pins the bowling spot to 0 and restarts the ball's drawn points at 0, so the hit below
        // lands at the same point every time.
        onEventThread(() -> {
            m.ranspot = 0;
            m.ballBase = m.ballIndex = 0;
        });
        press(Canvas.FIRE);
        assertEquals(1, m.shot);
        // The selector is set and left for a tick, and the equality check shows it stayed frozen
        // at bally instead of moving on.
        onEventThread(() -> m.bally = bally);
        tick();
        assertEquals(bally, m.bally);
        // Waits for the ball to be three points past its base before the swing, which sets stroke
        // to 1.
        await(() -> m.ballIndex == m.ballBase + 3);
        press(Canvas.FIRE);
        assertEquals(1, m.stroke);
    }

    /** Settles one delivery's runs in one frame painted by hand while the game is paused. */
    static int settle(final int bally, final int od) throws InterruptedException {
        // One delivery's worth of state: total cleared and lastBallRuns and scoreTimer at 1, so
        // the single paint that screen() does adds just this ball's runs, e.g. settle(119, 0)
        // returns 2.
        onEventThread(() -> {
            m.total = 0;
            m.lastBallRuns = 1;
            m.scoreTimer = 1;
            m.bally = bally;
            m.od = od;
        });
        screen();
        return m.total;
    }

    @Test
    public void selectGameSetsTargetFiftyWithLeftAndHundredWithRight() throws Exception {
        newInnings(Canvas.LEFT);
        assertEquals(50, m.targetRuns);
        // The first innings must end and the menu be reached again before Select Game can be shown
        // a second time.
        outNow();
        toMenu();
        newInnings(Canvas.RIGHT);
        assertEquals(100, m.targetRuns);
    }

    @Test
    public void aShotOnDrawnBallPointsTwoToFiveScoresByTheFrozenSelector() throws Exception {
        newInnings(Canvas.LEFT);
        // Discards earlier output, so the CLICK check sees only sounds from this delivery.
        printed();
        deliver(120);
        // Once the click ends and scoreTimer passes 2 the runs are in; bally 120 lies in the
        // 119-130 bracket, worth 2.
        await(() -> m.click == 0 && m.scoreTimer > 2);
        assertEquals(2, m.total);
        assertEquals(1, m.tballs);
        assertTrue(printed().contains(CLICK));
    }

    @Test
    public void aBallAtAMiddleSpotWithNoStrokeIsOutAndStoresNoRecord() throws Exception {
        newInnings(Canvas.LEFT);
        printed();
        press(Canvas.FIRE);
        // Bowls with no swing, pinning spot 4 and ball index 32, and the ball then ends the
        // innings with the OUT and OVER sounds.
        onEventThread(() -> {
            m.ranspot = 4;
            m.ballBase = m.ballIndex = 32;
        });
        await(() -> shown() == m.gameover);
        String sounds = printed();
        assertTrue(sounds.contains(OUT));
        assertTrue(sounds.contains(OVER));
        assertEquals("You Are OUT!\n", screen());
        // An out stores nothing, so the fastest-50 record read back is still 0.
        assertEquals(0, m.HighScoreDisplayDB());
    }

    @Test
    public void reachingTheTargetShowsRunsAndBallsAndStoresTheRecord() throws Exception {
        newInnings(Canvas.LEFT);
        // One run and one ball short: deliver(106) scores 1 (bracket 106-118) with the 30th ball,
        // giving 50 in 30, stored as the fastest 50.
        onEventThread(() -> {
            m.total = 49;
            m.tballs = 29;
        });
        deliver(106);
        await(() -> shown() == m.gameover);
        assertEquals("You Scored 50 Runs\nIn 30 Balls\n", screen());
        assertEquals(30, m.HighScoreDisplayDB());
    }

    @Test
    public void fromGameOverBothKeysLeadToPlayAgainAndTheNextInningsStartsAtZero() throws Exception {
        newInnings(Canvas.LEFT);
        deliver(106);
        outNow();
        // From game over the left soft key here, and FIRE below, both lead to the menu with Play
        // Again in its first row.
        key(LEFT_SOFT);
        await(() -> shown() == m.intro && m.state == 2);
        assertTrue(screen().startsWith("Play Again\n"));
        newInnings(Canvas.RIGHT);
        // The Runs and Balls lines read 0 even though the last innings had scored, so a new
        // innings starts from zero.
        assertTrue(screen().startsWith("Runs: 0\nBalls: 0\n"));
        outNow();
        press(Canvas.FIRE);
        await(() -> shown() == m.intro && m.state == 2);
        assertTrue(screen().startsWith("Play Again\n"));
    }

    @Test
    public void pauseHoldsTheBowlerAndLeftSoftKeyLeavesToContinue() throws Exception {
        newInnings(Canvas.LEFT);
        // The right soft key pauses, FIRE while paused must not bowl, and a second press clears
        // checkPause so FIRE bowls again.
        key(RIGHT_SOFT);
        assertTrue(screen().endsWith("Game Paused\n"));
        press(Canvas.FIRE);
        assertEquals(0, m.tballs);
        key(RIGHT_SOFT);
        assertFalse(m.checkPause);
        press(Canvas.FIRE);
        assertEquals(1, m.tballs);
        // Leaving for the menu offers Continue2play, and FIRE returns to the same innings with its
        // ball count and target kept.
        key(LEFT_SOFT);
        await(() -> shown() == m.intro && m.state == 2);
        assertTrue(screen().startsWith("Continue2play\n"));
        press(Canvas.FIRE);
        await(() -> shown() == m.gameCanvas);
        assertEquals(1, m.tballs);
        assertEquals(50, m.targetRuns);
    }

    @Test
    public void aShotLeftForTheMenuEndsAndScoresOnContinue() throws Exception {
        newInnings(Canvas.LEFT);
        deliver(106);
        key(LEFT_SOFT);
        await(() -> shown() == m.intro && m.state == 2);
        // Four seconds pass on the menu while the shot is unfinished; after Continue it still
        // settles and scores 1 from bally 106.
        Thread.sleep(4000);
        press(Canvas.FIRE);
        await(() -> shown() == m.gameCanvas);
        await(() -> m.click == 0 && m.scoreTimer > 2);
        assertEquals(1, m.total);
    }

    @Test
    public void soundOffSilencesAFinishedGameAndStaysOffUntilSoundOn() throws Exception {
        // Row 4 toggles sound and the menu label shows which way it is; while off, ending an
        // innings prints no play line.
        choose(4);
        assertTrue(screen().contains("Sound(off)\n"));
        toMenu();
        newInnings(Canvas.LEFT);
        printed();
        outNow();
        assertFalse(printed().contains("play"));
        toMenu();
        assertTrue(screen().contains("Sound(off)\n"));
        choose(4);
        assertTrue(screen().contains("Sound(on)\n"));
        toMenu();
        newInnings(Canvas.LEFT);
        printed();
        outNow();
        tick();
        String sounds = printed();
        assertTrue(sounds.contains(OUT));
        assertTrue(sounds.contains(OVER));
    }

    @Test
    public void frozenSelectorBracketsGiveOneTwoThreeThenFourOrSix() throws Exception {
        newInnings(Canvas.LEFT);
        // Pausing keeps the timer from changing the fields settle sets, so each call scores
        // through its one hand-painted frame.
        key(RIGHT_SOFT);
        // Pairs of bally and expected runs at each bracket's edges: 106-118 give 1, 119-130 give
        // 2, 131-141 give 3.
        int[][] brackets = {{106, 1}, {118, 1}, {119, 2}, {130, 2}, {131, 3}, {141, 3}};
        for (int[] bracket : brackets) {
            assertEquals(bracket[1], settle(bracket[0], 0));
        }
        printed();
        // From 142 the result varies; thirty tries must show both 4 and 6, and each six must print
        // one SIX line, counted by splitting the output with limit -1.
        Set<Integer> top = new HashSet<Integer>();
        int sixes = 0;
        for (int i = 0; i < 30; i++) {
            int runs = settle(142, 0);
            top.add(runs);
            sixes += runs == 6 ? 1 : 0;
        }
        assertEquals(new HashSet<Integer>(Arrays.asList(4, 6)), top);
        assertEquals(sixes, printed().split(SIX, -1).length - 1);
        // A delivery that went through counts 40-41 (od 1) scores 4 at the top.
        for (int i = 0; i < 10; i++) {
            assertEquals(4, settle(152, 1));
        }
    }

    @Test
    public void recordIsReplacedOnlyByFewerBallsOrWhenNoneIsStored() throws Exception {
        // Reaching 100 in 130 balls with no record stored sets the fastest 100 to 130, and
        // highscorecheck turning false marks the check as done.
        newInnings(Canvas.RIGHT);
        onEventThread(() -> {
            m.total = 100;
            m.tballs = 130;
            m.scoreTimer = 19;
        });
        await(() -> shown() == m.gameover && !m.highscorecheck);
        assertEquals(130, m.HighScoreDisplayDB100());
        // Rows of target, balls and the record expected afterwards: 140 leaves 130, 60 replaces
        // it, then the empty fastest 50 takes 20 and 25 keeps 20.
        int[][] tries = {{100, 140, 130}, {100, 60, 60}, {50, 20, 20}, {50, 25, 20}};
        for (final int[] t : tries) {
            onEventThread(() -> {
                m.targetRuns = t[0];
                m.tballs = t[1];
                // Setting highscorecheck and painting once runs the record check again with these
                // values.
                m.highscorecheck = true;
            });
            screen();
            assertEquals(t[2], t[0] == 50 ? m.HighScoreDisplayDB() : m.HighScoreDisplayDB100());
        }
    }
}
