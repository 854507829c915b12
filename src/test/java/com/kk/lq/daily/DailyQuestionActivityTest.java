/*
 * Robolectric tests for the daily question screen. Setup opens the home screen and lets
 * DailyQuestionActivity.start build the launch intent. It then creates the activity from that same
 * intent, so both tests read the very question the screen shows. The four option views are sorted
 * into one accepted answer and a rejected one by checking each label against that question. The
 * tests then move the main looper clock in set steps with idleFor to reach the timed stages, and
 * check hints, the daily timer, option backgrounds and whether the screen is finishing.
 */
package com.kk.lq.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.kk.lq.dialog.DailyDialog;
import com.kk.lq.home.HomeActivity;
import com.kk.lq.level.Question;
import com.kk.lq.progress.GameManager;
import com.kk.lq.view.OptionView;
import com.veltetor.app.App;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DailyQuestionActivityTest {
    private DailyQuestionActivity activity;
    private Question question;
    /**
     * right is the option the question accepts; wrong ends up as the last rejected of the four,
     * since each rejected option overwrites it.
     */
    private OptionView right, wrong;

    @Before
    public void openDailyQuestion() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DailyQuestionActivity.start(home, App.getInstance().pickRandomQuestion());
        // Robolectric does not really launch the started activity; it records the intent, which is
        // caught here and reused to build the screen.
        Intent intent = shadowOf(home).getNextStartedActivity();
        question = intent.getParcelableExtra("question");
        activity = Robolectric.buildActivity(DailyQuestionActivity.class, intent).setup().get();
        // Runs whatever is already due at the current clock time without moving it, so work posted
        // for time zero is done before the option labels are read.
        idleFor(0);
        for (int id : new int[]{R.id.option1, R.id.option2, R.id.option3, R.id.option4}) {
            OptionView option = activity.findViewById(id);
            if (question.checkAnswer(option.getText().toString())) right = option;
            else wrong = option;
        }
    }

    /**
     * Advances the paused main looper clock by ms and runs every task due by then; with 0 it runs
     * only what is already due.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Compares constant states because getDrawable returns a fresh drawable on each call;
     * drawables from the same resource share one constant state, while the drawables themselves
     * never compare equal.
     */
    private static boolean shows(OptionView option, int drawableId) {
        return option.getBackground().getConstantState()
                .equals(option.getContext().getDrawable(drawableId).getConstantState());
    }

    @Test
    public void rightAnswerGivesTenHintsAndDailyDialogThenCloses() {
        // Frames follow the looper clock, as on a phone; otherwise the dialog's endless shine
        // animation restarts within one idle() forever.
        ShadowChoreographer.setPaused(true);
        right.performClick();
        idleFor(600);
        idleFor(20); // the dialog, shown at 500 ms, lays out on the next frame
        // 30 is the starting 20, the count the wrong-answer test keeps, plus the ten the right
        // answer grants.
        assertEquals(30, GameManager.getInstance().getHints());
        assertFalse(GameManager.getInstance().getGameState().isDailyReady());
        assertTrue(shows(right, R.drawable.bg_option_correct));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DailyDialog);
        assertFalse(activity.isFinishing());

        // The shine view is kept so its rotation can still be read after the dialog is closed.
        View shine = dialog.findViewById(R.id.iv_shining);
        dialog.findViewById(R.id.btn_ok).performClick();
        idleFor(100);
        assertTrue(activity.isFinishing());
        // Once the dialog is closed its shine stops turning.
        float angle = shine.getRotation();
        // The clock moves a full second while frames follow it, so an unchanged angle means the
        // rotation no longer runs.
        idleFor(1000);
        assertEquals(angle, shine.getRotation(), 0f);
    }

    @Test
    public void wrongAnswerIsMarkedShowsTheRightOneShakesAndCloses() {
        wrong.performClick();
        idleFor(0);
        assertTrue(shows(wrong, R.drawable.bg_option_incorrect));
        assertTrue(shows(right, R.drawable.bg_option_correct));
        // A wrong answer grants nothing, yet the daily timer is spent all the same.
        assertEquals(20, GameManager.getInstance().getHints());
        assertFalse(GameManager.getInstance().getGameState().isDailyReady());
        assertFalse(activity.isFinishing());

        // It closes 400 ms after the shake ends.
        idleFor(500);
        // 500 ms covers the rest of the shake plus that 400 ms delay.
        assertTrue(activity.isFinishing());
    }
}
