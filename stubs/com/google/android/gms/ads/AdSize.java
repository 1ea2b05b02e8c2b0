/*
 * Stand-in for the ad service's banner size, which no registry serves; it shows no ads.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /** The standard banner size. */
    public static final AdSize BANNER = new AdSize();
}
