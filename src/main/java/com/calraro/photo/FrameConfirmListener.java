/*
 * Confirms the frame chosen in SelectFramesActivity, stores it and moves on to MainScreenActivity.
 */
package com.calraro.photo;

import android.content.Intent;
import android.view.View;

final class FrameConfirmListener implements View.OnClickListener {
    final SelectFramesActivity activity;

    FrameConfirmListener(SelectFramesActivity selectframesactivity) {
        activity = selectframesactivity;
    }

    public final void onClick(View view) {
        try {
            Intent intent = new Intent(activity, MainScreenActivity.class);
            // An out-of-range selectedPosition throws before the assignment, so FrameState is left
            // unchanged and the exception is swallowed.
            FrameState.selectedFrame = activity.frameIds[activity.selectedPosition];
            activity.startActivity(intent);
            activity.finish();
            return;
        } catch (Exception exception) {

        }
    }
    
}
