// Stand-in for the ad SDK: the type of an ad error.
package com.facebook.ads;

/**
 * Carries no code or message here, unlike the SDK's AdError, which gives getErrorCode and
 * getErrorMessage.
 */
public class AdError {
}
