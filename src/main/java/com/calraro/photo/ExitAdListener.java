/*
 * When the ad it listens to closes, calls FirstActivity's reloadFallbackInterstitial and then
 * afterFallbackAdClosed, in that order.
 */
package com.calraro.photo;

import com.google.android.gms.ads.AdListener;

final class ExitAdListener extends AdListener {
    final FirstActivity activity;

    ExitAdListener(FirstActivity firstactivity) {
        activity = firstactivity;
    }

    public final void onAdClosed() {
        activity.reloadFallbackInterstitial();
        activity.afterFallbackAdClosed();
    }
    
}
