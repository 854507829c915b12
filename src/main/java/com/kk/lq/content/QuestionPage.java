/*
 * Runs one level's question sequence for the ContentFragment given in setFragment. loadQuestions
 * asks the current level to load, then shows the first open question and builds the next one
 * hidden, so at most two QuestionViews are children at a time. Each answer comes back through
 * onCorrectAnswerShown or onWrongAnswerShown and calls advance. That either slides the prepared
 * view in and prepares the one after it, or, when none is left, records the finish and runs the
 * completion and unlock dialogs before returning to the group screen.
 */
package com.kk.lq.content;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.veltetor.app.App;
import com.kk.lq.dialog.DialogCallback;
import com.kk.lq.dialog.DialogQueue;
import com.kk.lq.dialog.MissionCompleteDialog;
import com.kk.lq.dialog.UnlockTarget;
import com.kk.lq.level.Level;
import com.kk.lq.level.Question;
import com.kk.lq.progress.GameManager;
import com.kk.lq.progress.PuzzleProgress;
import org.qq.alib.core.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class QuestionPage extends FrameLayout {
    /**
     * Takes the progress updates and the return to the group screen; it must be set before
     * loadQuestions, since both updateProgress and the finish path call it.
     */
    private ContentFragment fragment;
    /**
     * The view on screen. advance swaps nextView into it once the slide-in ends.
     */
    private QuestionView currentView;
    /**
     * Null once the level has no question after currentView, which is how advance tells that the
     * level is finished.
     */
    private QuestionView nextView;

    /**
     * Completed groups of this level's type, counted in loadQuestions and passed to both
     * affordability queries when the level ends.
     */
    private int stage = 0;

    public QuestionPage(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.p_question, this);
        ButterKnife.bind(this);
    }

    public QuestionPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.p_question, this);
        ButterKnife.bind(this);
    }

    public QuestionPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.p_question, this);
        ButterKnife.bind(this);
    }

    /**
     * Builds and adds the view for this order, then binds its option clicks and starts the hint
     * icons. Views prepared later only get these in QuestionView.animateIn.
     */
    private void showQuestion(int order) {
        Question question = App.getInstance().currentLevel.getQuestion(order);
        if (question == null) {
            return;
        }
        currentView = new QuestionView(getContext(), App.getInstance().currentLevel, question);
        currentView.setPage(this);
        updateProgress(currentView.getIndex());
        addView(currentView);
        currentView.bindOptionClicks();
        currentView.showMoreHint();
        currentView.showFreeHint();
    }

    // Prepares the following question view, hidden until it is needed
    private void prepareNextQuestion(final int currentOrder) {
        // Questions are taken by consecutive order. The first order with no question ends the
        // level.
        Question nextQuestion = App.getInstance().currentLevel.getQuestion(currentOrder + 1);

        if (nextQuestion != null) {
            nextView = new QuestionView(getContext(), App.getInstance().currentLevel, nextQuestion);
            nextView.setPage(this);
            addView(nextView);
            // Kept as a GONE child so its bitmaps are decoded ahead of time. It gets no option
            // click listeners until its slide-in ends.
            nextView.setVisibility(GONE);
        } else {
            nextView = null;
        }
    }

    /**
     * May be reached from a java.util.Timer thread in QuestionView, so every UI step here is
     * posted back to this view's thread.
     */
    private void advance() {
        if (nextView == null) {
            // questions are finished
            post(new Runnable() {
                @Override
                public void run() {
                    final PuzzleProgress progress = GameManager.getInstance().getGameState();
                    final Level level = App.getInstance().currentLevel;

                    // Records the finish time before the dialog opens; startTimer on the level
                    // runs alongside it.
                    progress.saveTimestamp(level.getGroupId(), level.getIndex());
                    level.startTimer();

                    MissionCompleteDialog.showDialog(getContext(), level.getGroupId(), level.getIndex()
                            , new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    List<UnlockTarget> unlockableOptions = new ArrayList<>();

                                    // Group 999 also offers whole-level targets, each built with
                                    // -1 as its second value, ahead of the group-specific ones
                                    // added below.
                                    if (level.getGroupId() == 999) {
                                        int[] totalOptionList = progress.listAffordableLevels(stage);

                                        for (int i = 0; i < totalOptionList.length; i++) {
                                            unlockableOptions.add(UnlockTarget.of(totalOptionList[i], -1));
                                        }
                                    }

                                    int[] affordableByTypeList = progress.listAffordableByType(level.getGroupId(), stage);
                                    for (int i = 0; i < affordableByTypeList.length; i++) {
                                        unlockableOptions.add(UnlockTarget.of(level.getGroupId(), affordableByTypeList[i]));
                                    }

                                    // Example: two affordable entries give a queue of two unlock
                                    // dialogs, and showCurrentGroup waits for onDone. With none,
                                    // the group screen opens at once.
                                    if (unlockableOptions.size() > 0) {
                                        UnlockTarget[] optionArray = new UnlockTarget[unlockableOptions.size()];
                                        optionArray = unlockableOptions.toArray(optionArray);

                                        DialogQueue dialogQueue = DialogQueue.create(getContext(), new DialogCallback() {
                                            @Override
                                            public void onDone() {
                                                fragment.showCurrentGroup();
                                            }
                                        }, optionArray);

                                        dialogQueue.showNext();
                                    } else {
                                        fragment.showCurrentGroup();
                                    }

                                }
                            });
                }
            });
            return;
        }

        // The 500 ms gap leaves the shown answer on screen before the swap.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                currentView.animateOut();
                nextView.setVisibility(VISIBLE);
                nextView.animateIn(new ResultCallback() {
                    @Override
                    public void onStatus(int status, String msg) {
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // Posted so the old view is removed after the slide-in callback returns,
                        // not inside the animation callback.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                removeView(currentView);
                                currentView = nextView;
                                updateProgress(currentView.getIndex());
                                // Prepares the view after the new current one, or sets nextView to
                                // null if this was the last question.
                                prepareNextQuestion(currentView.getIndex());
                            }
                        });
                    }
                });
            }
        }, 500);
    }

    public void loadQuestions() {
        // Computed before loading so the end-of-level unlock queries see the count as it was when
        // the level began.
        stage = GameManager.getInstance().getGameState().countCompleteGroupsOfType(App.getInstance().currentLevel.getGroupId());

        App.getInstance().currentLevel.loadQuestions(new ResultCallback() {
            @Override
            public void onStatus(int status, String msg) {
            }

            @Override
            public void onSuccess(Object result) {
                // The load callback's thread is not known here, so view creation is posted onto
                // this view's thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // getFirstOpenOrder() gives the order of the first question shown.
                            int order = App.getInstance().currentLevel.getFirstOpenOrder();

                            showQuestion(order);
                            prepareNextQuestion(order);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                });
            }
        });
    }

    /**
     * The order is shown plus one, so order 0 is reported as 1 of getQuestionCount().
     */
    public void updateProgress(int current) {
        fragment.setProgress(current + 1, App.getInstance().currentLevel.getQuestionCount());
    }

    public void setFragment(ContentFragment fragment) {
        this.fragment = fragment;
    }

    public void onCorrectAnswerShown() {
        advance();
    }

    public void onWrongAnswerShown() {
        advance();
    }
}
