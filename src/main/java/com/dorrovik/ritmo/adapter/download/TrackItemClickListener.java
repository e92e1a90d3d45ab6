/*
 * On a click, passes the bought-tracks adapter, the captured row position and holder, plus the
 * clicked view, to the adapter's showMoreMenu.
 */
package com.dorrovik.ritmo.adapter.download;

import android.view.View;

final class TrackItemClickListener implements View.OnClickListener {
  private final AdapterBoughtTracks tracks;

  private final int position;

  private final AdapterBoughtTracks.ViewHolder holder;

  private TrackItemClickListener(AdapterBoughtTracks tracks, int position,
      AdapterBoughtTracks.ViewHolder holder) {
    this.tracks = tracks;
    this.position = position;
    this.holder = holder;
  }

  /**
   * The constructor is private, so create is the only way to build one; position and holder are
   * final and keep their values from this call.
   */
  public static View.OnClickListener create(AdapterBoughtTracks tracks, int position,
      AdapterBoughtTracks.ViewHolder holder) {
    return new TrackItemClickListener(tracks, position, holder);
  }

  @Override
  public void onClick(View view) {
    tracks.showMoreMenu(position, holder, view);
  }
}
