/*
 * Tests PuzzleProgress, partly through the GameManager singleton and its saved prefs, and partly
 * on a private instance. The timer test writes deadlines straight into prefs and reloads them to
 * check readiness and the remaining-time text. The hint test checks per-mode hint costs and the
 * full wipe. The score tests build solved and hint-used logos and check unlock thresholds, counts
 * and the lists of newly affordable levels.
 */
package com.kk.lq.progress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltetor.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.qq.alib.core.PrefsHelper;
import org.qq.alib.presenter.Observer;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PuzzleProgressTest {
    /** Saves both deadlines at the given distance from now and reloads them. */
    private static PuzzleProgress deadlinesIn(long quarterMs, long dailyMs) {
        long now = System.currentTimeMillis();
        PrefsHelper.getInstance().putLong("account", "ts_15min", now + quarterMs);
        PrefsHelper.getInstance().putLong("account", "ts_daily", now + dailyMs);
        // The singleton's state object is returned, so the state variable the caller already holds
        // sees the reloaded deadlines too.
        PuzzleProgress state = GameManager.getInstance().getGameState();
        state.loadFromPrefs();
        return state;
    }

    @Test
    public void timersFormatTheTimeLeftAndAreReadyOnceItRunsOut() {
        PuzzleProgress state = GameManager.getInstance().getGameState();
        assertTrue(state.isQuarterReady());
        assertTrue(state.isDailyReady());
        state.startQuarterTimer();
        state.updateDaily();
        assertFalse(state.isQuarterReady());
        assertFalse(state.isDailyReady());
        // A timer just started reads 15:00 or 14:59 depending on the milliseconds already gone,
        // hence the pattern.
        assertTrue(state.formatQuarterRemaining().matches("1[45]:\\d\\d"));

        // 754,500 ms is 12 min 34.5 s, shown truncated as 12:34; 3,725,500 ms is 1 h 2 min 5.5 s,
        // shown as 01:02:05.
        deadlinesIn(754_500, 3_725_500);
        assertEquals("12:34", state.formatQuarterRemaining());
        assertEquals("01:02:05", state.formatDailyRemaining());

        // Deadlines 1 ms in the past count as ready and format as empty text.
        deadlinesIn(-1, -1);
        assertTrue(state.isQuarterReady());
        assertTrue(state.isDailyReady());
        assertEquals("", state.formatQuarterRemaining());
        assertEquals("", state.formatDailyRemaining());
    }

    @Test
    public void spentHintsAreCountedPerModeAndResetClearsEverythingSaved() {
        GameManager manager = GameManager.getInstance();
        manager.checkAnswer(999, 0, 0);
        manager.spendHints(999, 2);
        manager.spendHints(1, 3);
        manager.getGameState().startQuarterTimer();
        manager.attach(App.getInstance());
        PuzzleProgress state = manager.getGameState();
        // Starting 20 minus the 2 and 3 spent leaves 15; the costs stay split by mode and add up
        // to 5 used.
        assertEquals(15, state.getHints());
        assertEquals(2, state.getHintCost(999));
        assertEquals(3, state.getHintCost(1));
        assertEquals(5, state.getHintsUsed());

        final int[] told = {0};
        manager.addObserver(new Observer<PuzzleProgress>() {
            @Override
            public void onUpdate(PuzzleProgress progress) {
                told[0]++;
            }
        });
        // The test expects refresh to leave the observer told twice and to wipe what is saved, so
        // the next attach loads the starting values.
        manager.refresh();
        assertEquals(2, told[0]);
        manager.attach(App.getInstance());
        state = manager.getGameState();
        assertEquals(20, state.getHints());
        assertEquals(0, state.getHintsUsed());
        assertEquals(0, state.countDoneAll());
        assertTrue(state.isQuarterReady());
    }

    /**
     * JUnit makes a new test instance per test, so each test below starts from an empty progress
     * of its own, apart from the singleton.
     */
    private final PuzzleProgress progress = new PuzzleProgress();

    @Test
    public void standardScoreCountsSolvedLogosOfFinishedLevels() {
        assertTrue(progress.isGroupUnlocked(999, 1));
        assertFalse(progress.isGroupUnlocked(999, 2));
        for (int i = 0; i < 25; i++) {
            // Logo 3 is marked hint-used and the other 24 are solved, so level 0 is finished.
            if (i == 3) progress.hintLevel(999, 0, i); else progress.solveLevel(999, 0, i);
        }
        for (int i = 0; i < 24; i++) progress.solveLevel(999, 1, i);
        // Level 1 is finished (one logo hint-used), level 2 still has an open logo.
        assertEquals(24, progress.countUnlockedLevels());
        assertFalse(progress.isGroupComplete(999, 0));
        assertEquals(24, progress.findFirstEmpty(999, 1));
        assertEquals(0, progress.countEmptyInType(999, 0));
        assertTrue(progress.solveLevel(999, 0, 3));
        // Solving a logo that is already solved returns false.
        assertFalse(progress.solveLevel(999, 0, 3));
        progress.hintLevel(999, 0, 3);
        assertTrue(progress.isGroupComplete(999, 0));
        assertEquals(1, progress.countCompletedGroupsOfType(999));
        assertEquals(25, progress.countUnlockedLevels());
        // Score 25 is still below the 30 that index 2 needs.
        assertFalse(progress.isGroupUnlocked(999, 2));
        progress.solveLevel(999, 1, 24);
        // Finishing level 1 adds its 25, so score 50 opens index 3 but not index 4.
        assertTrue(progress.isGroupUnlocked(999, 3));
        assertFalse(progress.isGroupUnlocked(999, 4));
        assertTrue(progress.hasEnoughTotalStars(0));
        assertFalse(progress.hasEnoughTotalStars(1));
        // Reached since a score of 25: levels 3 (30) and 4 (50); since 5: retro (50) and daily (10).
        assertArrayEquals(new int[]{2, 3}, progress.listAffordableByType(999, 25));
        // Modes whose unlock score lies in the range from 5 up to 25 are affordable: retro at 50
        // is missing from that range, so index 0 here comes from its threshold being passed since
        // 5 by the full current score of 50, and daily at 10 gives index 4, while 150 is not
        // reached.
        assertArrayEquals(new int[]{0, 4}, progress.listAffordableLevels(5));
    }

    @Test
    public void bonusModesCountTheirOwnLevels() {
        for (int i = 0; i < 15; i++) {
            progress.solveLevel(1, 0, i);
            progress.solveLevel(1, 1, i);
            progress.solveLevel(2, 0, i);
        }
        // 30 is the number of logos solved in mode 1, two levels of 15, while 2 counts the
        // completed levels.
        assertEquals(30, progress.countCompleteGroupsOfType(1));
        assertEquals(2, progress.countCompletedGroupsOfType(1));
        assertEquals(15, progress.countCompleteGroupsOfType(2));
        assertEquals(0, progress.countCompleteGroupsOfType(0));
        // Mode 1 scores 30, which reaches index 3 but not index 4; mode 2 scores 15, below the 20
        // index 2 needs; mode 0 scores 0 and only reaches index 1.
        assertTrue(progress.isGroupUnlocked(1, 3));
        assertFalse(progress.isGroupUnlocked(1, 4));
        assertFalse(progress.isGroupUnlocked(2, 2));
        assertTrue(progress.isGroupUnlocked(0, 1));
        assertFalse(progress.isGroupUnlocked(0, 2));
        // Going from 15 to 30 passes the thresholds of indexes 2 (20) and 3.
        assertArrayEquals(new int[]{2, 3}, progress.listAffordableByType(1, 15));
        assertArrayEquals(new int[0], progress.listAffordableByType(0, 0));
        // Counts unlocked indexes from 0: 0 to 3 for mode 1 and 0 to 1 for mode 0.
        assertEquals(4, progress.countUnlockedOfType(1));
        assertEquals(2, progress.countUnlockedOfType(0));
    }
}
