/*
 * Click listener for a whole mood carousel card, tied to one MoodSongCarouselAdapter and one row
 * position; each click passes that position and the clicked view to playSong.
 */
package com.dorrovik.ritmo.adapter.mood;

import android.view.View;

final class MoodSongPlayClickListener implements View.OnClickListener {
  private final MoodSongCarouselAdapter adapter;
  private final int position;

  private MoodSongPlayClickListener(MoodSongCarouselAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(MoodSongCarouselAdapter adapter, int position) {
    return new MoodSongPlayClickListener(adapter, position);
  }

  @Override public void onClick(View view) {
    adapter.playSong(position, view);
  }
}
