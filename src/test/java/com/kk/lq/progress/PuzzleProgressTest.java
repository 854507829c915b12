package com.kk.lq.progress;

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
        PrefsHelper.getInstance().putLong2("account", "ts_15min", now + quarterMs);
        PrefsHelper.getInstance().putLong2("account", "ts_daily", now + dailyMs);
        PuzzleProgress state = GameManager.getInstance().getGameState();
        state.load2();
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
        assertTrue(state.formatQuarterRemaining().matches("1[45]:\\d\\d"));

        deadlinesIn(754_500, 3_725_500);
        assertEquals("12:34", state.formatQuarterRemaining());
        assertEquals("01:02:05", state.formatDailyRemaining());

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
        manager.finishQuestion(999, 2);
        manager.finishQuestion(1, 3);
        manager.getGameState().startQuarterTimer();
        manager.attach(App.getInstance());
        PuzzleProgress state = manager.getGameState();
        assertEquals(15, state.getHints());
        assertEquals(2, state.getHintCost(999));
        assertEquals(3, state.getHintCost(1));
        assertEquals(5, state.getTotalHints());

        final int[] told = {0};
        manager.addObserver(new Observer<PuzzleProgress>() {
            @Override
            public void onUpdate(PuzzleProgress progress) {
                told[0]++;
            }
        });
        manager.refresh();
        assertEquals(2, told[0]);
        manager.attach(App.getInstance());
        state = manager.getGameState();
        assertEquals(20, state.getHints());
        assertEquals(0, state.getTotalHints());
        assertEquals(0, state.countDoneAll());
        assertTrue(state.isQuarterReady());
    }
}
