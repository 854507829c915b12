/*
 * Shows the settings dialog, whose buttons ButterKnife wires to handlers that open a rating
 * prompt, open an email composer, confirm a game reset, or close the dialog. The dialog registers
 * an observer with SettingsManager when it is built and removes that observer on dismissal, so the
 * registration lasts only while the dialog exists. Each action that opens another screen or dialog
 * dismisses this one first.
 */
package com.kk.lq.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.kk.lq.dialog.TipDialog;
import com.kk.lq.progress.GameManager;
import com.kk.lq.progress.SettingsManager;
import com.kk.lq.progress.SoundSetting;
import com.kk.lq.view.LikeUsView;

import org.qq.alib.dialog.ScaleDialog;
import org.qq.alib.presenter.Observer;

public class SettingDialog extends ScaleDialog
{
	public SettingDialog(Context context)
	{
		super(context);
		this.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				// Removes the same observer instance that the constructor added, so each dialog
				// unregisters only its own listener.
				SettingsManager manager = SettingsManager.getInstance();
				manager.removeObserver(stateListener);
			}
		});
		ButterKnife.bind(this);

		SettingsManager manager = SettingsManager.getInstance();
		// stateListener is already non-null here because field initializers run right after the
		// super call, before the rest of the constructor body.
		manager.addObserver(stateListener);
	}

	private Observer<SoundSetting> stateListener = new Observer<SoundSetting>()
	{
		@Override
		public void onUpdate(SoundSetting val)
		{

		}
	};


	@Override
	public int getLayoutId()
	{
		return R.layout.d_setting;
	}

	public static void showSettings(Context context)
	{
		SettingDialog dialog = new SettingDialog(context);
		dialog.show();
	}

	@OnClick(R.id.set_like_us)
	void likeUs()
	{
		// Settings closes before the rating dialog appears; only the Go on button leads to the
		// store page, and Later just closes the tip.
		this.dismiss();

		TipDialog.create(getContext())
			.addCustomContent(new LikeUsView(getContext()))
			.setTitle("Rate us 5 stars")
			.setIcon(R.drawable.rate_us)
			.setLeftButton("Later", null)
			.setRightButton("Go on", new Runnable()
			{
				@Override
				public void run()
				{
					openMarket();
				}
			}).show();
	}

	private void openMarket()
	{
		// The link is built from the running app's own package name, so it always opens this app's
		// store page.
		Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try
		{
			getContext().startActivity(goToMarket);
		}
		catch (ActivityNotFoundException e)
		{
			// On a device with no handler for market links, the failure is only printed and the
			// user sees nothing.
			e.printStackTrace();
		}
	}

	@OnClick(R.id.set_no_ad)
	void removeAD()
	{

	}


	@OnClick(R.id.set_report)
	void report()
	{
		this.dismiss();

		Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
		emailIntent.setData(Uri.parse("mailto:support@app.example"));
		// As in openMarket, a device with no email app only prints the exception.
		try
		{
			getContext().startActivity(emailIntent);
		}
		catch (ActivityNotFoundException e)
		{
			e.printStackTrace();
		}

		this.dismiss();
	}


	@OnClick(R.id.set_reset)
	void resetGame()
	{
		this.dismiss();
		// The reset runs only after confirmation; Cancel passes null and only closes the tip
		// dialog.
		TipDialog.create(getContext()).setContentResId(R.string.reset)
				 .setTitle("Reset Game")
				 .setLeftButton("Cancel", null)
				 .setRightButton("Reset Game", new Runnable()
				 {
					 @Override
					 public void run()
					 {
						 // Progress handling is left to GameManager.refresh(), which runs only
						 // when the user confirms.
						 GameManager.getInstance().refresh();
						 SettingDialog.this.dismiss();
					 }
				 }).show();
	}

	@OnClick(R.id.iv_close)
	void doClose()
	{
		dismiss();
	}
}
