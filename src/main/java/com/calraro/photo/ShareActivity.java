/*
 * Lists the .jpg files in the splasheffectsphotoframe folder on external storage, in reverse of
 * the directory listing order. A large preview, a thumbnail gallery, share and wallpaper buttons
 * and a banner ad go with the list. onCreate sizes views from the display metrics, loads the
 * folder, previews the first file and wires the gallery and button listeners. Those listeners read
 * imageFiles, selectedIndex, previewImage and the screen sizes through package fields. If the
 * folder is missing it is created and both buttons are hidden; the ad is requested last.
 */
package com.calraro.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ShareActivity extends Activity{
    AdView adView;
    private Gallery thumbnailGallery;
    private ImageView shareButton;
    private Animation pulseAnimation;
    /**
     * Holds the reversed listing. Gallery position i, selectedIndex and the adapter all index this
     * same array.
     */
    File[] imageFiles;
    ImageView previewImage;
    /**
     * Stays false until the network check at the end of onCreate, which AdLoadRunnable then reads.
     */
    Boolean connected=false;
    private NetworkChecker connectionChecker;
    private ImageView wallpaperButton;
    /**
     * selectedIndex starts at 0, matching the first file previewed in onCreate, until
     * ShareItemClickListener changes it.
     */
    int screenWidth,screenHeight,selectedIndex,marketFlag;
    private File savedFolder;
    TextView emptyView;
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shareactivity);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
        previewImage= (ImageView) findViewById(R.id.image);
        // The preview takes three quarters of the width and two thirds of the height. For example,
        // 1080x1920 gives 810x1280 with a top margin of 72.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(screenWidth-(screenWidth/4), screenHeight- (screenHeight/3));
        relativeParams.setMargins(0,screenWidth/15,0,0);
        relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        previewImage.setLayoutParams(relativeParams);
        thumbnailGallery = (Gallery) findViewById(R.id.gallery);
        ViewGroup.LayoutParams layoutParams = thumbnailGallery.getLayoutParams();
        layoutParams.width = screenWidth;
        // The gallery height is a 4.5th of the screen, truncated. For example, 1920 gives 426.
        layoutParams.height = (int) (screenHeight/ 4.5f);
        emptyView= (TextView) findViewById(R.id.textView);

        this.shareButton = (ImageView) findViewById(R.id.share);

        RelativeLayout.LayoutParams shareButtonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The share button is a quarter of the width by a seventh of the height, for example
        // 270x274 on 1080x1920. It sits at the right with margins of width/20 on top and width/25
        // on the right.
        shareButtonLayoutParams.width=screenWidth/4;
        shareButtonLayoutParams.height = screenHeight/ 7;

        shareButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        shareButtonLayoutParams.addRule(RelativeLayout.ALIGN_TOP);
        shareButtonLayoutParams.setMargins(0,(screenWidth/20),screenWidth/25,0);

        this.shareButton.setLayoutParams(shareButtonLayoutParams);
        wallpaperButton=(ImageView)findViewById(R.id.wallpaper);
        RelativeLayout.LayoutParams wallpaperRLP=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        wallpaperRLP.width=screenWidth/4;
        wallpaperRLP.height = screenHeight/ 7;
        // The wallpaper button's margins mirror the share button: width/20 on the left and
        // width/25 on top.
        wallpaperRLP.setMargins((screenWidth/20),screenWidth/25,0,0);

        this.wallpaperButton.setLayoutParams(wallpaperRLP);
        ViewGroup.LayoutParams layoutParames = shareButton.getLayoutParams();
        layoutParames.width=screenWidth/4;
        layoutParames.height = screenHeight/ 7;

        // Scales between 100% and 90% around the view centre, each leg taking 300 ms, and bounces
        // back and forth indefinitely.
        pulseAnimation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation .setDuration(300);
        pulseAnimation.setInterpolator(new LinearInterpolator());
        pulseAnimation .setRepeatCount(Animation.INFINITE);
        pulseAnimation .setRepeatMode(Animation.REVERSE);

        try {
            if(MainScreenActivity.ratePromptFlag==1) {
                // The store page opens only when ratePromptFlag is 1 and the intent's pressgal
                // extra is 1. Missing extras, or no app to handle the market link, throw and are
                // swallowed.
                marketFlag= getIntent().getExtras().getInt("pressgal");
                if(marketFlag==1)
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calraro.photo")));
            }
        }
        catch (Exception e) {
        }

        savedFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+"splasheffectsphotoframe");
        shareButton.setVisibility(View.INVISIBLE);
        shareButton.setOnClickListener(new ShareImageClickListener(this));


        if(savedFolder.exists())
        {
            imageFiles = savedFolder.listFiles(new JpgFilenameFilter(this));
            // A folder that cannot be listed counts as empty.
            if (imageFiles == null) imageFiles = new File[0];
            if (imageFiles.length==0) {
                // An empty folder shows the empty text and hides the gallery and buttons. Reversal
                // below still runs on the zero-length array.
                emptyView.setVisibility(View.VISIBLE);
                thumbnailGallery.setVisibility(View.GONE);
                wallpaperButton.setVisibility(View.GONE);
                shareButton.setVisibility(View.GONE);
            }
            // reverse the listing order
            File[] reversedFiles=new File[imageFiles.length];
            int j=0;
            // For example, a listing [a,b,c] becomes [c,b,a].
            for (int i = imageFiles.length - 1; i >= 0; i--) {
                reversedFiles[j] = imageFiles[i];
                j++;
            }
            imageFiles=reversedFiles;
            if(imageFiles.length>0)
            {
                shareButton.setVisibility(View.VISIBLE);

                try {
                    // Previews the first entry of the reversed array. An IOException leaves the
                    // preview as laid out, and an undecodable file gives a null drawable.
                    Uri uri = Uri.fromFile(imageFiles[0]);
                    InputStream inputStream = getContentResolver().openInputStream(uri);
                    Drawable drawable = Drawable.createFromStream(inputStream, uri.toString());
                    inputStream.close();
                    previewImage.setBackground(drawable);
                } catch (IOException e) {
                }
                // The adapter is attached only when files exist, so its getCount never sees an
                // empty list.
                thumbnailGallery.setAdapter(new SharedImageAdapter(this,this));
                thumbnailGallery.setOnItemClickListener(new ShareItemClickListener(this));
            }
        }
        else {
            shareButton.setVisibility(View.GONE);
            wallpaperButton.setVisibility(View.GONE);
            // mkdir creates only the last path level and its result is ignored. The toast tells
            // the user that nothing is saved yet.
            savedFolder.mkdir();
            Toast.makeText(getBaseContext(), "Images are Not Yet Saved! ", Toast.LENGTH_LONG).show();
        }
        wallpaperButton.setOnClickListener(new WallpaperClickListener(this));
        connectionChecker = new NetworkChecker(getApplicationContext());
        connected = connectionChecker.isConnectingToInternet();

        // onCreate runs on the UI thread, so runOnUiThread executes the ad load at once rather
        // than queuing it.
        runOnUiThread(new AdLoadRunnable(this));

    }

}
