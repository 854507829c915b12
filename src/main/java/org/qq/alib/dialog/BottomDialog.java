/*
 * Base dialog whose window fills the screen and is anchored at the bottom. It closes on back or on
 * a touch outside, and reports show and dismiss to an optional DialogListener.
 */
package org.qq.alib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import org.qq.alib.R;

/**
 * Full-screen dialog that uses R.style.bottomDialog and sits at the bottom. Subclasses
 * supply the layout.
 */
public abstract class BottomDialog extends Dialog {
    private DialogListener listener;

    public BottomDialog(Context context) {
        super(context, R.style.bottomDialog);
        // getLayoutId runs inside this constructor, before subclass fields are initialised, so it
        // must return a constant rather than read instance state.
        setContentView(getLayoutId());
        // The listener field is read only when dismissal happens, so a listener set after
        // construction still receives onDismiss; a cancel also ends here, because cancelling
        // dismisses the dialog.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) listener.onDismiss();
            }
        });
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    public abstract int getLayoutId();

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // super.show() runs first, so onShow fires only once the window is actually showing.
        super.show();
        if (listener != null) listener.onShow();
    }
}
