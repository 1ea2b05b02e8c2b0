/*
 * Click handler that only dismisses FirstActivity's exit dialog and leaves the activity running.
 */
package com.calraro.photo;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
	final FirstActivity activity;
    DismissDialogListener(FirstActivity firstactivity) {
        activity = firstactivity;
    }

    public final void onClick(View view) {
        activity.exitDialog.dismiss();
    }
}
