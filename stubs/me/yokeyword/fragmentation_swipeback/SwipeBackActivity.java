// Stand-in for the fragment library: an AppCompatActivity that hosts a root fragment, sends back presses to it and closes on an edge swipe.
package me.yokeyword.fragmentation_swipeback;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SwipeBackActivity extends AppCompatActivity {
    private final SwipeBackLayout swipeBack = new SwipeBackLayout();
    private boolean swipeBackEnabled = true;

    /** The swipe-back gesture settings (edges it starts from). */
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBack;
    }

    /** Turns closing the activity by an edge swipe on or off (on by default). */
    public void setSwipeBackEnable(boolean enabled) {
        swipeBackEnabled = enabled;
    }

    /** Posts the runnable to the main looper (never runs it inline); null is ignored. */
    public void post(Runnable runnable) {
        if (runnable != null) new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The animation set for fragment changes; the root fragment itself is shown without one. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /** Puts the root fragment into the container (replacing any there) and runs the change at once. */
    public void loadRootFragment(int containerId, SupportFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName())
                .commitNow();
    }

    /** Whether the activity's edge swipe comes before a fragment's; there are no fragment swipes here. */
    public boolean swipeBackPriority() {
        return true;
    }

    /** Offers the back press to the top fragment; true when it handled it. */
    private boolean topFragmentHandledBack() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                return ((SupportFragment) fragment).onBackPressed();
            }
        }
        return false;
    }

    /** The top fragment handles back first; when it does not, the activity finishes. */
    @Override
    public void onBackPressed() {
        // Finishes even with fragments on the back stack; the library pops the back stack first
        // and finishes only when one fragment is left.
        if (!topFragmentHandledBack()) finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        float edgeSize = 20 * getResources().getDisplayMetrics().density;
        // The activity closes at once on the release, and nothing moves while the finger drags;
        // the library's SwipeBackLayout slides the activity along with the finger and animates it
        // out.
        if (swipeBackEnabled && swipeBack.onTouch(ev, getWindow().getDecorView().getWidth(), edgeSize)) {
            finish();
        }
        return handled;
    }
}
