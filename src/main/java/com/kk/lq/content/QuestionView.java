/*
 * Shows one question: a logo image above four option views, plus hint, info and store icons. The
 * constructor decodes the question and answer bitmaps and, through the listener, posts the shuffle
 * that fills the options and sets ready. A tap goes to onOptionSelected, which locks the view and
 * reports correct or wrong through the same listener. That shows the result and, after 400 ms on a
 * java.util.Timer, calls back into the owning QuestionPage to advance. Hint spending and
 * wrong-option removal work on whichever options are still visible.
 */
package com.kk.lq.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.veltetor.app.App;
import com.veltetor.app.LevelResources;
import com.kk.lq.dialog.TipDialog;
import com.kk.lq.home.HomeActivity;
import com.kk.lq.level.Level;
import com.kk.lq.level.Question;
import com.kk.lq.progress.GameManager;
import com.kk.lq.store.StoreDialog;
import com.kk.lq.view.HintCostView;
import com.kk.lq.view.LogoView;
import com.kk.lq.view.OptionView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.qq.alib.core.ResourceHelper;
import org.qq.alib.core.ResultCallback;

public class QuestionView extends LinearLayout {
    /**
     * Index order matters: option1 to option4 become 0 to 3, and every option loop below runs over
     * exactly these four.
     */
    @BindViews({R.id.option1, R.id.option2, R.id.option3, R.id.option4})
    OptionView[] optionTVList;

    @BindView(R.id.iv_more_hint)
    ImageView moreHintIV;

    @BindView(R.id.iv_free_hint)
    ImageView freeHintIV;

    @BindView(R.id.logoView)
    LogoView logoView;

    /**
     * Set by the answer handlers and cancelled in animateOut, so a pending advance is dropped if
     * the view leaves first.
     */
    private TimerTask delayTask;
    private Timer delayTimer;

    /**
     * Each info hint is paid once per view. Later taps reopen it without cost.
     */
    private boolean info1Shown = false;
    private boolean info2Shown = false;
    private Level level;
    private Question questionData;
    private QuestionPage page;

    private Bitmap frontImage;
    private Bitmap backImage;

    /**
     * False until the options are filled. Hint and info taps are ignored while false.
     */
    private boolean ready = false;
    /**
     * Set by the first option pick, so later taps, hints and info are ignored until onNextQuestion
     * clears it.
     */
    private boolean locked = false;

