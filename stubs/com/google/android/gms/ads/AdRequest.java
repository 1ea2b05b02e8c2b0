/*
 * Stand-in for the ad service's request, which no registry serves; it carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
