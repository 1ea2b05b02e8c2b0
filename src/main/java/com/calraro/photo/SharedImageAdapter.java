/*
 * Gallery adapter over ShareActivity.imageFiles. Each position yields a new square ImageView
 * showing that file, so positions line up with ShareItemClickListener's lookups.
 */
package com.calraro.photo;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public final class SharedImageAdapter extends BaseAdapter {
    final ShareActivity activity;
    private Context context;
    private int frameBackground;

    public SharedImageAdapter(ShareActivity shareactivity, Context context) {
        activity = shareactivity;
        this.context = context;
        TypedArray typedarray = activity.obtainStyledAttributes(StyleableAttrs.itemBackgroundAttrs);
        // When the attribute is unset, the id defaults to 0, and setBackgroundResource(0) then
        // removes the background.
        frameBackground = typedarray.getResourceId(0, 0);
        typedarray.recycle();
    }

    public final int getCount() {
        // The count reads the array live, so it follows whatever imageFiles currently holds.
        return activity.imageFiles.length;
    }

    public final Object getItem(int i) {
        return Integer.valueOf(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        ImageView imageview = new ImageView(context);
        try
        {
        	// Each side is FirstActivity.screenWidth divided by 3. For example, 1080 gives
        	// 360x360.
        	imageview.setLayoutParams(new Gallery.LayoutParams((FirstActivity.screenWidth / 3), (FirstActivity.screenWidth / 3)));
            // convertView is ignored, so the file is decoded again from its URI for every view the
            // gallery requests.
            imageview.setImageURI(Uri.fromFile(activity.imageFiles[i]));
            imageview.setBackgroundResource(frameBackground);
            imageview.setScaleType(ImageView.ScaleType.FIT_XY);
        }catch(Exception e)
        {
        	// On an exception the view is still returned, possibly without an image or size.
        	return imageview;
        }
        return imageview;
    }
    
}
