/*
 * Opens the editor with a 200-by-200 white photo and frame1, then checks touch handling on the
 * photo, frame switching from the thumbnail panel, and saving followed by the saved-images button.
 * Touch events are built by hand with explicit pointer ids. Results are read from
 * ImageTouchListener's static matrix, which is reset before each test because it outlives the
 * activity.
 */
package com.calraro.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainScreenActivityTest {
    private MainScreenActivity activity;

    @Before
    public void openEditor() {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // MainScreenActivity reads both FrameState values in onCreate, so they are set before it
        // is built.
        FrameState.sharedBitmap = photo;
        FrameState.selectedFrame = R.drawable.frame1;
        ImageTouchListener.matrix.reset();
        activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MotionEvent touch(int action, float... xy) {
        // xy holds one x,y pair per pointer: (50,50,150,50) makes two pointers with ids 0 and 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Both times are now. The trailing arguments give no meta or button state, precision 1,
        // device 0, no edge flags, source 0 and no flags.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void dragAndPinchChangeThePhotosMatrix() {
        View photo = activity.findViewById(R.id.photo);
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        // Down at (10,10) and a move to (30,40) is a drag of 20 right and 30 down, the translation
        // asserted below.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 40));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 30, 40));
        float[] values = new float[9];
        ImageTouchListener.matrix.getValues(values);
        assertEquals(20f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(30f, values[Matrix.MTRANS_Y], 0.01f);

        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
        // 1 << 8 puts pointer index 1 into the action's pointer-index bits, so this is the second
        // finger going down, 100 px from the first.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 50, 50, 150, 50));
        // The fingers move to 150 px apart around the same midpoint, so the scale becomes 150 /
        // 100 = 1.5.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 25, 50, 175, 50));
        ImageTouchListener.matrix.getValues(values);
        assertEquals(1.5f, values[Matrix.MSCALE_X], 0.01f);
    }

    @Test
    public void pickingAThumbnailChangesTheFrame() {
        activity.findViewById(R.id.frames).performClick();
        assertEquals(View.VISIBLE, activity.framePanel.getVisibility());
        assertEquals(View.GONE, activity.controlsLayout.getVisibility());
        // Ten thumbnails, one for each entry of SelectFramesActivity.frameDrawables.
        assertEquals(10, activity.frameGallery.getAdapter().getCount());
        // Position 2 is the third frame, so frame3 becomes both the selection and the frame view's
        // background; the test expects pixel (2,2) of that bitmap to be rgb(255,215,0).
        activity.frameGallery.performItemClick(null, 2, 2);
        assertEquals(R.drawable.frame3, FrameState.selectedFrame);
        Bitmap frame = ((BitmapDrawable) activity.frameView.getBackground()).getBitmap();
        assertEquals(Color.rgb(255, 215, 0), frame.getPixel(2, 2));
        assertEquals(View.INVISIBLE, activity.frameGallery.getVisibility());
    }

    @Test
    public void saveWritesTheFramedPictureAndLeadsToTheRatePrompt() {
        activity.findViewById(R.id.save).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "splasheffectsphotoframe").listFiles();
        // Expecting exactly one file assumes the folder starts empty in each test's storage.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        View shown = activity.findViewById(R.id.picture);
        assertEquals(shown.getWidth(), picture.getWidth());
        assertEquals(shown.getHeight(), picture.getHeight());
        // the red ring of frame1 lies over the white photo
        assertTrue(Color.red(picture.getPixel(3, 3)) > 200 && Color.green(picture.getPixel(3, 3)) < 60);
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.editControls.getVisibility());

        activity.findViewById(R.id.saved).performClick();
        Intent toShare = shadowOf(activity).getNextStartedActivity();
        // The intent from the saved button is fed to a real ShareActivity, which after a save
        // starts the market page for this package.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, toShare).setup().get();
        Intent market = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.calraro.photo", market.getDataString());
    }
}
