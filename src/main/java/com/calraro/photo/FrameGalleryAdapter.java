/*
 * Gallery adapter over SelectFramesActivity.frameIds. For each position it decodes that frame
 * drawable at reduced size into a new ImageView sized from the screen and backed by the themed
 * item background.
 */
package com.calraro.photo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public final class FrameGalleryAdapter extends BaseAdapter {
    final SelectFramesActivity activity;
    private Context context;
    int itemBackground;

    public FrameGalleryAdapter(SelectFramesActivity selectframesactivity, Context context) {
        activity = selectframesactivity;
        this.context = context;
        // Only index 0 of StyleableAttrs.itemBackgroundAttrs is read. When that attribute is
        // unset, the default 1 is returned.
        TypedArray typedarray = activity.obtainStyledAttributes(StyleableAttrs.itemBackgroundAttrs);
        itemBackground = typedarray.getResourceId(0, 1);
        typedarray.recycle();
    }

    public final int getCount() {
        return activity.frameIds.length;
    }

    /**
     * Returns the position itself, not the drawable id; callers index frameIds themselves.
     */
    public final Object getItem(int i) {
        return Integer.valueOf(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        // convertView is ignored, so every call decodes the bitmap again into a fresh view.
        ImageView imageview = new ImageView(context);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Subsampling cuts decode memory. The decoder may round 3 down to a power of two, which
        // gives sides of about half size.
        options.inSampleSize = 3;
        imageview.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), activity.frameIds[i], options));
        imageview.setScaleType(ImageView.ScaleType.FIT_XY);
        // Each item is the static screen size divided by 1.2. For example, 1080x1920 gives
        // 900x1600; if those statics are still 0, items are 0x0.
        imageview.setLayoutParams(new Gallery.LayoutParams((int) (SelectFramesActivity.screenWidth / 1.2D), (int) (SelectFramesActivity.screenHeight / 1.2D)));
        imageview.setBackgroundResource(itemBackground);
        return imageview;
    }
    
}
