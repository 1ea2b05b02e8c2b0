/*
 * Opens the system image picker on MediaStore's internal-storage collection. The pick returns to
 * FirstActivity.onActivityResult with request code 0.
 */
package com.calraro.photo;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class PickImageClickListener implements View.OnClickListener {
    final FirstActivity activity;

    PickImageClickListener(FirstActivity firstactivity) {
        activity = firstactivity;
    }

    public final void onClick(View view) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, 
                MediaStore.Images.Media.INTERNAL_CONTENT_URI), 0);
    }
    
}
