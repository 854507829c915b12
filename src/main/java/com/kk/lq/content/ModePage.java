package com.kk.lq.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.kk.lq.level.LevelGroup;

/**
 * Page holding the mode list. Mode picks and snack messages are handed to the ContentFragment
 * given in setFragment.
 */
public class ModePage extends LinearLayout {
    private ContentFragment fragment;
    @BindView(R.id.modeList)
    ModeListView modeListView;

    public ModePage(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.p_mode, this);

        // Binding must come after inflation, because modeListView is looked up in the inflated
        // p_mode layout.
        ButterKnife.bind(this);

        modeListView.setModePage(this);
    }

    public ModePage(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.p_mode, this);

        ButterKnife.bind(this);

        modeListView.setModePage(this);
    }

    public ModePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.p_mode, this);

        ButterKnife.bind(this);

        modeListView.setModePage(this);
    }

    /**
     * setFragment must be called before this or showSnack, or fragment is null here.
     */
    public void selectMode(LevelGroup group) {
        fragment.openGroup(group);
    }

    public void setFragment(ContentFragment fragment) {
        this.fragment = fragment;
    }

    public void showSnack(String msg) {
        this.fragment.showSnack(msg);
    }
}
