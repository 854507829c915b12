/*
 * Hosts a three-page pager: the mode list at 0, the current group's mission list at 1 and the
 * question page at 2. Each page is built lazily once and reused. The navigation methods set App's
 * currentGroup or currentLevel before switching pages, and back steps from page 2 to 1 to 0. As an
 * observer of GameManager progress, the fragment refreshes the hint count and the done counter of
 * the visible page. A one-second timer shows a bobbing tip icon while the daily or quarter reward
 * is ready. The observer, timer and animator start in onActivityCreated and are released in
 * onDestroyView.
 */
package com.kk.lq.content;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.veltetor.app.App;
import com.kk.lq.home.HomeActivity;
import com.kk.lq.level.Level;
import com.kk.lq.level.LevelGroup;
import com.kk.lq.progress.GameManager;
import com.kk.lq.progress.PuzzleProgress;
import com.kk.lq.store.StoreDialog;
import com.kk.lq.view.MultiTextView;
import com.kk.lq.view.SnackTip;

import java.util.Timer;
import java.util.TimerTask;

import org.qq.alib.fragment.LayoutFragment;
import org.qq.alib.presenter.Observer;
import org.qq.alib.view.StaticViewPager;

public class ContentFragment extends LayoutFragment implements Observer<PuzzleProgress> {

    /**
     * Page selected before the current one, or -1 before the first selection. It is used to
     * refresh the mission list after leaving page 1.
     */
    private int lastPage = -1;

    @BindView(R.id.rl_content_fragment)
    RelativeLayout contentRL;
    @BindView(R.id.viewPager)
    StaticViewPager viewPager;
    @BindView(R.id.mtv_done)
    MultiTextView doneMTV;
    @BindView(R.id.tv_progress)
    TextView progressTV;
    @BindView(R.id.iv_tip)
    ImageView tipIV;
    @BindView(R.id.mtv_hint)
    MultiTextView hintMTV;

    private ModePage modePage;
    private MissionPage missionPage;
    private QuestionPage questionPage;
    private PagerAdapter pagerAdapter;
    /**
     * Read from the arguments. Mode 999 starts on the mission page, and back from there does not
     * return to the mode page.
     */
    private int mode = -1;

    public static ContentFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        // Stored under "mode" and read back in onActivityCreated.
        bundle.putInt("mode", type);
        ContentFragment contentFragment = new ContentFragment();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public boolean onBackPressed() {
        int curPage = viewPager.getCurrentItem();
        // Going back from the question page shows the current group's missions again. From page 1
        // it returns to page 0 unless in mode 999. Every other case goes to the base handling.
        // Returning true means the back press was consumed.
        if (curPage == 2) {
            // show mission
            getMissionPage().showGroup(App.getApp().currentGroup);
            viewPager.setCurrentItem(1, true);
        } else if (curPage == 1 && mode != 999) {
            viewPager.setCurrentItem(0, true);
        } else {
            return super.onBackPressed();
        }
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be read before initViewPager, which uses it to pick the starting page.
        mode = getArguments().getInt("mode");
        // Binding must come before initViewPager, which touches viewPager and tipIV.
        ButterKnife.bind(this, getRootView());
        initViewPager();
        // Observer registration is paired with removal in onDestroyView(), which also stops the refresh timer.
        GameManager.getInstance().addObserver(this);
    }

    @Override
    public void onDestroyView() {
        // Cancels the timer and the tip animator so neither touches tipIV once the view is torn down.
        GameManager.getInstance().removeObserver(this);
        if (refreshTask != null) {
            refreshTask.cancel();
        }
        refreshTask = null;
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroyView();
    }

