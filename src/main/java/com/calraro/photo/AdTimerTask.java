/*
 * Each timer tick adds one to FirstActivity's shared tickCount, then posts an AdShowRunnable check
 * through the activity's handler.
 */
package com.calraro.photo;

import java.util.TimerTask;

final class AdTimerTask extends TimerTask {
    final FirstActivity activity;

    AdTimerTask(FirstActivity firstactivity) {
        activity = firstactivity;
    }

    public final void run() {
        activity.tickCount = activity.tickCount + 1;
        activity.handler.post(new AdShowRunnable(this));
    }
    
}
