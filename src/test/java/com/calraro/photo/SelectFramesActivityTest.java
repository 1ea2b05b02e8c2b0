/*
 * Builds SelectFramesActivity and idles the main looper so that work posted during setup has run
 * before any check. Selection changes go through setSelection followed by another idle, and the
 * tests then check the highlight padding, the chosen frame and whether a banner was added.
 */
package com.calraro.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectFramesActivityTest {

    private SelectFramesActivity activity() {
        SelectFramesActivity activity = Robolectric.buildActivity(SelectFramesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void select(Gallery gallery, int position) {
        // Idled afterwards so the item-selected listener has run before the asserts.
        gallery.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thirdFrameAndOkOpenTheEditorWithIt() {
        SelectFramesActivity activity = activity();
        // Position 2 is frame3 in frameDrawables.
        select((Gallery) activity.findViewById(R.id.framesGallery), 2);
        activity.findViewById(R.id.ok).performClick();
        assertEquals(R.drawable.frame3, FrameState.selectedFrame);
        assertEquals(MainScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void highlightMovesFromPreviousToSelected() {
        SelectFramesActivity activity = activity();
        Gallery gallery = (Gallery) activity.findViewById(R.id.framesGallery);
        // At start position 0 is selected and carries the 8-pixel highlight padding.
        assertEquals(8, gallery.getSelectedView().getPaddingLeft());
        select(gallery, 1);
        assertEquals(1, activity.selectedPosition);
        // Position 0 is converted to a child index the same way moveHighlight does it; its padding
        // back at 0 shows that the highlight has left it.
        View first = gallery.getChildAt(0 - gallery.getFirstVisiblePosition());
        assertEquals(0, first.getPaddingLeft());
        assertEquals(8, gallery.getSelectedView().getPaddingLeft());
    }

    @Test
    public void bannerOnlyWhenOnline() {
        FrameLayout banner = (FrameLayout) activity().findViewById(R.id.banner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // Offline, a freshly built activity adds nothing to the banner container.
        FirstActivityTest.goOffline();
        assertEquals(0, ((FrameLayout) activity().findViewById(R.id.banner)).getChildCount());
    }
}
