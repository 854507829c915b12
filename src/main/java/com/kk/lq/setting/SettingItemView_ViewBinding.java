/*
 * Fills SettingItemView's two view fields from the inflated row and checks that each id exists and
 * has the expected widget type.
 */
package com.kk.lq.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class SettingItemView_ViewBinding implements Unbinder
{

	private SettingItemView target;

	public SettingItemView_ViewBinding(SettingItemView target, View source)
	{
		this.target = target;

		// Binding fails here if iv_icon is missing or is not an ImageView.
		target.iconIV = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIV'", ImageView.class);

		target.descTV = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTV'", TextView.class);
	}

	@Override

	public void unbind()
	{

	}
}
