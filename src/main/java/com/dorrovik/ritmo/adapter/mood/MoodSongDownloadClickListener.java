/*
 * Click listener for a mood carousel card's download button, tied to one MoodSongCarouselAdapter
 * and one row position; each click passes that position and the clicked view to downloadSong.
 */
package com.dorrovik.ritmo.adapter.mood;

import android.view.View;

final class MoodSongDownloadClickListener implements View.OnClickListener {
  private final MoodSongCarouselAdapter adapter;
  private final int position;

  private MoodSongDownloadClickListener(MoodSongCarouselAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(MoodSongCarouselAdapter adapter, int position) {
    return new MoodSongDownloadClickListener(adapter, position);
  }

  @Override public void onClick(View view) {
    adapter.downloadSong(position, view);
  }
}
