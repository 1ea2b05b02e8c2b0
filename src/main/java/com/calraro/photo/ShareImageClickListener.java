/*
 * Shares the image file currently chosen in ShareActivity through the system chooser.
 */
package com.calraro.photo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ShareImageClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareImageClickListener(ShareActivity shareactivity) {
        activity = shareactivity;
    }

    /**
     * Sends the previewed file through a chooser.
     */
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(activity.imageFiles[activity.selectedIndex]));
        activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
