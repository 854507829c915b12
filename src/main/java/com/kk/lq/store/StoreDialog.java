/*
 * Runs the in-game store dialog. It hides offers for promoted apps that are already installed and
 * grants hints for a matching install, updates the free daily and fifteen-minute offers once a
 * second, and runs a rewarded video that grants hints. showStore builds the dialog, then bindHome
 * links it to HomeActivity, passes the activity to the paid items and loads the first ad before
 * the dialog is shown. Dismissal clears the store from the activity and stops the timer, so the
 * dialog must be bound before it closes.
 */
package com.kk.lq.store;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.veltetor.app.App;
import com.kk.lq.dialog.TipDialog;
import com.kk.lq.home.HomeActivity;
import com.kk.lq.progress.GameManager;
import com.kk.lq.progress.PuzzleProgress;
import com.kk.lq.view.StoreItemView;

import java.util.Timer;
import java.util.TimerTask;

import org.qq.alib.core.PackageHelper;
import org.qq.alib.dialog.ScaleDialog;

public class StoreDialog extends ScaleDialog implements Refreshable
{
	@BindView(R.id.stiv_15min)
	StoreItemView n15MinSTIV;
	@BindView(R.id.stiv_daily)
	StoreItemView dailySTIV;

	@BindView(R.id.stiv_60)
	StoreItemView buy60;
	@BindView(R.id.stiv_150)
	StoreItemView buy150;
	@BindView(R.id.stiv_400)
	StoreItemView buy400;
	@BindView(R.id.stiv_1000)
	StoreItemView buy1000;
	@BindView(R.id.stiv_2200)
	StoreItemView buy2200;

	@BindView(R.id.stiv_pop_emoji)
	StoreItemView popE;
	@BindView(R.id.stiv_name_avatar)
	StoreItemView nameA;
	@BindView(R.id.stiv_cleaner)
	StoreItemView cleaner;
	@BindView(R.id.stiv_hi_font)
	StoreItemView hiFont;
	@BindView(R.id.stiv_emoji_maker)
	StoreItemView emojiM;
	@BindView(R.id.stiv_ani_emoji)
	StoreItemView aniE;
	@BindView(R.id.stiv_watch_a_video)
	StoreItemView videoView;

	/**
	 * Null until bindHome runs; the dismiss listener and loadAd both depend on it.
	 */
	private HomeActivity homeActivity;
	private RewardedVideoAd rewardedVideoAd;

