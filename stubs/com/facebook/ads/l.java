// Stand-in for the ad SDK: a rewarded-video ad; there is no ad service, so a load succeeds at once and a show plays through.
package com.facebook.ads;

import android.content.Context;

public class l implements a_2 {
    private n listener;
    private boolean loaded;
    private boolean used;

    public l(Context context, String placementId) {
    }

    public void a(n listener) {
        this.listener = listener;
    }

    /** Loads the ad: it is ready at once and the listener hears so before this returns. */
    public void a() {
        loaded = true;
        used = false;
        if (listener != null) listener.a(this);
    }

    /** Whether a loaded ad is waiting to be shown. */
    public boolean d() {
        return loaded;
    }

    /** Whether the ad was already shown, so it can no longer be. */
    public boolean b() {
        return used;
    }

    /** Shows the ad: reports the video completed, then closed, and returns true. */
    public boolean c() {
        loaded = false;
        used = true;
        if (listener != null) {
            listener.b();
            listener.c();
        }
        return true;
    }
}
