/*
 * Click handler that dismisses FirstActivity's exit dialog and then finishes the activity itself.
 */
package com.calraro.photo;

import android.view.View;

final class DismissAndFinishListener implements View.OnClickListener {
    final FirstActivity activity;

    DismissAndFinishListener(FirstActivity firstactivity) {
        activity = firstactivity;
    }

    public final void onClick(View view) {
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
