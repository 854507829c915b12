/*
 * Gives title bars a RelativeLayout base whose constructors inflate the subclass layout into the
 * view itself and then call initViews to bind its children.
 */
package org.qq.alib.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public abstract class BaseTitleBar extends RelativeLayout {
    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public BaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    /**
     * This runs from the superclass constructor, so subclass field initializers have not yet run
     * when getLayoutRes and initViews are called.
     */
    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(getLayoutRes(), this);
        initViews();
    }

    protected abstract int getLayoutRes();

    protected abstract void initViews();
}
