/*
 * Adapter for the frame picker that MainScreenActivity's gallery uses. Each position inflates the
 * mainscreenadapterimageview layout and shows one of ten fixed pf drawables over the themed item
 * background. Sizes come from MainScreenActivity.screenWidth, not from this class's own screen
 * fields.
 */
package com.calraro.photo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public final class FrameThumbAdapter extends BaseAdapter {
    ImageView thumbView;
    Context context;
    private static LayoutInflater inflater = null;
    private int frameThumbs[];
    public static int screenWidth;
    public static int screenHeight;
    int frameBackground;

    public FrameThumbAdapter(Context context1) {
        context = context1;
        // The order here defines the positions that FramePickListener maps through
        // MainScreenActivity.frameIds.
        frameThumbs = new int[] {
            R.drawable.pf1, R.drawable.pf2, R.drawable.pf3, R.drawable.pf4, R.drawable.pf5, R.drawable.pf6, R.drawable.pf7, R.drawable.pf8, R.drawable.pf9, R.drawable.pf10
        };
        TypedArray typedarray = context1.obtainStyledAttributes(StyleableAttrs.itemBackgroundAttrs);
        // When the background attribute is unset, getResourceId returns the default 1.
        frameBackground = typedarray.getResourceId(0, 1);
        typedarray.recycle();
    }

    public final int getCount() {
        return frameThumbs.length;
    }

    /**
     * Returns the position itself rather than the drawable id.
     */
    public final Object getItem(int i) {
        return Integer.valueOf(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
        // The inflater is fetched again and stored in the static field on every call. convertView
        // is ignored, so each row is inflated fresh.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.mainscreenadapterimageview, null);
        thumbView = (ImageView)itemView.findViewById(R.id.imageView1);
        thumbView.setImageResource(frameThumbs[i]);
        thumbView.setBackgroundResource(frameBackground);
        // Both sides are derived from the width: a third for width and a half for height. For
        // example, 720 gives 240x360, a 2:3 portrait shape on any screen height.
        thumbView.getLayoutParams().width = MainScreenActivity.screenWidth / 3;
        thumbView.getLayoutParams().height = MainScreenActivity.screenWidth / 2;
        return itemView;
    }
    
}
