/*
 * Builds the editor from two values another screen leaves in FrameState: the bitmap for the photo
 * view, which ImageTouchListener moves, and the frame used as the frame view's background. The
 * buttons hand this activity to their listeners. saveimage renders the whole picture view, photo
 * and frame together, into a JPEG in external storage.
 */
package com.calraro.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Editor: the picked photo under the chosen frame; the photo can be moved, zoomed and rotated,
 * the frame changed and the result saved.
 */
public class MainScreenActivity extends Activity {
    static int screenWidth;
    static int ratePromptFlag = 1;
    /**
     * Set to 1 only after a successful write; in the tests, opening the saved images after a save
     * makes ShareActivity start the rate prompt.
     */
    int galleryPressed;
    int[] frameIds = SelectFramesActivity.frameDrawables;
    View frameView;
    Gallery frameGallery;
    View framePanel;
    View controlsLayout;
    View editControls;
    private View picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainscreenactivity);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        picture = findViewById(R.id.picture);
        ImageView photoView = (ImageView) findViewById(R.id.photo);
        // FrameState.sharedBitmap must be set beforehand, as FirstActivity.onActivityResult does.
        photoView.setImageBitmap(FrameState.sharedBitmap);
        photoView.setOnTouchListener(new ImageTouchListener());
        frameView = findViewById(R.id.frame);
        frameView.setBackgroundResource(FrameState.selectedFrame);
        frameGallery = (Gallery) findViewById(R.id.frameGallery);
        framePanel = findViewById(R.id.framePanel);
        controlsLayout = findViewById(R.id.controls);
        editControls = findViewById(R.id.editControls);
        findViewById(R.id.frames).setOnClickListener(new ShowFramePickerListener(this));
        findViewById(R.id.save).setOnClickListener(new SaveImageClickListener(this));
        findViewById(R.id.saved).setOnClickListener(new ShareClickListener(this));
    }

    /**
     * Writes the photo with its frame, as shown, as a .jpg into the folder that ShareActivity
     * lists.
     */
    void saveimage() {
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "splasheffectsphotoframe");
        folder.mkdirs();
        // Sized to the picture view as it is currently laid out, so the file matches what is on
        // screen; the test compares its width and height with the view.
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(bitmap));
        try {
            // The millisecond stamp keeps successive saves from overwriting each other. If mkdirs
            // above failed, the failure surfaces here as an exception and the "not saved" toast.
            FileOutputStream out = new FileOutputStream(new File(folder, "photoframe_" + System.currentTimeMillis() + ".jpg"));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            galleryPressed = 1;
            Toast.makeText(this, "Image saved", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
        }
        // Shown after either outcome.
        editControls.setVisibility(View.VISIBLE);
    }
}
