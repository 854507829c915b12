/*
 * Lets DialogQueue report that it has run past its last unlock dialog.
 */
package com.kk.lq.dialog;

public interface DialogCallback {
    void onDone();
}
