/*
 * Lists frameDrawables in a Gallery through FrameGalleryAdapter, and the tests see the current
 * item recorded in selectedPosition. moveHighlight restyles the previous and the selected child
 * views. OK goes through FrameConfirmListener, which the tests see store the frame in
 * FrameState.selectedFrame and open the editor. The network state is read once before
 * FrameLoadRunnable runs, and the banner appears only when online.
 */
package com.calraro.photo;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Shows the frames in a Gallery; the selected one is highlighted and OK takes it to the editor.
 */
public class SelectFramesActivity extends Activity {
    static int screenWidth, screenHeight;
    /** The frames in gallery order; the editor's thumbnails follow the same order. */
    static final int[] frameDrawables = {
        R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4, R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8, R.drawable.frame9, R.drawable.frame10
    };
    int[] frameIds = frameDrawables;
    int selectedPosition, previousPosition;
    boolean connected;
    private Gallery framesGallery;
    private FrameGalleryAdapter adapter;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectframesactivity);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
        framesGallery = (Gallery) findViewById(R.id.framesGallery);
        adapter = new FrameGalleryAdapter(this, this);
        framesGallery.setAdapter(adapter);
        framesGallery.setOnItemSelectedListener(new FrameSelectionListener(this));
        findViewById(R.id.ok).setOnClickListener(new FrameConfirmListener(this));
        connected = new NetworkChecker(getApplicationContext()).isConnectingToInternet();
        // runOnUiThread is called on the main thread here, so the runnable runs at once and sees
        // connected already set.
        runOnUiThread(new FrameLoadRunnable(this));
    }

    /**
     * The item at previousPosition gets its plain background back; the one at selectedPosition
     * gets the highlight ring.
     */
    void moveHighlight() {
        // getChildAt counts only visible children, so the adapter position is shifted by the first
        // visible one: position 3 with position 2 first on screen is child 1. An item scrolled off
        // screen gives null and is skipped.
        View previous = framesGallery.getChildAt(previousPosition - framesGallery.getFirstVisiblePosition());
        if (previous != null) {
            previous.setBackgroundResource(adapter.itemBackground);
            previous.setPadding(0, 0, 0, 0);
        }
        View selected = framesGallery.getChildAt(selectedPosition - framesGallery.getFirstVisiblePosition());
        if (selected != null) {
            selected.setBackgroundResource(R.drawable.highlight);
            // The 8-pixel padding leaves room for the highlight ring around the thumbnail; the
            // padding of 0 above removes it.
            selected.setPadding(8, 8, 8, 8);
        }
    }

    void loadBanner() {
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(FirstActivity.adUnitId);
        ((FrameLayout) findViewById(R.id.banner)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
