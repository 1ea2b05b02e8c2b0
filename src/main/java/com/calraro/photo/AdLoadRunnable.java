/*
 * Adds a banner ad to ShareActivity's banner frame, using the unit id from FirstActivity.adUnitId.
 * ShareActivity runs it at the end of onCreate.
 */
package com.calraro.photo;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

final class AdLoadRunnable implements Runnable {
    final ShareActivity activity;

    AdLoadRunnable(ShareActivity shareactivity) {
        activity = shareactivity;
    }

    public final void run() {
        // ShareActivity sets connected just before posting this. When it is false, no AdView is
        // created and the banner slot stays empty.
        if (activity.connected) {
            try {
                activity.adView = new AdView(activity);
                activity.adView.setAdSize(AdSize.BANNER);
                activity.adView.setAdUnitId(FirstActivity.adUnitId);
                ((FrameLayout) activity.findViewById(R.id.banner)).addView(activity.adView);
                activity.adView.loadAd(new AdRequest.Builder().build());
                return;
            }
            catch(Exception exception)
            {
                return;
            }
        }
    }
}
