/*
 * Sets the device wallpaper to a snapshot of ShareActivity's preview view, captured through its
 * drawing cache, and reports success in a toast.
 */
package com.calraro.photo;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

final class WallpaperClickListener implements View.OnClickListener {
    final ShareActivity activity;

    WallpaperClickListener(ShareActivity shareactivity) {
        activity = shareactivity;
    }

    public final void onClick(View view) {
    	final WallpaperManager  mWallManager = WallpaperManager.getInstance(activity);
        mWallManager.setWallpaperOffsetSteps(1, 1);
        // Hints a wallpaper size equal to ShareActivity's measured screen.
        mWallManager.suggestDesiredDimensions(activity.screenWidth, activity.screenHeight);

  	  WallpaperManager myWallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
  	 
  	  activity.previewImage.setDrawingCacheEnabled(true);
  	 
  	 // Copies the cached bitmap while caching is on. The wallpaper is therefore the preview as
  	 // drawn on screen, for example 810x1280, not the saved file.
  	 Bitmap bitmap = Bitmap.createBitmap(activity.previewImage.getDrawingCache());
  	 activity.previewImage.setDrawingCacheEnabled(false);
  	    try {
			myWallpaperManager.setBitmap(bitmap);
			myWallpaperManager.suggestDesiredDimensions(activity.screenWidth, activity.screenHeight);
			Toast.makeText(activity.getApplicationContext(), "set as wallpaper successfully!!",Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			// The IOException is only printed, so no toast appears on failure.
			e.printStackTrace();
		} 
    }
    
}
