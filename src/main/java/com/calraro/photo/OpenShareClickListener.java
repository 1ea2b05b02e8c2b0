/*
 * Opens ShareActivity from FirstActivity without any extras.
 */
package com.calraro.photo;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class OpenShareClickListener implements View.OnClickListener {
    final FirstActivity activity;

    OpenShareClickListener(FirstActivity firstactivity) {
        activity = firstactivity;
    }

    /**
     * If starting ShareActivity throws, a short " No Images" toast shows.
     */
    public final void onClick(View view) {
    try
    {
        Intent intent = new Intent(activity, ShareActivity.class);
        // With no extras, ShareActivity's getExtras() returns null. Its pressgal lookup then
        // throws inside its own try, so this path never opens the store page.
        activity.startActivity(intent);
    }
    catch(Exception e)
    {
        Toast.makeText(activity.getApplicationContext(), " No Images", Toast.LENGTH_SHORT).show();
        return;
    }
    
    }
}