    private void initViewPager() {
        // The same cached view is added on instantiate and removed on destroy, so a page keeps its
        // state while it is off screen.
        pagerAdapter = new PagerAdapter(){

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                switch (position) {
                    case 0:
                        container.addView(getModePage());
                        return getModePage();
                    case 1:
                        container.addView(getMissionPage());
                        return getMissionPage();
                    case 2:
                        container.addView(getQuestionPage());
                        return getQuestionPage();
                    default:
                        // Never reached, because getCount returns 3.
                        return super.instantiateItem(container, position);
                }
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page view is its own key object.
                return view == object;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int page) {
                // The progress label shows only on the question page, and the done counter only on
                // the other two. Page 0 shows the total completion count, and page 1 shows
                // completed groups of the current group's type.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressTV.setVisibility(page == 2 ? View.VISIBLE : View.GONE);
                        doneMTV.setVisibility(page == 2 ? View.GONE : View.VISIBLE);
                        PuzzleProgress progress = GameManager.getInstance().getGameState();
                        if (page == 0) {
                            doneMTV.setHint(progress.sumCompleteCounts() + "");

                        } else if (page == 1) {
                            int done = progress.countCompleteGroupsOfType(App.getApp().currentGroup.groupId);
                            doneMTV.setHint(done + "");
                        }
                    }
                });
                // After leaving the mission page, its list and level callbacks are cleared.
                // showGroup fills it again when it is reopened.
                if (lastPage == 1) {
                    getMissionPage().refreshList();
                }
                lastPage = page;
            }
        });
        // Daily mode opens on page 1 without animation and replaces currentGroup with the daily
        // group.
        if (mode == 999) {
            viewPager.setCurrentItem(1);
            // In daily mode currentGroup is replaced with the daily group before the mission list
            // shows it.
            App.getApp().currentGroup = App.getApp().getDailyGroup();
            getMissionPage().showGroup(App.getApp().currentGroup);
        } else {
            viewPager.setCurrentItem(0);
        }

        // Moves the tip icon between -2 and +2 px, one cycle per second, until onDestroyView
        // cancels it.
        animator = ObjectAnimator.ofFloat(tipIV, "translationY", 0f, -2f, 0f, 2f, 0f);
        animator.setDuration(1000);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        // Runs on the Timer's background thread, so visibility changes are posted to the UI
        // thread.
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                final PuzzleProgress gameState = GameManager.getInstance().getGameState();
                if (gameState.isDailyReady() || gameState.isQuarterReady()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tipIV.setVisibility(View.VISIBLE);
                        }

                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tipIV.setVisibility(View.GONE);
                        }

                    });
                }
            }
        };
        timer = new Timer();
        // Checks once at once, then every 1000 ms.
        timer.schedule(refreshTask, 0L, 1000L);
    }

    /**
     * Each page getter builds its page once, sets this fragment as the page's callback target and
     * gives it pager layout params.
     */
    private ModePage getModePage() {
        if (modePage == null) {
            modePage = new ModePage(getContext());
            modePage.setFragment(this);
            modePage.setLayoutParams(new ViewPager.LayoutParams());
        }
        return modePage;
    }

    private MissionPage getMissionPage() {
        if (missionPage == null) {
            missionPage = new MissionPage(getContext());
            missionPage.setFragment(this);
            missionPage.setLayoutParams(new ViewPager.LayoutParams());
        }
        return missionPage;
    }

    private QuestionPage getQuestionPage() {
        if (questionPage == null) {
            questionPage = new QuestionPage(getContext());
            questionPage.setFragment(this);
            questionPage.setLayoutParams(new ViewPager.LayoutParams());
        }
        return questionPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_content;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onUpdate(final PuzzleProgress progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hintMTV.setHint("" + progress.getHints());
                hintMTV.pulse();
                int currentPage = viewPager.getCurrentItem();
                if (currentPage == 0) {
                    doneMTV.setHint(progress.sumCompleteCounts() + "");
                } else if (currentPage == 1) {
                    int done = progress.countCompleteGroupsOfType(App.getApp().currentGroup.groupId);
                    doneMTV.setHint(done + "");
                }
            }
        });
    }

    /**
     * Stores the level in App, has the question page load it, then scrolls to page 2.
     */
    public void openQuestion(final Level level) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                App.getApp().currentLevel = level;
                getQuestionPage().loadQuestions();
                viewPager.setCurrentItem(2, true);
            }
        });
    }

    /**
     * Replaces currentGroup, which the back handler and the page-1 done counter then read.
     */
    public void openGroup(final LevelGroup levelGroup) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                App.getApp().currentGroup = levelGroup;
                getMissionPage().showGroup(App.getApp().currentGroup);
                viewPager.setCurrentItem(1, true);
            }
        });
    }

    /**
     * Shows App's currentGroup again without changing it.
     */
    public void showCurrentGroup() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getMissionPage().showGroup(App.getApp().currentGroup);
                viewPager.setCurrentItem(1, true);
            }
        });
    }

    public void showSnack(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call adds a new full-width SnackTip to contentRL and slides it in.
                SnackTip tip = new SnackTip(getContext(), contentRL, message);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                contentRL.addView(tip, params);
                tip.slideIn();
            }
        });
    }

    public void setProgress(final int finished, final int total) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shown as "finished/total", for example "3/15".
                progressTV.setText(finished + "/" + total);
            }
        });
    }

    private Timer timer;
    private TimerTask refreshTask;
    private ObjectAnimator animator;

    @OnClick(R.id.iv_hint_add)
    void clickAddHint() {
        // The cast requires the host activity to be a HomeActivity; any other host throws
        // ClassCastException.
        StoreDialog.showStore((HomeActivity) getActivity());
    }

    @OnClick(R.id.mtv_hint)
    void clickMtvHint() {
        StoreDialog.showStore((HomeActivity) getActivity());
    }

}
