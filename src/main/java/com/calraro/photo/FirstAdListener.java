/*
 * When the main interstitial closes, calls reloadInterstitial and then restores the firstactivity
 * layout. initviews must rerun because setContentView replaces every view.
 */
package com.calraro.photo;

import com.google.android.gms.ads.AdListener;

final class FirstAdListener extends AdListener {
    final FirstActivity activity;

    FirstAdListener(FirstActivity firstactivity) {
        activity = firstactivity;
    }

    public final void onAdClosed() {
        activity.reloadInterstitial();
        activity.setContentView(R.layout.firstactivity);
        activity.initviews();
    }
    
}
