/*
 * Shows UnlockDialogs one after another, then reports completion. create stores the targets with
 * index at 0, and the caller must call showNext once to start. Each dialog's dismissal calls
 * showNext again, so index walks the array until it passes the end and onDone fires.
 */
package com.kk.lq.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.qq.alib.dialog.DialogListener;

public class DialogQueue {
    private Context context;
    private DialogCallback listener;
    private UnlockTarget[] unlocks;
    private int index;

    public static DialogQueue create(Context context, DialogCallback dialogCallback, UnlockTarget... unlockTargets) {
        DialogQueue queue = new DialogQueue();
        queue.context = context;
        queue.unlocks = unlockTargets;
        queue.listener = dialogCallback;
        queue.index = 0;
        return queue;
    }

    public void showNext() {
        // With two targets: show [0], index 1; dismiss, show [1], index 2; dismiss, 2 >= 2, so
        // onDone runs. An empty array reaches onDone on the first call, on the calling thread,
        // without posting.
        if (index >= unlocks.length) {
            if (listener != null) listener.onDone();
        } else {
            // dialogs must be shown on the main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    UnlockTarget target = unlocks[index];
                    UnlockDialog.showDialog(context, target, new DialogListener() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {
                            showNext();
                        }
                    });
                    // The increment runs in the same posted task as show, before any tap can
                    // dismiss, so the showNext from onDismiss reads the next slot.
                    index++;
                }
            });
        }
    }
}
