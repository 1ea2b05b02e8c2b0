/*
 * Finds the launcher activity through a package-manager query and runs it under Robolectric. It
 * advances the main looper's clock by two seconds so the splash's delayed start fires without real
 * waiting. The activity that the splash started is then built from that intent and given up to ten
 * real seconds to show its menu layout. Finally its decor view is drawn into a PNG.
 */
package com.calraro.photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, not a test: opens the manifest's launcher activity as a phone's launcher would, lets
 * the splash's 2 s pass, then prints the screen reached and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws if the manifest declares no launcher activity for this package.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> splashClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(splashClass, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Null, and a failure on the next line, if the splash started nothing within the two
        // seconds.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity reached = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // The opening ad is polled on a real timer; wait for the main layout.
        for (int i = 0; i < 100 && reached.findViewById(R.id.start) == null; i++) {
            // Real sleeps give the Timer thread time to tick, and idle then runs what it posted to
            // the main looper; this repeats up to 100 rounds of 100 ms.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = reached.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The target directory must already exist, because FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(splashClass.getSimpleName() + " finished: " + splash.isFinishing() + "; screen reached: "
                + reached.getClass().getSimpleName() + (reached.findViewById(R.id.start) != null ? " (main layout)" : "")
                + "; saved target/start-screen.png");
    }
}
