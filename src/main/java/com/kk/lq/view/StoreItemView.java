/*
 * A store row made of an icon, a title, an optional description and a buy button. It is filled
 * from XML attributes and bound by ButterKnife, so a tap on the button calls clickBuy. clickBuy
 * picks an action from the row's own view id. Hint purchases go through the HomeActivity given by
 * setHomeActivity, and the timed and daily rewards read and update the shared GameManager state.
 * Several rows record a package name on the App singleton and then open a store details page, and
 * the video row hands off to the StoreDialog given by setDialog. Later changes to the buy button's
 * background and label are applied through posted runnables.
 */
package com.kk.lq.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.veltetor.app.App;
import com.kk.lq.progress.GameManager;
import com.kk.lq.progress.PuzzleProgress;
import com.kk.lq.daily.DailyQuestionActivity;
import com.kk.lq.home.HomeActivity;
import com.kk.lq.store.StoreDialog;

public class StoreItemView extends LinearLayout {
    /**
     * Stays null until setHomeActivity is called, and every buyNHints method dereferences it, so
     * purchase rows need it set before they are tapped.
     */
    private HomeActivity homeActivity;
    /**
     * May stay null; watchVideoAd checks for that and then does nothing.
     */
    private StoreDialog dialog;

    @BindView(R.id.iv_icon)
    ImageView iconIV;

    @BindView(R.id.tv_title)
    TextView titleTV;

    @BindView(R.id.tv_desc)
    TextView descTV;

    @BindView(R.id.tv_buy)
    TextView buyTV;

    public StoreItemView(Context context) {
        super(context);
        // Inflating with this as the root attaches the layout's children to this LinearLayout.
        // Binding has to come after it so the @BindView fields can be found. This constructor
        // reads no attributes, so the row keeps the layout's own text and images.
        LayoutInflater.from(context).inflate(R.layout.v_store_item, this);
        ButterKnife.bind(this);
    }

