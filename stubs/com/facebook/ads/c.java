// Stand-in for the ad SDK: an ad error (code and message).
package com.facebook.ads;

public class c {
    private final int code;
    private final String message;

    public c(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ad error " + code + ": " + message;
    }
}
