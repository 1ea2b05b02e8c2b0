/*
 * Fills the external-storage folder that the editor saves into with 60-by-40 JPEG files. It then
 * checks ShareActivity's listing, preview, share intent and wallpaper, and its empty-folder and
 * missing-folder messages. Each test begins with the folder absent, so the tests that need it call
 * mkdirs first.
 */
package com.calraro.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /**
     * Same folder name that MainScreenActivity.saveimage writes to.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "splasheffectsphotoframe");

    private void save(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private ShareActivity open() {
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsPreviewsSharesAndSetsWallpaper() throws Exception {
        folder.mkdirs();
        save("a.jpg", Color.RED);
        save("b.jpg", Color.BLUE);
        // JPEG data under a .png name; the listing counts only the two .jpg files.
        save("c.png", Color.GREEN);
        ShareActivity activity = open();
        assertEquals(2, activity.imageFiles.length);
        Gallery gallery = (Gallery) activity.findViewById(R.id.gallery);
        assertEquals(2, gallery.getAdapter().getCount());
        // The first image is previewed on opening, before any click.
        Drawable first = activity.previewImage.getBackground();
        assertNotNull(first);
        assertTrue(((FrameLayout) activity.findViewById(R.id.banner)).getChildCount() > 0);

        gallery.performItemClick(null, 1, 1);
        assertEquals(1, activity.selectedIndex);
        assertNotSame(first, activity.previewImage.getBackground());

        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The shared Uri follows the selected index 1, not the first file.
        assertEquals(Uri.fromFile(activity.imageFiles[1]), send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.wallpaper).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        Bitmap wallpaper = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
        int middle = wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2);
        // The listing order is not assumed: whichever file came second decides whether the centre
        // pixel should be blue or red.
        boolean secondIsBlue = activity.imageFiles[1].getName().equals("b.jpg");
        assertEquals(secondIsBlue, Color.blue(middle) > Color.red(middle));
        assertEquals("set as wallpaper successfully!!", ShadowToast.getTextOfLatestToast());
        // not opened from the editor: no rate prompt
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noFolderGivesToastAndMakesIt() {
        // Holds only because each test starts with the folder absent.
        assertFalse(folder.exists());
        ShareActivity activity = open();
        assertEquals("Images are Not Yet Saved! ", ShadowToast.getTextOfLatestToast());
        // ShareActivity creates the missing folder as well as showing the toast.
        assertTrue(folder.isDirectory());
        // With nothing listed, the share button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.share).getVisibility());
    }

    @Test
    public void emptyOrUnlistableFolderShowsTheEmptyMessage() throws Exception {
        folder.mkdirs();
        ShareActivity activity = open();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gallery).getVisibility());

        // the path exists but cannot be listed
        folder.delete();
        // An empty regular file now sits at the folder's path, so File.listFiles returns null
        // instead of an array; the test expects the same empty message.
        new FileOutputStream(folder).close();
        assertEquals(View.VISIBLE, open().emptyView.getVisibility());
    }
}
