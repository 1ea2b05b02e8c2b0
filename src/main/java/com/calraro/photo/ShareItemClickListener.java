package com.calraro.photo;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;

final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareActivity activity;

    ShareItemClickListener(ShareActivity shareactivity) {
        activity = shareactivity;
    }

    /**
     * Remembers the tapped position and previews that file; positions match because
     * SharedImageAdapter indexes the same imageFiles array. A file that can't be opened changes
     * neither.
     */
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        
        try
        {
        	Uri uri = Uri.fromFile(activity.imageFiles[i]);
            InputStream inputStream = activity.getContentResolver().openInputStream(uri);
            activity.selectedIndex = i;
            Drawable drawable = Drawable.createFromStream(inputStream, uri.toString());
            inputStream.close();
            activity.previewImage.setBackground(drawable);
        }catch(IOException e) {
        	
        }
        return;
    }
    
}
