/*
 * Runs the main menu: onCreate starts loading the exit interstitial in both branches. When online
 * it puts up a loading dialog and polls the opening interstitial on a Timer; offline it shows the
 * menu layout at once. The start button leads to an image pick, and onActivityResult decodes the
 * result into FrameState.sharedBitmap before opening SelectFramesActivity. Back repeats the
 * pattern with the exit ad and ends in afterFallbackAdClosed's exit dialog.
 */
package com.calraro.photo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.InputStream;
import java.util.Timer;

/**
 * Main menu: an opening interstitial when online, then the start and saved-images buttons; back
 * shows the exit ad and the exit dialog.
 */
public class FirstActivity extends Activity {
    /**
     * Static so that SelectFramesActivity.loadBanner builds its banner with the same unit id that
     * every interstitial here uses.
     */
    static String adUnitId = "photo-frame-ad-unit";
    static int screenWidth;
    InterstitialAd interstitialAd;
    InterstitialAd fallbackInterstitialAd;
    Timer adTimer;
    Dialog loadingDialog;
    /**
     * Counts the polling ticks; the tests expect it back at 0 once polling has given up.
     */
    int tickCount;
    /**
     * Created in onCreate on the main thread, so it is bound to the main looper.
     */
    Handler handler;
    Dialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        handler = new Handler();
        // Called before the network check, so the exit ad is already loading before back is ever
        // pressed.
        reloadFallbackInterstitial();
        if (new NetworkChecker(this).isConnectingToInternet()) {
            // AdTimerTask polls every half second until the ad shows or ten ticks pass.
            loadingDialog = ProgressDialog.show(this, "", "Loading...");
            reloadInterstitial();
            adTimer = new Timer();
            adTimer.schedule(new AdTimerTask(this), 500, 500);
        } else {
            // There is no ad to wait for offline; on the online path the tests see this layout
            // appear only after polling ends.
            setContentView(R.layout.firstactivity);
            initviews();
        }
    }

    void initviews() {
        findViewById(R.id.start).setOnClickListener(new PickImageClickListener(this));
        findViewById(R.id.saved).setOnClickListener(new OpenShareClickListener(this));
    }

    void reloadInterstitial() {
        interstitialAd = loadInterstitial(new FirstAdListener(this));
    }

    void reloadFallbackInterstitial() {
        fallbackInterstitialAd = loadInterstitial(new ExitAdListener(this));
    }

    private InterstitialAd loadInterstitial(AdListener listener) {
        InterstitialAd ad = new InterstitialAd(this);
        ad.setAdUnitId(adUnitId);
        ad.setAdListener(listener);
        ad.loadAd(new AdRequest.Builder().build());
        return ad;
    }

    void afterFallbackAdClosed() {
        // A new dialog is built on every call; no only dismisses it, while yes also finishes the
        // activity in the tests.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exitdialog);
        exitDialog.findViewById(R.id.yes).setOnClickListener(new DismissAndFinishListener(this));
        exitDialog.findViewById(R.id.no).setOnClickListener(new DismissDialogListener(this));
        exitDialog.show();
    }

    /**
     * The picked image goes to FrameState.sharedBitmap and SelectFramesActivity opens; a
     * cancelled or unreadable pick changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one the start button's pick uses. A cancel, or a result without a
        // Uri, returns before anything is touched.
        if (requestCode != 0 || resultCode != RESULT_OK || data == null || data.getData() == null)
            return;
        try {
            InputStream inputStream = getContentResolver().openInputStream(data.getData());
            // decodeStream gives null for data it cannot decode, which the check below turns into
            // a no-op; an exception from opening or reading is swallowed the same way.
            Bitmap picked = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            if (picked != null) {
                FrameState.sharedBitmap = picked;
                startActivity(new Intent(this, SelectFramesActivity.class));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back alone never finishes the activity; only the
        // exit dialog's yes does.
        if (new NetworkChecker(this).isConnectingToInternet()) {
            loadingDialog = ProgressDialog.show(this, "", "Loading...");
            adTimer = new Timer();
            adTimer.schedule(new FallbackAdTimerTask(this), 500, 500);
        } else {
            afterFallbackAdClosed();
        }
    }
}
