/*
 * Each timer tick adds one to the tickCount it shares with AdTimerTask, then posts a
 * FallbackAdShowRunnable through the activity handler.
 */
package com.calraro.photo;

import java.util.TimerTask;

final class FallbackAdTimerTask extends TimerTask{

    final FirstActivity activity;

    FallbackAdTimerTask(FirstActivity firstactivity) {
        activity = firstactivity;
    }

    public final void run() {
        activity.tickCount = activity.tickCount + 1;
        activity.handler.post(new FallbackAdShowRunnable(this));
    }
	 
}