    public StoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.v_store_item, this);
        ButterKnife.bind(this);
        // Runs after binding because it writes straight into the bound views.
        applyAttributes(attrs);
    }

    public StoreItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_store_item, this);
        ButterKnife.bind(this);
        applyAttributes(attrs);
    }

    private void openStorePage(String appId) {
        // The package id is placed in the details query next to a fixed referrer; String.format
        // inserts appId as is, without URL encoding.
        Uri uri = Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s&referrer=" +
                "utm_source=guess_logo&utm_medium=guess_logo&", appId));

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no activity can view the link, the exception is only logged and the tap has no other
        // effect.
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void showUnavailable() {
        // Posting puts the change on this view's message queue, so it runs on the UI thread, after
        // work already queued there.
        post(new Runnable() {
            @Override
            public void run() {
                buyTV.setBackgroundResource(R.drawable.bg_daily_unavailable);
            }
        });
    }

    public void applyAttributes(AttributeSet attrs) {
        // No attribute set means the layout defaults stay untouched.
        if (attrs == null) {
            return;
        }

        // The numeric indices below are positions in this styleable array, so reordering its
        // attributes changes which value each read returns.
        TypedArray ta = getContext()
                .obtainStyledAttributes(attrs, com.veltetor.app.R.styleable.StoreItemView);

        String title = ta.getString(4);
        // A missing or empty title keeps the layout's default text, and the same holds for the buy
        // label further down.
        if (!TextUtils.isEmpty(title)) {
            titleTV.setText(title);
        }

        String desc = ta.getString(2);
        // Unlike the title, a missing description hides the TextView so it takes no space in the
        // row.
        if (!TextUtils.isEmpty(desc)) {
            descTV.setVisibility(View.VISIBLE);
            descTV.setText(desc);
        } else {
            descTV.setVisibility(View.GONE);
        }

        Drawable icon = ta.getDrawable(3);
        if (icon != null) {
            iconIV.setImageDrawable(icon);
        }

        // Index 0 replaces the buy button's whole background; showAvailable or showUnavailable can
        // overwrite it later.
        Drawable bg = ta.getDrawable(0);
        if (bg != null) {
            buyTV.setBackground(bg);
        }

        String buy = ta.getString(1);
        if (!TextUtils.isEmpty(buy)) {
            buyTV.setText(buy);
        }


        // The TypedArray is returned for reuse here, so it must not be read after this line.
        ta.recycle();
    }

    public void setHomeActivity(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void setDialog(StoreDialog dialog) {
        this.dialog = dialog;
    }

    public void showAvailable() {
        post(new Runnable() {
            @Override
            public void run() {
                buyTV.setBackgroundResource(R.drawable.selector_button_free);
            }
        });
    }

    /**
     * The string goes unchanged to startPurchase as the product id for this row.
     */
    void buy60Hints() {
        homeActivity.startPurchase("60_hints");
    }

    @OnClick(R.id.tv_buy)
    void clickBuy() {
        String processName = null;
        switch (getId()) {
            case R.id.stiv_60:
                buy60Hints();
                break;
            case R.id.stiv_150:
                buy150Hints();
                break;
            case R.id.stiv_400:
                buy400Hints();
                break;
            case R.id.stiv_1000:
                buy1000Hints();
                break;
            case R.id.stiv_2200:
                buy2200Hints();
                break;
            case R.id.stiv_15min:
                claimQuarterHints();
                break;
            case R.id.stiv_hi_font:
                // App keeps the package of the last store row tapped, and it is written before the
                // page opens even if opening fails.
                App.getInstance().processName = "com.xinmei365.font";
                processName = "com.xinmei365.font";
                openStorePage(processName);
                break;
            case R.id.stiv_pop_emoji:
                App.getInstance().processName = "com.popemoji.happy.boost";
                processName = "com.popemoji.happy.boost";
                openStorePage(processName);
                break;
            case R.id.stiv_emoji_maker:
                App.getInstance().processName = "com.emoji.android.emojidiy";
                processName = "com.emoji.android.emojidiy";
                openStorePage(processName);
                break;
            case R.id.stiv_cleaner:
                App.getInstance().processName = "com.clean.superbooster.security.battery.junkcleaner.speedcleaner";
                processName = "com.clean.superbooster.security.battery.junkcleaner.speedcleaner";
                openStorePage(processName);
                break;
            case R.id.stiv_ani_emoji:
                App.getInstance().processName = "com.xinmei365.liveemoji";
                processName = "com.xinmei365.liveemoji";
                openStorePage(processName);
                break;
            case R.id.stiv_name_avatar:
                App.getInstance().processName = "com.smoke.effect.name.avatar";
                processName = "com.smoke.effect.name.avatar";
                openStorePage(processName);
                break;

            case R.id.stiv_daily:
                openDailyQuestion();
                break;
            case R.id.stiv_watch_a_video:
                watchVideoAd();
                break;
        }
    }

    void buy150Hints() {
        homeActivity.startPurchase("150hints");
    }

    void buy400Hints() {
        homeActivity.startPurchase("400hints");
    }

    void buy1000Hints() {
        homeActivity.startPurchase("1000hints");
    }

    void buy2200Hints() {
        homeActivity.startPurchase("2200hints");
    }

    /**
     * The reward and timer restart happen only while isQuarterReady holds. addHints(10) comes
     * before startQuarterTimer.
     */
    void claimQuarterHints() {
        PuzzleProgress gameState = GameManager.getInstance().getGameState();
        if (gameState.isQuarterReady()) {
            GameManager.getInstance().addHints(10);
            gameState.startQuarterTimer();
        }
    }

    void openDailyQuestion() {
        PuzzleProgress gameState = GameManager.getInstance().getGameState();
        // Both checks fail silently. With fewer than 4 total stars, or while isDailyReady is
        // false, the tap returns with no feedback.
        if (!gameState.hasEnoughTotalStars(4)) {
            return;
        }
        if (!gameState.isDailyReady()) {
            return;
        }

        // The question comes from App.pickRandomQuestion and is handed to
        // DailyQuestionActivity.start with this view's context.
        DailyQuestionActivity.start(getContext(), App.getInstance().pickRandomQuestion());
    }

    void watchVideoAd() {
        // Without a dialog the video row does nothing on tap.
        if (dialog != null) {
            dialog.showRewardAd();
        }
    }

    public void setBuyText(final String text) {
        // text must be non-null because equals is called on it; a label that already matches skips
        // the post.
        if (text.equals(buyTV.getText())) {
            return;
        }
        // The label is set later on the UI thread, so reading buyTV right after this call can
        // still return the old text.
        post(new Runnable() {
            @Override
            public void run() {
                buyTV.setText(text);
            }
        });
    }
}
