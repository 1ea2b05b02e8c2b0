/*
 * Drives FirstActivity under Robolectric, where the network counts as connected unless goOffline
 * is called, so most tests go through the ad-polling path. The polling runs on a real Timer thread
 * that posts back to the main looper, so the tests mix real sleeps with looper idling. They also
 * set the activity's package-visible fields to force the give-up and late-check cases.
 */
package com.calraro.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    static void goOffline() {
        // A null active network makes NetworkChecker.isConnectingToInternet return false.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The ads are polled on a real Timer thread: lets it tick and runs what it posts. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 300 rounds of 50 ms, about 15 s; the assert after the loop turns a timeout
        // into a failure.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private FirstActivity mainMenu() throws InterruptedException {
        // The activity is online by default, so the menu appears only after the opening ad's
        // polling ends.
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.start) != null);
        return activity;
    }

    @Test
    public void splashOpensFirstActivityAfterTwoSeconds() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // 1900 ms falls before the splash's delay and the next 100 ms reaches it, which pins the
        // delay to exactly 2 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(FirstActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineShowsOpeningAdThenMainLayout() throws InterruptedException {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Set synchronously in onCreate's online branch, before any tick.
        assertNotNull(activity.loadingDialog);
        waitFor(() -> activity.findViewById(R.id.start) != null);
        waitFor(() -> activity.adTimer == null);
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void adThatNeverLoadsIsGivenUpAfterTenTicks() throws InterruptedException {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // A fresh ad that is never loaded, so polling can only end by running out of ticks;
        // tickCount back at 0 shows that the give-up path reset it.
        activity.interstitialAd = new InterstitialAd(activity);
        waitFor(() -> activity.findViewById(R.id.start) != null);
        assertNull(activity.adTimer);
        assertEquals(0, activity.tickCount);
    }

    /** With the main thread busy, ticks may pass ten before a posted check runs: polling still stops. */
    @Test
    public void pollingStopsWhenTicksPassTenBeforeTheCheck() throws InterruptedException {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        activity.interstitialAd = new InterstitialAd(activity);
        // Starting at 9 leaves only a tick or two before the limit, and ticksWithoutChecks then
        // lets more ticks pass while nothing runs on the main thread.
        activity.tickCount = 9;
        ticksWithoutChecks(activity);
        assertNull(activity.adTimer);
        assertFalse(activity.loadingDialog.isShowing());
        assertNotNull(activity.findViewById(R.id.start));

        activity.fallbackInterstitialAd = new InterstitialAd(activity);
        // Repeats the case for the exit ad: the fallback ad is swapped for an unloaded one before
        // back starts its own polling.
        activity.onBackPressed();
        activity.tickCount = 9;
        ticksWithoutChecks(activity);
        assertNull(activity.adTimer);
        assertFalse(activity.loadingDialog.isShowing());
    }

    private static void ticksWithoutChecks(FirstActivity activity) throws InterruptedException {
        // Sleeps without idling the main looper, for up to 5 s, so the posted checks pile up while
        // tickCount passes ten; the single idle afterwards runs them all together.
        for (int i = 0; i < 100 && activity.tickCount < 11; i++)
            Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offlineSetsMainLayoutAtOnce() {
        goOffline();
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.start));
        // No timer is ever created offline.
        assertNull(activity.adTimer);
    }

    @Test
    public void pickedImageIsDecodedAndFramesOpen() throws Exception {
        FirstActivity activity = mainMenu();
        activity.findViewById(R.id.start).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The pick uses request code 0, the only code onActivityResult accepts.
        assertEquals(0, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Cleared so the later getNextStartedActivity calls see only what the result itself
        // starts.
        shadowOf(activity).clearNextStartedActivities();

        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40-by-30 PNG is written so that the file Uri in the OK result decodes; its
            // width of 40 is checked below.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FrameState.sharedBitmap = null;
        // A cancelled result must leave sharedBitmap null and start nothing.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(FrameState.sharedBitmap);
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(40, FrameState.sharedBitmap.getWidth());
        assertEquals(SelectFramesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedImagesButtonOpensShareActivity() throws InterruptedException {
        FirstActivity activity = mainMenu();
        activity.findViewById(R.id.saved).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnlineShowsExitAdThenDialogWhoseNoStays() throws InterruptedException {
        FirstActivity activity = mainMenu();
        activity.onBackPressed();
        // The exit dialog appears only after the fallback ad's polling ends, and the timer is then
        // expected to be cleared.
        waitFor(() -> activity.exitDialog != null && activity.exitDialog.isShowing());
        waitFor(() -> activity.adTimer == null);
        activity.exitDialog.findViewById(R.id.no).performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOfflineShowsDialogAtOnceWhoseYesEnds() {
        goOffline();
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Offline, back skips the ad and shows the dialog synchronously.
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.findViewById(R.id.yes).performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
