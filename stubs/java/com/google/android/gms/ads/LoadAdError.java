/* Stand-in for Google Mobile Ads (not served here): an ad service that is not rebuilt; no ad ever loads. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
