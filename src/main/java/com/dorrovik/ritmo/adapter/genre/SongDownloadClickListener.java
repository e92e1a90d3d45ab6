/*
 * Click listener for a carousel card's download button, tied to one SongCarouselAdapter and one
 * row position; each click passes that position and the clicked view to downloadSong.
 */
package com.dorrovik.ritmo.adapter.genre;

import android.view.View;

final class SongDownloadClickListener implements View.OnClickListener {
  private final SongCarouselAdapter adapter;
  private final int position;

  private SongDownloadClickListener(SongCarouselAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(SongCarouselAdapter adapter, int position) {
    return new SongDownloadClickListener(adapter, position);
  }

  @Override public void onClick(View view) {
    adapter.downloadSong(position, view);
  }
}
