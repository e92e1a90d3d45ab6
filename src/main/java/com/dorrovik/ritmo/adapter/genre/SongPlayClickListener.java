/*
 * Click listener for a whole carousel card, tied to one SongCarouselAdapter and one row position;
 * each click passes that position and the clicked view to playSong.
 */
package com.dorrovik.ritmo.adapter.genre;

import android.view.View;

final class SongPlayClickListener implements View.OnClickListener {
  private final SongCarouselAdapter adapter;
  private final int position;

  private SongPlayClickListener(SongCarouselAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(SongCarouselAdapter adapter, int position) {
    return new SongPlayClickListener(adapter, position);
  }

  @Override public void onClick(View view) {
    adapter.playSong(position, view);
  }
}
