/*
 * Plays the game through HomeActivity under Robolectric: tests seed progress in the GameManager
 * singleton, build the activity, tap list rows, option buttons and hint icons, and assert on
 * texts, drawables, hint counts and the dialogs that follow. The helpers bridge real time and the
 * test's clock, because the app advances questions and countdowns on Timer threads while its views
 * only change when the main looper is idled. questionView finds the page now holding a
 * QuestionPage, and the row, option and dialog helpers read back what is shown.
 */
package com.kk.lq.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.kk.lq.dialog.MissionCompleteDialog;
import com.kk.lq.dialog.UnlockDialog;
import com.kk.lq.home.HomeActivity;
import com.kk.lq.progress.GameManager;
import com.kk.lq.progress.PuzzleProgress;
import com.veltetor.app.App;
import com.veltetor.app.LevelResources;

import java.io.File;
import java.io.FileOutputStream;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.qq.alib.core.PrefsHelper;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The gameplay jobs, played from HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class ContentFragmentTest {
    /**
     * The four answer buttons of a question page, in the order option and shownOptions search
     * them.
     */
    private static final int[] OPTIONS = {R.id.option1, R.id.option2, R.id.option3, R.id.option4};
    private final GameManager game = GameManager.getInstance();
    /**
     * Progress store behind GameManager, fetched in setUp and asked for done and empty counts.
     */
    private PuzzleProgress state;
    private HomeActivity activity;

    @Before
    public void setUp() {
        // Frames follow the test's clock, so endless pulses don't keep the looper busy.
        ShadowChoreographer.setPaused(true);
        state = game.getGameState();
    }

    /** Runs posted work and frames, giving the app's Timer threads real time, until done holds. */
    private void until(Callable<Boolean> done) throws Exception {
        // Gives up after ten seconds; the final assertTrue then fails if the condition still does
        // not hold.
        for (long end = System.currentTimeMillis() + 10000; !done.call() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        assertTrue(done.call());
    }

    private void idle() {
        // Ten 50 ms steps, half a second of looper time, enough for click handlers and work posted
        // with short delays.
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    private void start() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
    }

    /** The row at this position of a list page, laid out tall enough to hold every row. */
    private View row(int listId, int position) {
        RecyclerView list = activity.findViewById(listId).findViewById(R.id.data_list);
        // An exact 3000 px height lays out rows far past the screen, so
        // findViewHolderForAdapterPosition finds a holder even for late positions such as 5.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(View view) {
        view.performClick();
        idle();
    }

    private ViewGroup questionView() {
        // The pager keeps neighbouring pages alive, so the question page is found by its type and
        // its first child is the question layout; null when no QuestionPage is attached.
        ViewGroup page = (ViewGroup) activity.findViewById(R.id.viewPager);
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof QuestionPage) {
                return (ViewGroup) ((ViewGroup) page.getChildAt(i)).getChildAt(0);
            }
        }
        return null;
    }

    private TextView option(ViewGroup view, String text, boolean matching) {
        for (int id : OPTIONS) {
            TextView option = view.findViewById(id);
            // With matching true this returns the button showing text; with false, the first
            // button not showing it, that is, any other answer.
            if (option.getText().toString().equals(text) == matching) return option;
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int resId(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private String snack() {
        ViewGroup content = activity.findViewById(R.id.rl_content_fragment);
        // The message view is the last child added to the content layout, and its text is in
        // tv_desc.
        return ((TextView) content.getChildAt(content.getChildCount() - 1).findViewById(R.id.tv_desc)).getText().toString();
    }

    private int shownOptions(ViewGroup view) {
        int n = 0;
        for (int id : OPTIONS) if (view.findViewById(id).getVisibility() == View.VISIBLE) n++;
        return n;
    }

    /** The view's scale stays put: a closed dialog's pulse has ended. */
    private static void assertStill(View view) {
        float scale = view.getScaleX();
        for (int i = 0; i < 3; i++) {
            // Three 300 ms steps; a running scale animation would change scaleX within one, so
            // equality with zero tolerance shows it has stopped.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            assertEquals(scale, view.getScaleX(), 0f);
        }
    }

    private Dialog nextDialog(final Dialog shown) throws Exception {
        // Waits for a showing dialog other than shown; passing null accepts the first one.
        until(() -> ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void playLevel() throws Exception {
        // Solves logos 1 to 23 of level 1 in mode 999, leaving 24 and 25 to play, which the
        // progress shows as 24/25.
        for (int i = 0; i < 23; i++) game.checkAnswer(999, 0, i);
        // Level 2 done but for 6 solved, so finishing level 1 reaches score 30.
        for (int i = 0; i < 25; i++) {
            // Worked score: level 1 ends with 24 solved, and these 6 make 30.
            if (i < 6) game.checkAnswer(999, 1, i); else game.recordProgress(999, 1, i);
        }
        for (int i = 0; i < 15; i++) game.checkAnswer(0, 0, i);
        start();
        // Opens level 1 from the first mission row; play starts at its first unsolved logo, the
        // 24th.
        tap(row(R.id.missionList, 0).findViewById(R.id.tv_option));

        final ViewGroup first = questionView();
        assertEquals("24/25", text(R.id.tv_progress));
        assertNotNull(((ImageView) first.findViewById(R.id.iv_logo)).getDrawable());
        HashSet<String> shown = new HashSet<>();
        for (int id : OPTIONS) shown.add(((TextView) first.findViewById(id)).getText().toString());
        assertEquals(new HashSet<>(Arrays.asList("Zenerra Electronics", "Ulmumo Electronics",
                "Yorvta Electronics", "Lumarq Electronics")), shown);

        int hints = game.getHints();
        // Zenerra Electronics is the right answer here, so any other button is a wrong tap.
        TextView wrong = option(first, "Zenerra Electronics", false);
        wrong.performClick();
        // A short idle shows the marked buttons before the question moves on.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals(R.drawable.bg_option_incorrect, resId(wrong.getBackground()));
        assertEquals(R.drawable.bg_option_correct, resId(option(first, "Zenerra Electronics", true).getBackground()));
        // A wrong answer moves the logo sideways, so translationX is not yet back to 0.
        assertNotEquals(0f, first.findViewById(R.id.logoView).getTranslationX(), 0.01f);
        // After the miss one logo is still empty and the done count stays 23: a wrong answer is
        // not counted as done.
        assertEquals(1, state.countEmptyInType(999, 0));
        assertEquals(23, state.countDoneInType(999, 0));

        // The question moves on by itself after a delay; until waits for the next page, logo 25.
        until(() -> questionView() != first && "25/25".equals(text(R.id.tv_progress)));
        TextView right = option(questionView(), "Ulmerra Electronics", true);
        right.performClick();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals(R.drawable.bg_option_correct, resId(right.getBackground()));
        // A correct answer earns one hint.
        assertEquals(hints + 1, game.getHints());
        assertEquals(24, state.countDoneInType(999, 0));

        Dialog complete = nextDialog(null);
        assertTrue(complete instanceof MissionCompleteDialog);
        // 24 of 25 solved is 96%, below 100, so good_job shows and the stars stay hidden.
        assertEquals("96%", ((TextView) complete.findViewById(R.id.tv_percent)).getText().toString());
        assertEquals(R.drawable.good_job, resId(((ImageView) complete.findViewById(R.id.iv_status)).getDrawable()));
        assertEquals(View.GONE, complete.findViewById(R.id.ll_star).getVisibility());
        complete.findViewById(R.id.btn_next).performClick();

        Dialog unlock = nextDialog(complete);
        assertTrue(unlock instanceof UnlockDialog);
        // Finishing level 1 unlocks two things in turn, and each Continue brings the next dialog.
        assertEquals("You have unlocked Daily Challenge", ((TextView) unlock.findViewById(R.id.tv_desc)).getText().toString());
        unlock.findViewById(R.id.btn_continue).performClick();
        Dialog unlock2 = nextDialog(unlock);
        assertEquals("You have unlocked Mission 3", ((TextView) unlock2.findViewById(R.id.tv_desc)).getText().toString());
        unlock2.findViewById(R.id.btn_continue).performClick();
        idle();

        // Closing the last dialog leaves the pager on page 1, the mission list; page 2 holds the
        // question.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        View row = row(R.id.missionList, 0);
        assertEquals("Result:96%", ((TextView) row.findViewById(R.id.tv_result)).getText().toString());
        // A finished level shows an mm:ss countdown in place of its button text.
        assertTrue(((TextView) row.findViewById(R.id.tv_option)).getText().toString().matches("\\d\\d:\\d\\d"));
        // Lets any pending frames run before checking that both closed dialogs' icons stay still.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertStill(complete.findViewById(R.id.iv_icon));
        assertStill(unlock2.findViewById(R.id.iv_icon));

        // A level with every logo solved scores 100 % with stars.
        MissionCompleteDialog.showDialog(activity, 0, 0, null);
        Dialog perfect = ShadowDialog.getLatestDialog();
        assertEquals("100%", ((TextView) perfect.findViewById(R.id.tv_percent)).getText().toString());
        assertEquals(R.drawable.perfect, resId(((ImageView) perfect.findViewById(R.id.iv_status)).getDrawable()));
        assertEquals(View.VISIBLE, perfect.findViewById(R.id.ll_star).getVisibility());
    }

    @Test
    public void questionHints() throws Exception {
        start();
        tap(row(R.id.missionList, 0));
        final ViewGroup view = questionView();
        // The first hint asks no confirmation; afterwards 19 hints remain and one option hides,
        // leaving 3.
        tap(view.findViewById(R.id.iv_hint));
        assertEquals(19, game.getHints());
        until(() -> shownOptions(view) == 3);

        tap(view.findViewById(R.id.iv_hint));
        // Later hints ask first and show the price; confirming with btn_right takes 2, from 19 to
        // 17.
        assertEquals("Cost: 2 hints", dialogText(R.id.tv_cost));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        assertEquals(17, game.getHints());
        until(() -> shownOptions(view) == 2);
        // Crelavo Insurance, the right answer, stays among the two options left.
        assertNotNull(option(view, "Crelavo Insurance", true));

        // Leaves 2 hints, too few now: the next elimination costs more than the 2 the last one
        // did.
        game.spendHints(999, 15);
        tap(view.findViewById(R.id.iv_hint));
        assertEquals("You have not enough hint!", dialogText(R.id.tv_content));
        assertEquals(2, shownOptions(view));

        for (int i = 0; i < 2; i++) {
            // Info 1 costs 1 hint the first time, 2 to 1; opening it again costs nothing.
            tap(view.findViewById(R.id.iv_info1));
            assertEquals("Info 1", dialogText(R.id.tv_title));
            assertEquals("Its name starts with the letter C", dialogText(R.id.tv_content));
            assertEquals(1, game.getHints());
        }
        tap(view.findViewById(R.id.iv_info2));
        // With 1 hint left, Info 2 is refused.
        assertEquals("You have not enough hint!", dialogText(R.id.tv_content));
        game.addHints(3);
        // Topped up to 4, Info 2 costs 2 once and leaves 2 after both opens.
        for (int i = 0; i < 2; i++) {
            tap(view.findViewById(R.id.iv_info2));
            assertEquals("Info 2", dialogText(R.id.tv_title));
            assertTrue(dialogText(R.id.tv_content).startsWith("A made-up name in the insurance field"));
            assertEquals(2, game.getHints());
        }
    }

    @Test
    public void lastOptionLeftByHintsIsAnsweredOnce() throws Exception {
        // Only logo 25 of level 1 is left, so answering it completes the mission.
        for (int i = 0; i < 24; i++) game.checkAnswer(999, 0, i);
        start();
        tap(row(R.id.missionList, 0));
        final ViewGroup view = questionView();
        for (int left = 3; left > 0; left--) {
            tap(view.findViewById(R.id.iv_hint));
            // The first hint needs no confirmation; the second and third do.
            if (left < 3) tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
            final int shown = left;
            until(() -> shownOptions(view) == shown);
        }
        // The one left is answered for the player, so tapping it changes nothing.
        for (int id : OPTIONS) if (view.findViewById(id).getVisibility() == View.VISIBLE) tap(view.findViewById(id));
        until(() -> ShadowDialog.getLatestDialog() instanceof MissionCompleteDialog);
        // A real second passes so a second completion started by the app's timers would show up
        // before the dialogs are counted.
        Thread.sleep(1000);
        idle();
        int completions = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof MissionCompleteDialog) completions++;
        assertEquals(1, completions);
        assertEquals(15, game.getHints());
    }

    @Test
    public void locksAndRetry() throws Exception {
        for (int level = 0; level < 3; level++) {
            for (int i = 0; i < 25; i++) {
                // Levels 1 and 2 end with their last logo unsolved and level 3 is fully solved;
                // each gets a finish timestamp.
                if (level < 2 && i == 24) game.recordProgress(999, level, i); else game.checkAnswer(999, level, i);
            }
            state.saveTimestamp(999, level);
        }
        // Level 2 was finished eleven minutes ago; the app restarts.
        long[] times = PrefsHelper.getInstance().getLongArray("account", "ts_normal");
        // Index 1 is level 2: moving its finish 11 minutes earlier puts it past its countdown, so
        // it shows Retry.
        times[1] -= 11 * 60 * 1000;
        PrefsHelper.getInstance().putLongArray("account", "ts_normal", times);
        // Running App.onCreate again reloads the changed timestamps, as a restart would.
        App.getInstance().onCreate();
        start();

        final TextView countdown = row(R.id.missionList, 0).findViewById(R.id.tv_option);
        final String first = countdown.getText().toString();
        assertTrue(first.matches("\\d\\d:\\d\\d"));
        // Level 1's countdown text changes on its own, so a live timer drives the button.
        until(() -> !countdown.getText().toString().equals(first));
        // Recycled for level 2, the row's button no longer takes level 1's countdown.
        RecyclerView list = activity.findViewById(R.id.missionList).findViewById(R.id.data_list);
        RecyclerView.ViewHolder recycled = list.findViewHolderForAdapterPosition(0);
        // Binds position 1, level 2, into the holder that showed level 1; 1.5 s later the text
        // must still be Retry, with no tick from the old countdown.
        list.getAdapter().onBindViewHolder(recycled, 1);
        Thread.sleep(1500);
        idle();
        assertEquals("Retry", countdown.getText().toString());
        // Binds level 1 back so the holder matches its position again for the taps below.
        list.getAdapter().onBindViewHolder(recycled, 0);
        // A locked or finished row answers a tap with a message instead of opening a question.
        tap(row(R.id.missionList, 0));
        assertEquals("Counting, please wait!", snack());
        tap(row(R.id.missionList, 2));
        assertEquals("You have already complete the mission!", snack());
        // Row 6 needs score 90, and the seeded score is 24 + 24 + 25 = 73.
        tap(row(R.id.missionList, 5));
        assertEquals("Reach score 90 to unlock!", snack());

        View retry = row(R.id.missionList, 1);
        assertEquals("Retry", ((TextView) retry.findViewById(R.id.tv_option)).getText().toString());
        // Retry restarts level 2 from its first logo, so the question page shows 1/25.
        tap(retry);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("1/25", text(R.id.tv_progress));
    }

    @Test
    public void bonusModes() throws Exception {
        // Solves all 25 logos of levels 1 to 4: i / 25 picks the level and i % 25 the logo, for a
        // score of 100.
        for (int i = 0; i < 100; i++) game.checkAnswer(999, i / 25, i % 25);
        start();
        activity.findViewById(R.id.btn_bonus).performClick();
        // The bonus button started a new HomeActivity; building it from that intent carries mode
        // 0, the mode list.
        activity = Robolectric.buildActivity(HomeActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        String[] titles = {"Retro Levels", "Scrambled Levels", "Expert Levels"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) row(R.id.modeList, i).findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals("More levels coming soon", ((TextView) row(R.id.modeList, 3)).getText().toString());
        tap(row(R.id.modeList, 2));
        // Expert Levels needs 150 and the score is 100, so the row stays locked.
        assertEquals("Reach score 150 to unlock!", snack());

        tap(row(R.id.modeList, 1));
        RecyclerView levels = activity.findViewById(R.id.missionList).findViewById(R.id.data_list);
        assertEquals(7, levels.getAdapter().getItemCount());
        assertEquals("Level 6", ((TextView) row(R.id.missionList, 5).findViewById(R.id.tv_title)).getText().toString());

        // The answer image the cache would hold; the question shows it with its quadrants moved.
        Bitmap answer = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Written under the answer name for mode 1, level index 0, logo 0, which the first
        // Scrambled question loads.
        File file = new File(App.getInstance().getCacheDir(), LevelResources.getAnswerImageName(1, 0, 0));
        try (FileOutputStream out = new FileOutputStream(file)) {
            answer.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(row(R.id.missionList, 0));
        Bitmap logo = ((BitmapDrawable) ((ImageView) questionView().findViewById(R.id.iv_logo)).getDrawable()).getBitmap();
        String drawn = shadowOf(logo).getDescription();
        // A 4×4 image gives 2×2 quadrants: the question's top-left takes the answer's bottom-left,
        // its top-right the top-left, its bottom-left the bottom-right, and its bottom-right the
        // top-right.
        assertTrue(drawn, drawn.contains("at (0,0) with height=2 and width=2 taken from Rect(0, 2 - 2, 4)"));
        assertTrue(drawn, drawn.contains("at (2,0) with height=2 and width=2 taken from Rect(0, 0 - 2, 2)"));
        assertTrue(drawn, drawn.contains("at (0,2) with height=2 and width=2 taken from Rect(2, 2 - 4, 4)"));
        assertTrue(drawn, drawn.contains("at (2,2) with height=2 and width=2 taken from Rect(2, 0 - 4, 2)"));
    }

    @Test
    public void giftTip() throws Exception {
        start();
        final View tip = activity.findViewById(R.id.iv_tip);
        // The tip shows on a fresh start; updateDaily and a restarted quarter timer then hide it.
        until(() -> tip.getVisibility() == View.VISIBLE);
        game.updateDaily();
        state.startQuarterTimer();
        until(() -> tip.getVisibility() == View.GONE);
        // Fifteen minutes on: only the free hints are ready.
        PrefsHelper.getInstance().putLong("account", "ts_15min", 1L);
        // attach reads the stored timestamp again, so the changed value takes effect.
        game.attach(App.getInstance());
        until(() -> tip.getVisibility() == View.VISIBLE);
    }
}
