/*
 * Drives the settings dialog from the home screen. tapSetting opens it, taps an entry, checks the
 * dialog closed and returns the newest dialog. The tests follow the rate, report and close entries
 * and the reset confirmation through to their intents or saved state.
 */
package com.kk.lq.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.kk.lq.home.HomeActivity;
import com.kk.lq.progress.GameManager;
import com.kk.lq.progress.PuzzleProgress;
import com.kk.lq.view.LikeUsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingDialogTest {
    private HomeActivity home;

    @Before
    public void startHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the settings from the home screen and taps one of its entries. */
    private Dialog tapSetting(int id) {
        home.findViewById(R.id.btn_settings).performClick();
        idle();
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(id).performClick();
        idle();
        assertFalse(settings.isShowing());
        // Returns the dialog the entry opened, or the settings dialog itself when the entry opened
        // none.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateUsOpensTheMarketAndReportWritesAMail() {
        Dialog rate = tapSetting(R.id.set_like_us);
        assertTrue(((ViewGroup) rate.findViewById(R.id.rl_content)).getChildAt(0) instanceof LikeUsView);
        rate.findViewById(R.id.btn_right).performClick();
        Intent market = shadowOf(home).getNextStartedActivity();
        // The market link is built from the app's own package name.
        assertEquals("market://details?id=" + home.getPackageName(), market.getDataString());
        idle();

        tapSetting(R.id.set_report);
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // On a device with no email app the tap only closes the settings.
        shadowOf(home.getApplication()).checkActivities(true);
        tapSetting(R.id.set_report);

        tapSetting(R.id.iv_close);
    }

    @Test
    public void resetGameAfterConfirmPutsProgressAndHintsBackToTheStart() {
        GameManager manager = GameManager.getInstance();
        manager.checkAnswer(999, 0, 0);
        manager.addHints(7);
        manager.getGameState().startQuarterTimer();
        idle();

        Dialog confirm = tapSetting(R.id.set_reset);
        confirm.findViewById(R.id.btn_right).performClick();
        idle();
        PuzzleProgress state = manager.getGameState();
        assertEquals(20, state.getHints());
        assertEquals(0, state.countDoneAll());
        assertTrue(state.isQuarterReady());
        // The home screen's hint counter must already read 20 without the activity being
        // recreated.
        TextView hintCounter = home.findViewById(R.id.mtv_hint).findViewById(R.id.tv_hint);
        assertEquals("20", hintCounter.getText().toString());
    }
}
