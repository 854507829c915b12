/*
 * Base dialog themed with the scale dialog style; its window fills the screen with bottom gravity,
 * it closes on back or an outside touch, and show and dismiss events go to an optional
 * DialogListener.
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
 * Same behaviour as BottomDialog, but styled with R.style.scaleDialog. Subclasses
 * supply the layout.
 */
public abstract class ScaleDialog extends Dialog {
    private DialogListener listener;

    public ScaleDialog(Context context) {
        super(context, R.style.scaleDialog);
        // getLayoutId is called from this constructor before any subclass field initialiser has
        // run, so it must return a fixed resource id.
        setContentView(getLayoutId());
        // The listener is looked up at dismissal time, so setListener may be called any time after
        // construction; cancellation also arrives here because cancelling dismisses.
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
        // The listener hears onShow only after super.show() has put the window on screen.
        super.show();
        if (listener != null) listener.onShow();
    }
}
