// Stand-in for the ad SDK: an ad, as handed to the listener's callbacks.
package com.facebook.ads;

public interface Ad {
}
