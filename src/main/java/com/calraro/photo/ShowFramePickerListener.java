/*
 * Opens the frame picker on MainScreenActivity. It shows framePanel with a transparent background,
 * hides controlsLayout, and fills frameGallery with FrameThumbAdapter thumbnails.
 */
package com.calraro.photo;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

final class ShowFramePickerListener implements View.OnClickListener {
    final MainScreenActivity activity;

    ShowFramePickerListener(MainScreenActivity mainactivity) {
        activity = mainactivity;
    }

    public final void onClick(View view) {
        activity.framePanel.setVisibility(View.VISIBLE);
    	activity.controlsLayout.setVisibility(View.GONE);
        activity.framePanel.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.frameGallery.setVisibility(View.VISIBLE);
        // A new adapter and listener are attached on every click. FramePickListener keeps this
        // object so it can reach the activity.
        activity.frameGallery.setAdapter(new FrameThumbAdapter(activity));
        activity.frameGallery.setOnItemClickListener(new FramePickListener(this));
    }
}
