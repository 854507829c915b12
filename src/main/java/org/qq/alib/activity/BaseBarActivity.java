/*
 * Provides a swipe-back activity base that places an optional title bar and a subclass layout into
 * a shared frame and plays slide transitions on open and finish. It also adds helpers for
 * main-thread posting, toasts, double-back exit and permission results. onCreate sets the frame
 * layout, wires the views through initViews, then turns swipe-back off when needsTitleBar is
 * false. Permission outcomes go to a ConfirmListener held in a field.
 */
package org.qq.alib.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;
import me.yokeyword.fragmentation_swipeback.SwipeBackLayout;

import org.qq.alib.R;
import org.qq.alib.callback.ConfirmListener;

public abstract class BaseBarActivity<T extends BaseTitleBar> extends SwipeBackActivity {
    private LinearLayout baseLayout;
    private LinearLayout titleLayout;
    private FrameLayout contentLayout;
    private ConfirmListener permissionCallback;
    private long lastBackPressTime;//用于记录上一次按下返回键的时间

    protected abstract int getLayoutId();

    protected abstract T getTitleBar();

    protected abstract boolean needsTitleBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_base);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        //从左边缘滑动返回
        getSwipeBackLayout().setEdgeOrientation(SwipeBackLayout.EDGE_LEFT);
        // The frame layout must be set before initViews, because initViews looks up its view ids.
        initViews();

        // Swipe-back stays on only for subclasses that report needing a title bar.
        if (!needsTitleBar()) {
            setSwipeBackEnable(false);
        }
    }

    private void initViews() {
        baseLayout = findViewById(R.id.base);
        titleLayout = findViewById(R.id.ll_title);
        // With no title bar, the title container is hidden so the content fills the frame.
        if (getTitleBar() != null) {
            titleLayout.addView(getTitleBar());
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        contentLayout = findViewById(R.id.fl_content);
        // The subclass layout is inflated without a parent and then added to the content frame.
        View contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        contentLayout.addView(contentView);
    }

    /**
     * 切换到主线程执行某个动作
     */
    @Override
    public void post(Runnable runnable) {
        // A null runnable is ignored. Otherwise a new Handler on the main Looper queues it, so it
        // runs later even when called from the main thread.
        if (runnable == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        // Works like post but queues the runnable after delayMillis milliseconds; null is ignored.
        if (runnable == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public void exitOnDoubleBack(final String str) {
        long curTime = System.currentTimeMillis();
        // lastBackPressTime starts at 0, so the first press always shows the toast. Example: a
        // press at 10000 ms is recorded, and a second press at 11500 ms is within 2000 ms and
        // finishes the activity; a second press at 12500 ms would show the toast again.
        if (curTime - lastBackPressTime > 2000) {
            Toast.makeText(this, String.format("再按后退键退出%s", str), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    public void showToast(final String str) {
        post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseBarActivity.this, str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    private boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            // An empty result array counts as all granted.
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = allGranted(grantResults);
        // Only request code 1024 can lead to onConfirm; any other code reports onCancel, and
        // nothing happens when no listener is set.
        if (requestCode == 1024) {
            if (granted) {
                if (permissionCallback != null) {
                    permissionCallback.onConfirm();
                }
            } else {
                if (permissionCallback != null) {
                    permissionCallback.onCancel();
                }
            }
        } else {
            if (permissionCallback != null) {
                permissionCallback.onCancel();
            }
        }

    }

    @Override
    public boolean swipeBackPriority() {
        return super.swipeBackPriority();
    }
}
