// Stand-in for the fragment library: an AppCompatActivity that hosts a root fragment, sends back presses to it and closes on an edge swipe.
package me.yokeyword.fragmentation_swipeback;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import java.util.List;

import me.yokeyword.fragmentation.a.a_2;
import me.yokeyword.fragmentation.a.c;
import me.yokeyword.fragmentation.f;

public class SwipeBackActivity extends AppCompatActivity {
    private final SwipeBackGesture swipeBack = new SwipeBackGesture();
    private boolean swipeBackEnabled = true;

    /** The swipe-back gesture settings (edges it starts from). */
    public SwipeBackGesture t() {
        return swipeBack;
    }

    /** Turns closing the activity by an edge swipe on or off (on by default). */
    public void b(boolean enabled) {
        swipeBackEnabled = enabled;
    }

    /** Posts the runnable to the main looper (never runs it inline); null is ignored. */
    public void a(Runnable runnable) {
        if (runnable != null) new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The animation set for fragment changes; the root fragment itself is shown without one. */
    public c c() {
        return new a_2();
    }

    /** Puts the root fragment into the container (replacing any there) and runs the change at once. */
    public void a(int containerId, f fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName())
                .commitNow();
    }

    /** Offers the back press to the top fragment; true when it handled it. */
    public boolean u() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof f && fragment.isAdded() && !fragment.isHidden()) {
                return ((f) fragment).onBackPressed();
            }
        }
        return false;
    }

    /** The top fragment handles back first; when it does not, the activity finishes. */
    @Override
    public void onBackPressed() {
        if (!u()) finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        float edgeSize = 20 * getResources().getDisplayMetrics().density;
        if (swipeBackEnabled && swipeBack.onTouch(ev, getWindow().getDecorView().getWidth(), edgeSize)) {
            finish();
        }
        return handled;
    }
}