	public StoreDialog(Context context)
	{
		super(context);
		ButterKnife.bind(this);

		// Both run before bindHome, so neither the package check nor the timer uses homeActivity.
		applyOwnedItems();
		startRefreshTimer();
		this.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				// This needs bindHome to have set homeActivity, which showStore does before
				// show().
				homeActivity.clearStore();
				stopRefreshTimer();
			}
		});
	}

	public static void showStore(HomeActivity homeActivity)
	{
		final StoreDialog dialog = new StoreDialog(homeActivity);
		dialog.bindHome(homeActivity);
		dialog.show();
	}

	private void bindHome(HomeActivity homeActivity)
	{
		this.homeActivity = homeActivity;
		this.homeActivity.setStore(this);
		buy60.setHomeActivity(this.homeActivity);
		buy150.setHomeActivity(this.homeActivity);
		buy400.setHomeActivity(this.homeActivity);
		buy1000.setHomeActivity(this.homeActivity);
		buy2200.setHomeActivity(this.homeActivity);

		// The ad uses homeActivity as its context, so it is loaded only after that field is set.
		loadAd();

		videoView.setDialog(this);
	}

	// Hides promotions for apps already installed; rewards hints when the pending promoted app is now installed
	private void applyOwnedItems()
	{
		// The check is posted to the main looper, so it runs after the current message, on the UI
		// thread where visibility changes belong.
		Handler mainThreadHandler = new Handler(Looper.getMainLooper());
		mainThreadHandler.post(new Runnable()
		{
			@Override
			public void run()
			{

				// One flag covers all six checks, so several matching packages still grant only a
				// single +5 reward.
				boolean shouldAddStars = false;

				if (PackageHelper.getInstance().isPackageInstalled("com.popemoji.happy.boost"))
				{
					popE.setVisibility(View.GONE);
					// A reward needs both conditions: the package is installed and App.processName
					// equals that package name.
					if (!TextUtils.isEmpty(App.getInstance().processName) &&
						App.getInstance().processName.equals("com.popemoji.happy.boost")) shouldAddStars = true;
				}

				if (PackageHelper.getInstance().isPackageInstalled("com.smoke.effect.name.avatar"))
				{
					nameA.setVisibility(View.GONE);
					if (!TextUtils.isEmpty(App.getInstance().processName) &&
						App.getInstance().processName.equals("com.smoke.effect.name.avatar")) shouldAddStars = true;
				}

				if (PackageHelper.getInstance().isPackageInstalled("com.clean.superbooster.security.battery.junkcleaner.speedcleaner"))
				{
					cleaner.setVisibility(View.GONE);
					if (!TextUtils.isEmpty(App.getInstance().processName) &&
						App.getInstance().processName.equals("com.clean.superbooster.security.battery.junkcleaner.speedcleaner"))
						shouldAddStars = true;
				}

				if (PackageHelper.getInstance().isPackageInstalled("com.xinmei365.font"))
				{
					hiFont.setVisibility(View.GONE);
					if (!TextUtils.isEmpty(App.getInstance().processName) &&
						App.getInstance().processName.equals("com.xinmei365.font")) shouldAddStars = true;
				}

				if (PackageHelper.getInstance().isPackageInstalled("com.emoji.android.emojidiy"))
				{
					emojiM.setVisibility(View.GONE);
					if (!TextUtils.isEmpty(App.getInstance().processName) &&
						App.getInstance().processName.equals("com.emoji.android.emojidiy")) shouldAddStars = true;
				}

				if (PackageHelper.getInstance().isPackageInstalled("com.xinmei365.liveemoji"))
				{
					aniE.setVisibility(View.GONE);
					if (!TextUtils.isEmpty(App.getInstance().processName) &&
						App.getInstance().processName.equals("com.xinmei365.liveemoji")) shouldAddStars = true;
				}

				// processName is cleared after every check, so a later refresh() or a reopened
				// store cannot grant the same reward until processName is set again.
				App.getInstance().processName = null;

				if (shouldAddStars)
				{
					GameManager.getInstance().addHints(5);
					TipDialog.create(getContext()).setContent("+5 Hints").setTitle("Hint Reward!")
							 .setRightButton("OK", null).show();
				}
			}
		});
	}

	/**
	 * Both hold the current schedule so stopRefreshTimer can cancel it; both are null while
	 * stopped.
	 */
	private Timer refreshTimer;
	private TimerTask refreshTask;

	private void startRefreshTimer()
	{
		// Cancelling first ensures a repeated call never leaves two timers running.
		stopRefreshTimer();

		refreshTask = new TimerTask()
		{
			@Override
			public void run()
			{
				PuzzleProgress state = GameManager.getInstance().getGameState();
				// The daily offer shows a countdown only when hasEnoughTotalStars(4) is true and
				// the offer is not ready; in every other case, including too few stars, it shows
				// Free.
				if (state.hasEnoughTotalStars(4) && !state.isDailyReady())
				{
					String remainStr = state.formatDailyRemaining();
					dailySTIV.setBuyText(remainStr);
					dailySTIV.showUnavailable();
				}
				else
				{
					dailySTIV.setBuyText("Free");
					dailySTIV.showAvailable();
				}

				// The fifteen-minute offer has no star condition and counts down until
				// isQuarterReady() returns true.
				if (!state.isQuarterReady())
				{
					String remainStr = state.formatQuarterRemaining();
					Log.e("QUIZ", "remainStr == " + remainStr);
					n15MinSTIV.setBuyText(remainStr);
					n15MinSTIV.showUnavailable();
				}
				else
				{
					n15MinSTIV.setBuyText("Free");
					n15MinSTIV.showAvailable();
				}
			}
		};

		refreshTimer = new Timer();
		// A delay of 0 runs the first tick at once, then every 1000 ms on the Timer's own thread
		// until cancelled.
		refreshTimer.schedule(refreshTask, 0, 1000);
	}

	private void stopRefreshTimer()
	{
		// Both are cancelled and nulled, so a second call finds nothing left to cancel.
		if (refreshTask != null) refreshTask.cancel();
		refreshTask = null;
		if (refreshTimer != null) refreshTimer.cancel();
		refreshTimer = null;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.d_store;
	}

	@Override
	public void refresh()
	{
		// Re-reads installed packages, so rows for apps installed since the dialog opened are
		// hidden.
		applyOwnedItems();
	}

	@OnClick(R.id.iv_close)
	void clickClose()
	{
		dismiss();
	}

	/**
	 * Set by onRewardedVideoCompleted and read in onRewardedVideoClosed; cleared whenever a new ad
	 * loads or an ad is shown.
	 */
	private boolean rewardEarned = false;

	/**
	 * Each call replaces rewardedVideoAd and resets rewardEarned. The listener reads the field, not a
	 * captured value, so it always checks the newest instance.
	 */
	public void loadAd()
	{
		rewardEarned = false;

		rewardedVideoAd = new RewardedVideoAd(homeActivity, "FB_PLACEMENT_ID");
		rewardedVideoAd.setAdListener(new RewardedVideoAdListener()
		{
			@Override
			public void onAdLoaded(Ad ad)
			{
				Log.e("ADADADAD", "ad loaded");
				// Checks load state and validity on the current field before marking the video
				// item available.
				if (rewardedVideoAd != null)
				{
					if (!rewardedVideoAd.isAdLoaded()) return;
					if (rewardedVideoAd.isAdInvalidated()) return;
					videoView.showAvailable();
				}
			}

			@Override
			public void onError(Ad ad, AdError adError)
			{

			}

			@Override
			public void onAdClicked(Ad ad)
			{

			}

			@Override
			public void onLoggingImpression(Ad ad)
			{

			}

			@Override
			public void onRewardedVideoCompleted()
			{
				// Sets rewardEarned so that onRewardedVideoClosed() shows the reward dialog. Without this
				// call, it does nothing.
				GameManager.getInstance().addHints(5);
				rewardEarned = true;
			}

			@Override
			public void onRewardedVideoClosed()
			{
				if (rewardEarned)
				{
					// The reward tip is posted to the main looper, so the dialog is built on the
					// UI thread whichever thread delivers this callback.
					Handler mainThreadHandler = new Handler(Looper.getMainLooper());
					mainThreadHandler.post(new Runnable()
					{
						@Override
						public void run()
						{
							TipDialog.create(getContext()).setContent("+5 Hints").setTitle("Hint Reward!")
									 .setRightButton("OK", new Runnable()
									 {
										 @Override
										 public void run()
										 {
											 // Tapping OK loads a new ad, which replaces
											 // rewardedVideoAd and resets rewardEarned; closing
											 // without a reward loads no new ad here.
											 loadAd();
										 }
									 }).show();
						}
					});
				}
			}
		});

		rewardedVideoAd.loadAd();
		Log.e("ADADADAD", "load ad");
	}

	public void showRewardAd()
	{
		if (rewardedVideoAd != null)
		{
			// Returns without doing anything when no valid ad is loaded, so taps before onAdLoaded
			// are ignored.
			if (!rewardedVideoAd.isAdLoaded()) return;
			if (rewardedVideoAd.isAdInvalidated()) return;
			rewardEarned = false;
			// The video item is marked unavailable before the ad shows, so it cannot be started
			// twice; only onAdLoaded after a later loadAd turns it back on.
			videoView.showUnavailable();
			rewardedVideoAd.show();
		}
	}
}
