/*
 * Notified after BottomDialog or ScaleDialog is shown and whenever either is dismissed.
 */
package org.qq.alib.dialog;

public interface DialogListener {
    void onShow();
    void onDismiss();
}
