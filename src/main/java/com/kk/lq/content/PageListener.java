package com.kk.lq.content;

/**
 * Callbacks of a level's retry countdown: each tick while it runs, and its finish.
 */
public interface PageListener {
    void onTick();

    void onFinish();
}
