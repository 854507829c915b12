/*
 * Two-method callback reporting either a confirm outcome or a cancel outcome.
 */
package org.qq.alib.callback;

public interface ConfirmListener {
    void onConfirm();
    void onCancel();
}
