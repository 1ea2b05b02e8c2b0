/*
 * When a thumbnail is tapped, stores that frame id globally, shows it as frameView's background
 * and hides the picker gallery.
 */
package com.calraro.photo;

import android.view.View;
import android.widget.AdapterView;

final class FramePickListener implements AdapterView.OnItemClickListener {
    final ShowFramePickerListener listener;

    FramePickListener(ShowFramePickerListener showframepickerlistener) {
        listener = showframepickerlistener;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Thumbnail i comes from FrameThumbAdapter's own list, so frameIds must keep the same
        // order for the tapped image to match.
        FrameState.selectedFrame = listener.activity.frameIds[i];
        listener.activity.frameView.setBackgroundResource(FrameState.selectedFrame);
        listener.activity.frameGallery.setVisibility(View.INVISIBLE);
    }
    
}
