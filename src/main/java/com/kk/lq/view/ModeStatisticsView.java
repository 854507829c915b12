/*
 * Shows statistics for one game mode, which is chosen by an XML attribute. The constructors that
 * take an AttributeSet inflate the layout, bind the five labels and then call applyAttributes.
 * That method reads the mode and fills the labels from the PuzzleProgress held by the GameManager
 * singleton. The values are read once at construction and never refreshed, and the single-argument
 * constructor leaves the layout's own text.
 */
package com.kk.lq.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.veltetor.app.LevelResources;
import com.kk.lq.progress.GameManager;
import com.kk.lq.progress.PuzzleProgress;

public class ModeStatisticsView extends LinearLayout {

    @BindView(R.id.tv_title)
    TextView titleTV;
    @BindView(R.id.tv_solved)
    TextView solvedTV;
    @BindView(R.id.tv_level_unlocked)
    TextView levelUnlockedTV;
    @BindView(R.id.tv_level_complete)
    TextView levelCompleteTV;
    @BindView(R.id.tv_hint_used)
    TextView hintUsedTV;

    public ModeStatisticsView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.v_mode_statistics, this);

        ButterKnife.bind(this);
    }

    public ModeStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.v_mode_statistics, this);

        ButterKnife.bind(this);

        // This call must follow bind, because applyAttributes writes to the bound labels.
        applyAttributes(attrs);
    }

    public ModeStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.v_mode_statistics, this);

        ButterKnife.bind(this);

        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ModeStatisticsView);

        // mode index, -1 when not set
        int mode = a.getInt(0, -1);

        // Without a mode attribute, every label keeps its layout text.
        if (mode != -1) {
            PuzzleProgress progress = GameManager.getInstance().getGameState();

            // 999 stands for the standard levels
            titleTV.setText(mode == 999 ? "Standard Levels" : LevelResources.modeNames[mode]);
            // For 12 levels done out of 40 this shows "12/40".
            solvedTV.setText(progress.countDoneByType(mode) + "/" + progress.levelCountOf(mode));
            levelUnlockedTV.setText("" + progress.countUnlockedOfType(mode));
            levelCompleteTV.setText("" + progress.countCompleteOfType(mode));
            hintUsedTV.setText("" + progress.getHintCost(mode));
        }

        // recycle the Typed Array
        a.recycle();
    }

}
