/*
 * Click listener tied to one AdapterMoodList and one row position; each click calls openMoodTracks
 * with the position fixed when getView ran.
 */
package com.dorrovik.ritmo.adapter.mood;

import android.view.View;

final class MoodItemClickListener implements View.OnClickListener {
  private final AdapterMoodList adapter;
  private final int position;

  private MoodItemClickListener(AdapterMoodList adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(AdapterMoodList adapter, int position) {
    return new MoodItemClickListener(adapter, position);
  }

  @Override public void onClick(View view) {
    adapter.openMoodTracks(position, view);
  }
}
