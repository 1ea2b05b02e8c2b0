package com.calraro.photo;

final class AdShowRunnable implements Runnable {
    final AdTimerTask task;

    AdShowRunnable(AdTimerTask adtimertask) {
        task = adtimertask;
    }

    /**
     * Shows the interstitial once loaded and stops polling; otherwise keeps waiting.
     */
    public final void run() {
        if(task.activity.interstitialAd.isLoaded())
        {
            task.activity.interstitialAd.show();
            // The timer may already have been cancelled by an earlier tick.
            if(task.activity.adTimer != null)
            {
                task.activity.adTimer.cancel();
                task.activity.adTimer = null;
                task.activity.loadingDialog.dismiss();
            }
        } else
        {
            // give up waiting for the ad after ten ticks
            if( task.activity.tickCount >= 10)
            {
                // Ticks may pass 10 before a posted check runs; the count is reset so a later
                // timer starts from zero.
                task.activity.adTimer.cancel();
                task.activity.adTimer = null;
                task.activity.loadingDialog.dismiss();
                task.activity.setContentView(R.layout.firstactivity);
                task.activity.initviews();
                task.activity.tickCount = 0;
            }
        }
    }
    
}
