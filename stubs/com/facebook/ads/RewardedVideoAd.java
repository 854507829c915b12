// Stand-in for the ad SDK: a rewarded-video ad; there is no ad service, so a load succeeds at once and a show plays through.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean used;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad: it is ready at once and the listener hears so before this returns. */
    public void loadAd() {
        loaded = true;
        used = false;
        // onAdLoaded comes before loadAd returns and onError never comes; the SDK loads over the
        // network and calls back later.
        if (listener != null) listener.onAdLoaded(this);
    }

    /** Whether a loaded ad is waiting to be shown. */
    public boolean isAdLoaded() {
        return loaded;
    }

    /** Whether the ad was already shown, so it can no longer be. */
    public boolean isAdInvalidated() {
        return used;
    }

    /** Shows the ad: reports the video completed, then closed, and returns true. */
    public boolean show() {
        loaded = false;
        used = true;
        if (listener != null) {
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        }
        return true;
    }
}
