/*
 * Loads SelectFramesActivity's banner through loadBanner, but only when its connected flag is true
 * at run time.
 */
package com.calraro.photo;

final class FrameLoadRunnable implements Runnable {
    final SelectFramesActivity activity;

    FrameLoadRunnable(SelectFramesActivity selectframesactivity) {
        activity = selectframesactivity;
    }

    public final void run() {
        if (activity.connected)
            activity.loadBanner();
    }
}
