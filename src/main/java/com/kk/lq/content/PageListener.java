package com.kk.lq.content;

/**
 * Callbacks for a page that has finished loading and one that is completed.
 */
public interface PageListener {
    void onLoaded();

    void onCompleted();
}
