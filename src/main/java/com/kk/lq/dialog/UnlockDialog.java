/*
 * Announces one unlocked UnlockTarget in a bottom sheet: a whole type when mission is -1,
 * otherwise a single mission within a type. The constructor writes the description and picks the
 * icon from LevelResources. show also starts a logo cache for two particular types and loops the
 * icon pulse until dismissal. DialogQueue shows these one at a time through showDialog, whose
 * listener hears each dismissal.
 */
package com.kk.lq.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.veltetor.app.App;
import com.veltetor.app.LevelResources;
import org.qq.alib.dialog.BottomDialog;
import org.qq.alib.dialog.DialogListener;

public class UnlockDialog extends BottomDialog {
    @BindView(R.id.iv_icon)
    ImageView iconIV;
    @BindView(R.id.tv_desc)
    TextView descTV;
    private UnlockTarget target;

    public UnlockDialog(Context context, UnlockTarget unlockTarget) {
        super(context);
        this.target = unlockTarget;
        ButterKnife.bind(this);
        descTV.setText("You have unlocked " + describe());
        // mission -1 takes the type's category icon, and any other value takes the mission icon
        // with false passed for done. A result of -1 leaves the layout's own image.
        int iconId = target.getMission() == -1 ? LevelResources.getCategoryIcon(target.getType()) : LevelResources.getIconResId(target.getType(), target.getMission(),false);
        if (iconId != -1) {
            iconIV.setImageResource(iconId);
        }
    }

    public static void showDialog(Context context, UnlockTarget unlockTarget, DialogListener dialogListener) {
        UnlockDialog unlock = new UnlockDialog(context, unlockTarget);
        unlock.setListener(dialogListener);
        unlock.show();
    }

    private String describe() {
        if (target.getMission() == -1) {
            // type indexes modeNames directly, so it must lie within that array. For example,
            // of(3, -1) reads modeNames[3], while of(2, 0) gives "Mission 1" because mission is
            // zero-based.
            return LevelResources.modeNames[target.getType()];
        }
        return "Mission " + (target.getMission() + 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.d_unlock;
    }

    @OnClick(R.id.btn_continue)
    void clickContinue() {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Only whole-type unlocks of type 4 or 0 start a logo cache, and the two calls differ only
        // in their first argument. Mission unlocks and other types start nothing here.
        if (target.getMission() == -1) {
            int type = target.getType();
            if (type == 4) {
                App.getApp().startLogoCache(1, 1, 0,1);
            } else if (type == 0) {
                App.getApp().startLogoCache(2, 1, 0,1);
            }
        }
        // Starting after super.show means isShowing is true when the first pass ends, so the pulse
        // keeps looping.
        startPulse();
    }

    /**
     * The same 4000 ms double pulse as MissionCompleteDialog, restarted from onAnimationEnd while
     * the dialog shows.
     */
    private void startPulse() {
        AnimatorSet set = new AnimatorSet();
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
