/*
 * Both touch hooks return false, so the pager never steals a gesture from its pages and never
 * consumes one itself; only code changes the current page.
 */
package org.qq.alib.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose pages change only from code: touches never swipe it.
 */
public class StaticViewPager extends ViewPager {
    public StaticViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
