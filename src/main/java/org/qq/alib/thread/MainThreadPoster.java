/*
 * Lazily created shared helper that queues runnables on the main looper, so they run later on the
 * UI thread, even when posted from it.
 */
package org.qq.alib.thread;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {
    private static MainThreadPoster instance;

    public static MainThreadPoster getInstance() {
        if (instance == null) {
            instance = new MainThreadPoster();
        }
        return instance;
    }

    public void post(final Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
