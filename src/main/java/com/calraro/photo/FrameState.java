/*
 * Static state shared between activities: a bitmap and the chosen frame's drawable id.
 */
package com.calraro.photo;

import android.graphics.Bitmap;

public final class FrameState {  

    static public Bitmap sharedBitmap;
    
    static public int selectedFrame = R.drawable.icon;
}
