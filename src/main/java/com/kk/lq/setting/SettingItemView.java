/*
 * Draws one settings row from the v_setting_item layout, made of an icon and a description text.
 * Every constructor inflates that layout into this LinearLayout and binds the two child views. The
 * constructors that receive XML attributes then apply the styleable icon and description, and
 * setDesc can change the text later.
 */
package com.kk.lq.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class SettingItemView extends LinearLayout
{
	@BindView(R.id.iv_icon)
	ImageView iconIV;
	@BindView(R.id.tv_desc)
	TextView descTV;

	public SettingItemView(Context context)
	{
		super(context);
		// Inflation has to come before ButterKnife.bind, because binding looks for iconIV and
		// descTV among the inflated children.
		LayoutInflater.from(context).inflate(R.layout.v_setting_item, this);
		ButterKnife.bind(this);
	}

	public SettingItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.v_setting_item, this);
		ButterKnife.bind(this);

		applyAttributes(attrs);
	}

	public SettingItemView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.v_setting_item, this);
		ButterKnife.bind(this);

		applyAttributes(attrs);
	}

	private void applyAttributes(AttributeSet attrs)
	{
		// A row created in code has no attributes, so the layout's defaults stay in place.
		if (attrs == null) return;
		TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.SettingItemView);
		// index 1: icon drawable, index 0: description text
		Drawable iconDrawable = arr.getDrawable(1);
		// A missing icon or an empty description leaves the layout's default in place instead of
		// clearing it.
		if (iconDrawable != null) iconIV.setImageDrawable(iconDrawable);
		String desc = arr.getString(0);
		if (!TextUtils.isEmpty(desc)) descTV.setText(desc);
		// Returns the TypedArray to the framework, so it must not be read after this point.
		arr.recycle();
	}

	public void setDesc(final String desc)
	{
		// The update is posted to the view's queue, so it runs on the UI thread and callers may
		// use it from any thread.
		post(new Runnable()
		{
			@Override
			public void run()
			{
				descTV.setText(desc);
			}
		});
	}
}
