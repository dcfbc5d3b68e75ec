package com.google.android.gms.ads;

/**
 * Stand-in for an ad request.
 */
public class AdRequest {
    /**
     * The error code for a request that got no ad.
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
