/*
 * Wires a StoreItemView to the views found in a given source view: it fills iconIV, titleTV,
 * descTV and buyTV and routes taps on the buy button to clickBuy. unbind undoes this exactly once,
 * clearing the fields and removing the listener.
 */
package com.kk.lq.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class StoreItemView_ViewBinding implements Unbinder {
    private StoreItemView target;

    /**
     * Kept only so unbind can remove the listener set on it.
     */
    private View buyView;

    public StoreItemView_ViewBinding(StoreItemView target, View source) {
        this.target = target;

        View view;
        target.iconIV = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIV'", ImageView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTV'", TextView.class);
        target.descTV = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTV'", TextView.class);
        // A single required lookup serves both the buyTV field and the click handler. A missing id
        // throws here, so the layout must contain all four ids.
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'buyTV' and method 'clickBuy'");
        target.buyTV = Utils.castView(view, R.id.tv_buy, "field 'buyTV'", TextView.class);
        buyView = view;
        // The debouncing listener drops clicks that follow one another too quickly, so a fast
        // double tap starts only one purchase.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBuy();
            }
        });
    }

    @Override
    public void unbind() {
        StoreItemView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconIV = null;
        target.titleTV = null;
        target.descTV = null;
        target.buyTV = null;

        buyView.setOnClickListener(null);
        buyView = null;
    }
}
