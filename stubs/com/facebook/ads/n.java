// Stand-in for the ad SDK: the rewarded-video listener.
package com.facebook.ads;

public interface n {
    /** The ad has loaded and can be shown. */
    void a(a_2 ad);

    /** Loading or showing failed. */
    void a(a_2 ad, c error);

    /** The ad was clicked. */
    void b(a_2 ad);

    /** The ad was seen. */
    void c(a_2 ad);

    /** The video played to its end: the reward is earned. */
    void b();

    /** The video was closed. */
    void c();
}
