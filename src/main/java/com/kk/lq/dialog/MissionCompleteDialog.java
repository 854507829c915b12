/*
 * Summarises one level's progress in a bottom sheet, using the shared GameManager state: icon,
 * title, finished count, percentage and a status picture chosen from the percentage. The
 * constructor computes and fills everything at once, so the dialog reflects progress as of
 * creation. showDialog attaches an optional dismiss listener before showing. show starts a looping
 * icon pulse that ends after dismissal, and the Next button dismisses.
 */
package com.kk.lq.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.veltetor.app.LevelResources;
import com.kk.lq.progress.GameManager;
import com.kk.lq.progress.PuzzleProgress;
import org.qq.alib.dialog.BottomDialog;

public class MissionCompleteDialog extends BottomDialog {
    @BindView(R.id.iv_icon)
    ImageView iconIV;
    @BindView(R.id.iv_status)
    ImageView statusIV;
    @BindView(R.id.tv_percent)
    TextView percentTV;
    @BindView(R.id.tv_progress)
    TextView progressTV;
    @BindView(R.id.tv_title)
    TextView titleTV;
    @BindView(R.id.ll_star)
    LinearLayout starLL;

    private int group;
    private int level;

    public MissionCompleteDialog(Context context, int group, int level) {
        super(context);
        this.group = group;
        this.level = level;
        ButterKnife.bind(this);
        PuzzleProgress gameState = GameManager.getInstance().getGameState();
        boolean isDone    = gameState.isGroupComplete(group, level);
        // group 999 holds 25 puzzles, the others 15
        int     totalNum  = group == 999 ? 25 : 15;
        // A complete group counts as full without calling countDoneInType; otherwise the done
        // count is used as returned.
        int     finishNum = isDone ? totalNum : gameState.countDoneInType(group, level);
        // Integer division rounds down: 7 of 15 gives 700 / 15 = 46, 8 of 15 gives 53, and 12 of
        // 25 gives 48.
        int     percent   = finishNum * 100 / totalNum;
        percentTV.setText(percent + "%");
        progressTV.setText(finishNum + "/" + totalNum);
        // level is zero-based, so level 0 shows as "Level 1".
        titleTV.setText("Level " + (level + 1));
        iconIV.setImageResource(LevelResources.getIconResId(group, level, isDone));
        // Checked from high to low: 100 shows perfect plus the star row, 50 to 99 good_job, 30 to
        // 49 well_played, below 30 never_give_up. So 46 gives well_played and 53 gives good_job. A
        // done count equal to the total also reaches 100 even when isGroupComplete is false.
        if (percent == 100) {
            statusIV.setImageResource(R.drawable.perfect);
            starLL.setVisibility(View.VISIBLE);
        } else if (percent >= 50) {
            statusIV.setImageResource(R.drawable.good_job);
        } else if (percent >= 30) {
            statusIV.setImageResource(R.drawable.well_played);
        } else {
            statusIV.setImageResource(R.drawable.never_give_up);
        }
    }


    public static void showDialog(Context context,int group,int level, DialogInterface.OnDismissListener dismissListener) {
        MissionCompleteDialog dialog = new MissionCompleteDialog(context,group,level);
        // A null listener skips the setter, leaving whatever dismiss listener the dialog already
        // had.
        if(dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.d_mission_complete;
    }

    @OnClick(R.id.btn_next)
    void clickNext() {
        dismiss();
    }

    @Override
    public void show() {
        // The pulse starts after super.show, so isShowing is true when the first pass ends and the
        // loop continues.
        super.show();
        startPulse();
    }


    /**
     * One pass lasts 4000 ms and holds two pulses to 1.3x scale. Restarting from onAnimationEnd
     * repeats it with a fresh set each time while the dialog shows.
     */
    private void startPulse() {
        AnimatorSet set = new AnimatorSet();
        // Five evenly spaced values over 4000 ms with a linear interpolator give four 1000 ms
        // legs: up, down, up, down.
        ObjectAnimator animatorRawX = ObjectAnimator.ofFloat(iconIV, "scaleX", 1f, 1.3f, 1f, 1.3F, 1f);
        ObjectAnimator animatorRawY = ObjectAnimator.ofFloat(iconIV, "scaleY", 1f, 1.3f, 1f, 1.3F, 1f);
        set.setDuration(4000);
        set.setInterpolator(new LinearInterpolator());
        set.play(animatorRawX).with(animatorRawY);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancel does nothing, so a pass that is running when the dialog closes still
                // plays out, and this check then stops the next one.
                if (isShowing()) startPulse();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }
}
