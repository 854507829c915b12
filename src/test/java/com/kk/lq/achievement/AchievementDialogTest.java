/*
 * Robolectric test of the achievement dialog opened from the badge container. It seeds progress
 * through GameManager, checks each row's icon, title and count, and checks that a dismissed tip
 * stays hidden in a freshly built dialog. A mission page built from an attribute set must open the
 * same kind of dialog from its own badge container.
 */
package com.kk.lq.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.kk.lq.content.MissionPage;
import com.kk.lq.home.HomeActivity;
import com.kk.lq.progress.GameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AchievementDialogTest {
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idles the main looper so work the click posted runs before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog openBadge(HomeActivity home) {
        home.findViewById(R.id.container_badge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Checks one row by the drawable resource its icon was created from, plus its title and info
     * text.
     */
    private static void assertRow(View row, int iconId, String title, String info) {
        assertEquals(iconId, shadowOf(((ImageView) row.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(info, ((TextView) row.findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void badgeListsFourAchievementsAndADismissedTipStaysHidden() {
        for (int group = 0; group < 6; group++) {
            // Solves all 15 logos of groups 0 to 5 in mode 0, which the badge then shows as Retro
            // Levels at 6/6.
            for (int i = 0; i < 15; i++) GameManager.getInstance().checkAnswer(0, group, i);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog dialog = openBadge(home);
        RecyclerView list = dialog.findViewById(R.id.data_list);
        // getChildCount counts only rows that were laid out, which is why the tall h1000dp screen
        // is needed to see all four.
        assertEquals(4, list.getChildCount());
        assertRow(list.getChildAt(0), R.drawable.ic_achievement_normal_lock, "Standard Levels", "0/26");
        assertRow(list.getChildAt(1), R.drawable.ic_achievement_retro_unlock, "Retro Levels", "6/6");
        assertRow(list.getChildAt(2), R.drawable.ic_achievement_scrambled_lock, "Scrambled Levels", "0/6");
        assertRow(list.getChildAt(3), R.drawable.ic_achievement_expert_lock, "Expert Levels", "0/6");

        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_achievement_tip).getVisibility());
        click(dialog, R.id.btn_dismiss);
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_achievement_tip).getVisibility());
        click(dialog, R.id.iv_close);
        assertFalse(dialog.isShowing());
        Dialog later = openBadge(home);
        // Each open builds a new dialog, so a hidden tip here must come from stored state, not
        // from the old dialog's views.
        assertNotSame(dialog, later);
        assertEquals(View.GONE, later.findViewById(R.id.ll_achievement_tip).getVisibility());

        // A mission page inflated from a layout opens the dialog too.
        MissionPage page = new MissionPage(home, Robolectric.buildAttributeSet().build());
        ((ViewGroup) home.findViewById(android.R.id.content)).addView(page);
        page.findViewById(R.id.container_badge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog fromLayout = ShadowDialog.getLatestDialog();
        // A different dialog from the earlier one, so the page opened its own rather than showing
        // the old one again.
        assertNotSame(later, fromLayout);
        assertTrue(fromLayout instanceof AchievementDialog && fromLayout.isShowing());
    }
}
