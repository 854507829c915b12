/*
 * Checks under Robolectric that the statistics dialog opened from the home screen shows figures
 * matching progress recorded through GameManager. The test records answers and hint spending
 * first, clicks the statistics button, idles the main looper, then reads the text views of the
 * latest dialog's decor view. The helpers read a TextView by id and gather ModeStatisticsView
 * rows.
 */
package com.kk.lq.statistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.kk.lq.home.HomeActivity;
import com.kk.lq.progress.GameManager;
import com.kk.lq.view.ModeStatisticsView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StatisticsDialogTest {
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first in child order, so the list follows layout order; it stops at a
     * ModeStatisticsView and does not search inside it.
     */
    private static void collectModeViews(View view, List<ModeStatisticsView> out) {
        if (view instanceof ModeStatisticsView) out.add((ModeStatisticsView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectModeViews(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void statisticsShowTheFiveFiguresAndOneRowPerMode() {
        GameManager manager = GameManager.getInstance();
        // Records 25 answers in mode 999 and one in mode 2, so the expected totals are 25 + 1 = 26
        // solved and 3 + 1 = 4 hints.
        for (int i = 0; i < 25; i++) manager.checkAnswer(999, 0, i);
        manager.checkAnswer(2, 0, 0);
        manager.spendHints(999, 3);
        manager.spendHints(2, 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_statistics).performClick();
        // Runs the posted work so the dialog exists before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        assertEquals("26/1010", text(root, R.id.tv_solved));
        assertEquals("4", text(root, R.id.tv_hint_used));
        assertEquals("8", text(root, R.id.tv_user_level));
        assertEquals("25", text(root, R.id.tv_user_score));
        assertEquals("1", text(root, R.id.tv_current_streak));

        List<ModeStatisticsView> modes = new ArrayList<>();
        collectModeViews(root, modes);
        assertEquals(4, modes.size());
        String[] titles = {"Standard Levels", "Retro Levels", "Scrambled Levels", "Expert Levels"};
        // The first row is expected to carry mode 999's 25 solved and 3 hints, and the last row
        // mode 2's 1 and 1.
        String[] solved = {"25/650", "0/90", "0/90", "1/90"};
        String[] hintsUsed = {"3", "0", "0", "1"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], text(modes.get(i), R.id.tv_title));
            assertEquals(solved[i], text(modes.get(i), R.id.tv_solved));
            assertEquals(hintsUsed[i], text(modes.get(i), R.id.tv_hint_used));
        }
        assertEquals("1", text(modes.get(0), R.id.tv_level_complete));
    }
}
