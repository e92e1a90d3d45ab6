/*
 * On a pop-up menu item click, asks the bought-tracks adapter to add the track at the captured
 * position to a playlist.
 */
package com.dorrovik.ritmo.adapter.download;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class TrackDeleteMenuListener implements PopUpMenuBuilder.onItemClick {
  private final AdapterBoughtTracks tracks;

  private final int position;

  private TrackDeleteMenuListener(AdapterBoughtTracks tracks, int position) {
    this.tracks = tracks;
    this.position = position;
  }

  /**
   * Only factory for this listener; position is final and keeps the value it had when create was
   * called.
   */
  public static PopUpMenuBuilder.onItemClick create(AdapterBoughtTracks tracks, int position) {
    return new TrackDeleteMenuListener(tracks, position);
  }

  @Override
  public void onClick() {
    tracks.addToPlaylist(position);
  }
}
