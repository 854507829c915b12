/*
 * Displays a fixed hint cost: the constructor inflates the layout, binds the label and writes the
 * text once, so showing a different cost means creating a new instance.
 */
package com.kk.lq.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class HintCostView extends LinearLayout {

    @BindView(R.id.tv_cost)
    TextView costTV;

    public HintCostView(Context context, int cost) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.v_hint_cost, this);

        ButterKnife.bind(this);

        // For a cost of 5 the label reads "Cost: 5 hints".
        costTV.setText(String.format("Cost: %s hints", "" + cost));
    }
}