    /**
     * Created as a field initializer, so it is already set when the constructor reaches
     * loadImages.
     */
    private AnswerListener listener = new AnswerListener() {
        @Override
        public void onNextQuestion() {
            // Posted so the logo and options are filled on the UI thread after construction, not
            // during it.
            post(new Runnable() {
                @Override
                public void run() {
                    logoView.setLogo(frontImage);
                    shuffleOptions();

                    locked = false;
                    ready = true;
                }
            });
        }

        @Override
        public void onCorrect(final int option) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Only addHints(1) depends on this check. Showing the answer and moving on
                    // happen either way.
                    if (GameManager.getInstance().checkAnswer(
                            questionData.getGroupId()
                            , questionData.getLevelIndex()
                            , questionData.getOrder())) {
                        GameManager.getInstance().addHints(1);
                    }

                    // Shows the answer image in place of the question image.
                    optionTVList[option].showCorrect();
                    logoView.setLogo(backImage);

                    // Runs on the Timer's thread after 400 ms; QuestionPage.advance posts its UI
                    // work back.
                    delayTask = new TimerTask() {
                        @Override
                        public void run() {
                            page.onCorrectAnswerShown();
                        }
                    };

                    delayTimer = new Timer();
                    delayTimer.schedule(delayTask, 400);
                }
            });
        }

        @Override
        public void onWrong(final int option) {
            post(new Runnable() {
                @Override
                public void run() {
                    // The wrong answer is recorded, but the question still advances like a correct
                    // one.
                    GameManager.getInstance().recordProgress(
                            questionData.getGroupId()
                            , questionData.getLevelIndex()
                            , questionData.getOrder());

                    optionTVList[option].showIncorrect();
                    // Marks the right option beside the wrong pick; getCorrectOption is -1 only if
                    // no option text passes checkAnswer.
                    optionTVList[getCorrectOption()].showCorrect();

                    // The 400 ms advance delay starts only after the shake reports success.
                    logoView.shake(new ResultCallback() {
                        @Override
                        public void onStatus(int status, String msg) {
                        }

                        @Override
                        public void onSuccess(Object result) {
                            delayTask = new TimerTask() {
                                @Override
                                public void run() {
                                    page.onWrongAnswerShown();
                                }
                            };

                            delayTimer = new Timer();
                            delayTimer.schedule(delayTask, 400);
                        }
                    });
                }
            });
        }
    };

    public QuestionView(Context context, Level level, Question question) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.v_question, this);
        ButterKnife.bind(this);

        // Resets the state fields before loadImages queues the option shuffle.
        ready = false;

        info2Shown = false;
        info1Shown = false;

        locked = false;

        this.level = level;
        questionData = question;
        frontImage = null;
        backImage = null;

        loadImages();
    }

    /**
     * Redraws the four quadrants one step clockwise. Bottom-left goes to top-left, top-left to
     * top-right, top-right to bottom-right, and bottom-right to bottom-left. For a 100x80 bitmap,
     * tile 0 copies (0,40)-(50,80) into (0,0)-(50,40). With odd sizes, halves of unequal size are
     * scaled slightly. A null input returns null.
     */
    private Bitmap rearrangeTiles(Bitmap raw) {
        if (raw == null) {
            return null;
        }

        int width = raw.getWidth();
        int height = raw.getHeight();

        // A new bitmap is drawn, so the raw one is left untouched.
        Bitmap re = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(re);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Rect src = new Rect();
        Rect dst = new Rect();

        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                src.left = 0;
                src.top = height / 2;
                src.right = width / 2;
                src.bottom = height;

                dst.left = 0;
                dst.top = 0;
                dst.right = width / 2;
                dst.bottom = height / 2;
            } else if (i == 1) {
                src.left = 0;
                src.top = 0;
                src.right = width / 2;
                src.bottom = height / 2;

                dst.left = width / 2;
                dst.top = 0;
                dst.right = width;
                dst.bottom = height / 2;
            } else if (i == 2) {
                src.left = width / 2;
                src.top = height / 2;
                src.right = width;
                src.bottom = height;

                dst.left = 0;
                dst.top = height / 2;
                dst.right = width / 2;
                dst.bottom = height;
            } else if (i == 3) {
                src.left = width / 2;
                src.top = 0;
                src.right = width;
                src.bottom = height / 2;

                dst.left = width / 2;
                dst.top = height / 2;
                dst.right = width;
                dst.bottom = height;
            }

            canvas.drawBitmap(raw, src, dst, paint);
        }

        return re;
    }

    /**
     * The lock is taken before the answer check, so a second tap during the result animation is
     * dropped.
     */
    private void onOptionSelected(int option) {
        if (locked) {
            return;
        }

        locked = true;

        if (isCorrect(option)) {
            listener.onCorrect(option);
        } else {
            listener.onWrong(option);
        }
    }

    /**
     * Correctness is judged on the option's displayed text, so it follows the shuffle rather than
     * the index.
     */
    private boolean isCorrect(int option) {
        String optionStr = (String) optionTVList[option].getText();
        return questionData.checkAnswer(optionStr);
    }

    private boolean isOptionVisible(int option) {
        return optionTVList[option].getVisibility() == VISIBLE;
    }

    /**
     * Both bitmaps come from the same group, level and order, as question and answer image names.
     */
    private void loadImages() {
        String frontName = LevelResources.getQuestionImageName(questionData.getGroupId(), questionData.getLevelIndex(), questionData.getOrder());
        String backName = LevelResources.getAnswerImageName(questionData.getGroupId(), questionData.getLevelIndex(), questionData.getOrder());

        // Group 999 levels 0 and 1 load by name through ResourceHelper; every other level decodes
        // files from the app cache directory.
        if (questionData.getGroupId() == 999
                && (questionData.getLevelIndex() == 0 || questionData.getLevelIndex() == 1)) {
            this.frontImage = ResourceHelper.getInstance().loadBitmap(frontName);
            this.backImage = ResourceHelper.getInstance().loadBitmap(backName);
        } else {
            String rootDir = App.getInstance().getCacheDir().getAbsolutePath();

            String frontPath;
            String backPath;

            // Adds a separator only when the cache path lacks a trailing one.
            if (!rootDir.endsWith(File.separator)) {
                frontPath = rootDir + File.separator + frontName;
                backPath = rootDir + File.separator + backName;
            } else {
                frontPath = rootDir + frontName;
                backPath = rootDir + backName;
            }

            // Group 1 has no separate question image: its front is the answer image with its tiles
            // moved.
            if (questionData.getGroupId() == 1) {
                this.frontImage = rearrangeTiles(BitmapFactory.decodeFile(backPath));
            } else {
                this.frontImage = BitmapFactory.decodeFile(frontPath);
            }

            this.backImage = BitmapFactory.decodeFile(backPath);
        }

        // Queues the shuffle; ready turns true only when that posted runnable runs.
        listener.onNextQuestion();
    }

    /**
     * Fades out one visible wrong option. When a single option is left, it picks that option as if
     * tapped, which locks the view and runs the correct-answer path.
     */
    private void revealWrongAnswer() {
        int wrongOption = getRandomWrongOption();

        optionTVList[wrongOption].fadeOut(true, new ResultCallback() {
            @Override
            public void onStatus(int status, String msg) {
            }

            @Override
            public void onSuccess(Object result) {
                if (getOptionNum() == 1) {
                    // 1 option, then select the correct one; selecting locks the view as a tap does
                    onOptionSelected(getCorrectOption());
                }
            }
        });
    }

    /**
     * Deals the four choices randomly onto the four views without repeats, and makes every option
     * visible again.
     */
    private void shuffleOptions() {
        List<Integer> availableOptions = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            availableOptions.add(i);
        }

        for (int i = 0; i < 4; i++) {
            Random r = new Random();
            // Draws from the indices not yet used: 4, then 3, 2 and 1 candidates, so each choice
            // lands on exactly one view.
            int pick = r.nextInt(availableOptions.size());
            optionTVList[i].setContent(questionData.getChoice(availableOptions.get(pick)));
            optionTVList[i].setVisibility(VISIBLE);
            int removed = availableOptions.remove(pick);
        }
    }

    /**
     * Scans by displayed text in view order; -1 when no option passes checkAnswer.
     */
    private int getCorrectOption() {
        for (int i = 0; i < 4; i++) {
            String option = (String) optionTVList[i].getText();
            if (questionData.checkAnswer(option)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Cost rises as options are removed: 4 visible cost 1, 3 cost 2, 2 cost 3, any other count 0.
     */
    private int getHintCostNum() {
        int optionNum = getOptionNum();

        if (optionNum == 4) {
            return 1;
        } else if (optionNum == 3) {
            return 2;
        } else if (optionNum == 2) {
            return 3;
        } else {
            return 0;
        }
    }

    private int getOptionNum() {
        int count = 0;

        for (int i = 0; i < 4; i++) {
            if (isOptionVisible(i)) {
                count++;
            }
        }

        return count;
    }

    /**
     * Keeps drawing random indices until one is visible and not correct.
     */
    private int getRandomWrongOption() {
        Random r = new Random();

        while (true) {
            int test = r.nextInt(4);
            if (!isCorrect(test) && isOptionVisible(test)) {
                return test;
            }

            r = new Random();
        }
    }

    /**
     * Both hint icons slide in 300 ms after the call.
     */
    public void showMoreHint() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                moreHintIV.setVisibility(VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_right);
                moreHintIV.startAnimation(animation);
            }
        }, 300);
    }

    public void setPage(QuestionPage page) {
        this.page = page;
    }

    /**
     * The callback runs first and the new view's hints and option clicks start after it. A null
     * callback skips all of these.
     */
    public void animateIn(final ResultCallback callback) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_right);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callback != null) {
                    callback.onSuccess(null);

                    showMoreHint();
                    showFreeHint();
                    bindOptionClicks();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        this.startAnimation(animation);
    }

    public void showFreeHint() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                freeHintIV.setVisibility(VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_left);
                freeHintIV.startAnimation(animation);
            }
        }, 300);

    }

    /**
     * When the slide-out ends, both bitmaps are recycled and any pending advance timer is
     * cancelled, so the view must not be shown again afterwards.
     */
    public void animateOut() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_from_left);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Release resources
                if (frontImage != null) {
                    frontImage.recycle();
                }
                if (backImage != null) {
                    backImage.recycle();
                }

                if (delayTask != null) {
                    delayTask.cancel();
                    delayTask = null;
                }

                if (delayTimer != null) {
                    delayTimer.cancel();
                    delayTimer = null;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        startAnimation(animation);
    }

    /**
     * The free-hint and more-hint icons both open the store; the cast needs this view to sit in a
     * HomeActivity.
     */
    @OnClick(R.id.iv_free_hint)
    void clickFreeHint() {
        StoreDialog.showStore(((HomeActivity) getContext()));
    }

    @OnClick(R.id.iv_hint)
    void clickHint() {
        if (!ready) {
            return;
        }

        if (locked) {
            return;
        }

        // Priced by how many options are still visible; see getHintCostNum.
        final int hintCost = getHintCostNum();

        int totalVal = GameManager.getInstance().getHints();
        // Not enough hints only shows a warning, and nothing is spent.
        if (totalVal < hintCost) {
            // Warning
            TipDialog.create(getContext())
                    .setTitle("TIP")
                    .setRightButton("OK", null)
                    .setContent("You have not enough hint!")
                    .show();
        } else {
            // A cost of 2 or more asks for confirmation, showing the cost, and spends only on Yes.
            // A cost of 1 is spent at once.
            if (hintCost >= 2) {
                TipDialog dialog = TipDialog.create(getContext());
                dialog.setTitle("Reveal Answer")
                        .addCustomContent(new HintCostView(getContext(), hintCost))
                        .setLeftButton("No", null)
                        .setRightButton("Yes", new Runnable() {
                            @Override
                            public void run() {
                                GameManager.getInstance().spendHints(
                                        level.getGroupId(), hintCost);

                                revealWrongAnswer();
                            }
                        }).show();
            } else {
                GameManager.getInstance().spendHints(level.getGroupId(), 1);

                revealWrongAnswer();
            }
        }
    }

    @OnClick(R.id.iv_more_hint)
    void clickMoreHint() {
        StoreDialog.showStore(((HomeActivity) getContext()));
    }

    /**
     * Option index i reports i, matching optionTVList order and the OptionView index used by the
     * answer handlers.
     */
    public void bindOptionClicks() {
        for (int i = 0; i < 4; i++) {
            final int opt = i;
            optionTVList[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionSelected(opt);
                }
            });
        }
    }

    public int getIndex() {
        return questionData.getOrder();
    }

    @OnClick(R.id.iv_info1)
    void showInfo1() {
        if (!ready) {
            return;
        }

        if (locked) {
            return;
        }

        // The first opening of Info 1 costs one hint; without it the dialog is not shown and
        // nothing is marked.
        if (!info1Shown) {
            int totalVal = GameManager.getInstance().getHints();

            if (totalVal < 1) {
                // Warning
                TipDialog.create(getContext())
                        .setTitle("TIP")
                        .setRightButton("OK", null)
                        .setContent("You have not enough hint!")
                        .show();
                return;
            } else {
                GameManager.getInstance().spendHints(level.getGroupId(), 1);
            }

            info1Shown = true;
        }

        TipDialog.create(getContext()).setTitle("Info 1").setRightButton("OK", null).setContent(questionData.getHintTitle()).show();
    }

    @OnClick(R.id.iv_info2)
    void showInfo2() {
        if (!ready) {
            return;
        }

        if (locked) {
            return;
        }

        // Info 2 costs two hints on its first opening, with the same one-time rule as Info 1.
        if (!info2Shown) {
            int totalVal = GameManager.getInstance().getHints();

            if (totalVal < 2) {
                // Warning
                TipDialog.create(getContext())
                        .setTitle("TIP")
                        .setRightButton("OK", null)
                        .setContent("You have not enough hint!")
                        .show();
                return;
            } else {
                GameManager.getInstance().spendHints(level.getGroupId(), 2);
            }

            info2Shown = true;
        }

        TipDialog.create(getContext()).setTitle("Info 2").setRightButton("OK", null).setContent(questionData.getHintText()).show();
    }
}
