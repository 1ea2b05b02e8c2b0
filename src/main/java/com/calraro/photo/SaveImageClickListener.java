/*
 * Hides MainScreenActivity's frame gallery and edit controls with GONE, so they take no space,
 * then calls saveimage.
 */
package com.calraro.photo;

import android.view.View;

final class SaveImageClickListener implements View.OnClickListener {
    final MainScreenActivity activity;

    SaveImageClickListener(MainScreenActivity mainactivity) {
        activity = mainactivity;
    }

    public final void onClick(View view) {
        activity.frameGallery.setVisibility(View.GONE);
        activity.editControls.setVisibility(View.GONE);
        activity.saveimage();
    }
    
}
