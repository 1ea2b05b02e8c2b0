/*
 * Runs on each FallbackAdTimerTask tick. Once the fallback interstitial reports it is loaded, the
 * check shows the ad, stops the timer and dismisses the loading dialog.
 */
package com.calraro.photo;

final class FallbackAdShowRunnable implements Runnable {
    final FallbackAdTimerTask task;

    FallbackAdShowRunnable(FallbackAdTimerTask fallbackadtimertask) {
        task = fallbackadtimertask;
    }

    public final void run() {
        if(task.activity.fallbackInterstitialAd.isLoaded())
        {
            task.activity.fallbackInterstitialAd.show();
            // adTimer may already be null if an earlier queued check stopped it. In that case the
            // guard skips both cancel and dismiss.
            if(task.activity.adTimer != null)
            {
                task.activity.adTimer.cancel();
                task.activity.adTimer = null;
                task.activity.loadingDialog.dismiss();
            }
        } else
        {
            // At 10 ticks or more polling stops and the count resets; unlike AdShowRunnable the
            // layout is left alone.
            if( task.activity.tickCount >= 10)
            {
                task.activity.adTimer.cancel();
                task.activity.adTimer = null;
                task.activity.loadingDialog.dismiss();
                task.activity.tickCount = 0;
            }
        }
    }
    
}
