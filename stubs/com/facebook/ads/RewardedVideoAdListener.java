// Stand-in for the ad SDK: the rewarded-video listener.
package com.facebook.ads;

public interface RewardedVideoAdListener {
    /** The ad has loaded and can be shown. */
    void onAdLoaded(Ad ad);

    /** Loading or showing failed. */
    void onError(Ad ad, AdError error);

    /** The ad was clicked. */
    void onAdClicked(Ad ad);

    /** The ad was seen. */
    void onLoggingImpression(Ad ad);

    /** The video played to its end: the reward is earned. */
    void onRewardedVideoCompleted();

    /** The video was closed. */
    void onRewardedVideoClosed();
}
