/*
 * Base fragment that inflates a subclass-supplied layout, hands it to initView for setup, and
 * keeps the inflated root for later lookup.
 */
package org.qq.alib.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class LayoutFragment extends SupportFragment {
    private View rootView;
    private boolean loaded = false;
    private boolean created = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is stored before initView runs, so getRootView already works inside initView;
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        created = true;
        return rootView;
    }

    /**
     * Null is ignored. The runnable is always queued on the main looper, so even when called on
     * the UI thread it runs after the current work rather than immediately.
     */
    public void runOnUiThread(final Runnable r) {
        if (r == null) return;
        new Handler(Looper.getMainLooper()).post(r);
    }

    public abstract int getLayoutId();
    public abstract void initView();

    public View getRootView() {
        return rootView;
    }
}
