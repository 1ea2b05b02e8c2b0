/*
 * Forwards adapter-view selection changes to SelectFramesActivity, updating its stored positions
 * and then asking it to move the highlight.
 */
package com.calraro.photo;

import android.view.View;
import android.widget.AdapterView;

final class FrameSelectionListener implements AdapterView.OnItemSelectedListener {
  final SelectFramesActivity activity;

  FrameSelectionListener(SelectFramesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(AdapterView parent, View view, int position, long id) {
    // Remember the previous selection before storing the new one
    this.activity.previousPosition = this.activity.selectedPosition;
    this.activity.selectedPosition = position;
    // Runs after both fields are written, so the activity sees the old and new positions together.
    this.activity.moveHighlight();
  }

  /**
   * Losing the selection leaves both stored positions and the highlight unchanged.
   */
  @Override
  public final void onNothingSelected(AdapterView parent) {
  }
}
