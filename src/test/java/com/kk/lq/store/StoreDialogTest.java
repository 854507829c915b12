/*
 * Drives each store item from a store dialog opened through the home hint counter and closed after
 * every test. Items change hints, start activities or show tip dialogs, and awaitBuyText waits on
 * real time for the store's timer to redraw a button's text. Prefs and the progress state are set
 * directly to skip waiting for real deadlines. The billing service is primed with a test order
 * before a pack purchase.
 */
package com.kk.lq.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.kk.lq.daily.DailyQuestionActivity;
import com.kk.lq.home.HomeActivity;
import com.kk.lq.iab.PurchaseRegistry;
import com.kk.lq.iab.billing.BillingService;
import com.kk.lq.progress.GameManager;
import com.kk.lq.progress.PuzzleProgress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.qq.alib.core.PrefsHelper;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StoreDialogTest {
    private ActivityController<HomeActivity> home;
    private Dialog store;

    @Before
    public void openStore() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        home.get().findViewById(R.id.mtv_hint).performClick();
        idle();
        store = ShadowDialog.getLatestDialog();
    }

    @After
    public void closeStore() {
        store.findViewById(R.id.iv_close).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int hints() {
        return GameManager.getInstance().getHints();
    }

    private void tap(int itemId) {
        store.findViewById(itemId).findViewById(R.id.tv_buy).performClick();
        idle();
    }

    /** Waits for the store's one-second refresh timer to show text matching regex on the item. */
    private void awaitBuyText(int itemId, String regex) throws InterruptedException {
        TextView buy = store.findViewById(itemId).findViewById(R.id.tv_buy);
        // Waits at most 60 times 50 ms, about three seconds, idling after each sleep so the
        // timer's posted refresh can run.
        for (int i = 0; i < 60 && !buy.getText().toString().matches(regex); i++) {
            Thread.sleep(50);
            idle();
        }
        // On failure the message shows the actual text beside the pattern.
        assertTrue(buy.getText() + " !~ " + regex, buy.getText().toString().matches(regex));
    }

    private static String latestTipTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void quarterItemGivesTenHintsThenCountsDownUntilFreeAgain() throws Exception {
        tap(R.id.stiv_15min);
        // Starting 20 plus the ten from the item.
        assertEquals(30, hints());
        awaitBuyText(R.id.stiv_15min, "1[45]:\\d\\d");
        tap(R.id.stiv_15min);
        // Tapping again during the countdown grants nothing.
        assertEquals(30, hints());

        // A deadline 1 ms in the past, once reloaded, makes the item free again.
        PrefsHelper.getInstance().putLong("account", "ts_15min", System.currentTimeMillis() - 1);
        GameManager.getInstance().getGameState().loadFromPrefs();
        awaitBuyText(R.id.stiv_15min, "Free");
    }

    @Test
    public void dailyItemOpensDailyQuestionFromScoreTenAndShowsTimeLeftAfter() throws Exception {
        tap(R.id.stiv_daily);
        // At score 0 the daily item starts nothing.
        assertNull(shadowOf(home.get()).getNextStartedActivity());

        // Solving all 25 logos of standard level 0 gives a score of 25, above the 10 the daily
        // mode needs.
        for (int i = 0; i < 25; i++) GameManager.getInstance().checkAnswer(999, 0, i);
        tap(R.id.stiv_daily);
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(DailyQuestionActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.hasExtra("question"));

        GameManager.getInstance().getGameState().updateDaily();
        // The daily countdown shows hours, minutes and seconds.
        awaitBuyText(R.id.stiv_daily, "\\d\\d:\\d\\d:\\d\\d");
    }

    @Test
    public void hintPackAddsItsHintsOnlyWhenTheBillingServiceCompletesIt() {
        tap(R.id.stiv_150);
        // Without a completed purchase no hints are added and only a tip dialog appears.
        assertEquals(20, hints());
        assertEquals("Purchase", latestTipTitle());

        BillingService.completeNextPurchaseForTest("order-1");
        tap(R.id.stiv_400);
        // The primed order completes the 400 pack: 20 plus 400, recorded under that order id.
        assertEquals(420, hints());
        assertEquals("400hints", PurchaseRegistry.getInstance().findPurchase("order-1").getProductId());
    }

    @Test
    public void videoIsAvailableOnceLoadedAndWatchingItAddsTheReward() {
        TextView watch = store.findViewById(R.id.stiv_watch_a_video).findViewById(R.id.tv_buy);
        // A free-button background shows the video is loaded and can be watched.
        assertEquals(store.getContext().getDrawable(R.drawable.selector_button_free).getConstantState(),
                watch.getBackground().getConstantState());
        tap(R.id.stiv_watch_a_video);
        // Watching adds five to the starting 20.
        assertEquals(25, hints());
        assertEquals("Hint Reward!", latestTipTitle());
    }

    @Test
    public void promotedAppInstalledFromItsStorePageIsHiddenAndPaysFiveOnce() {
        tap(R.id.stiv_hi_font);
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().contains("id=com.xinmei365.font"));

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.xinmei365.font";
        shadowOf(home.get().getPackageManager()).installPackage(installed);
        // Pausing and resuming lets the store notice the newly installed app.
        home.pause().resume();
        idle();
        assertEquals(View.GONE, store.findViewById(R.id.stiv_hi_font).getVisibility());
        assertEquals(25, hints());
        assertEquals("Hint Reward!", latestTipTitle());

        home.pause().resume();
        idle();
        // A second resume pays nothing more, so the reward is given once.
        assertEquals(25, hints());
    }
}
