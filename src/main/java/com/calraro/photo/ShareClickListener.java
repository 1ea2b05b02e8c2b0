/*
 * Opens ShareActivity from MainScreenActivity and passes galleryPressed as the pressgal extra.
 * ShareActivity compares that extra with 1 before opening the store page.
 */
package com.calraro.photo;

import android.content.Intent;
import android.view.View;

final class ShareClickListener implements View.OnClickListener {
    final MainScreenActivity activity;

    ShareClickListener(MainScreenActivity mainactivity) {
        activity = mainactivity;
    }

    public final void onClick(View view) {
        try
        {
            Intent intent = new Intent(activity, ShareActivity.class);
            intent.putExtra("pressgal", activity.galleryPressed);
            // A failure to start is swallowed silently; no message appears.
            activity.startActivity(intent);
        }
        catch(Exception exception)
        {
            return;
        }
    }
    
}
