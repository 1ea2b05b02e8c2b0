/*
 * Run by SplashScreenActivity's delayed handler. It starts FirstActivity and finishes the splash
 * so that Back cannot return to it.
 */
package com.calraro.photo;

import android.content.Intent;

final class SplashTimeoutRunnable implements Runnable {
    final SplashScreenActivity activity;

    SplashTimeoutRunnable(SplashScreenActivity splashscreenactivity) {
        activity = splashscreenactivity;
    }

    public final void run() {
                Intent intent = new Intent(activity, FirstActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
    
}
