/*
 * On a pop-up menu item click, asks the bought-tracks adapter to share the track at the position
 * captured when the listener was created.
 */
package com.dorrovik.ritmo.adapter.download;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class TrackMenuItemListener implements PopUpMenuBuilder.onItemClick {
  private final AdapterBoughtTracks tracks;

  private final int position;

  private TrackMenuItemListener(AdapterBoughtTracks tracks, int position) {
    this.tracks = tracks;
    this.position = position;
  }

  /**
   * Only factory for this listener; position is fixed once it is built.
   */
  public static PopUpMenuBuilder.onItemClick create(AdapterBoughtTracks tracks, int position) {
    return new TrackMenuItemListener(tracks, position);
  }

  @Override
  public void onClick() {
    tracks.shareTrack(position);
  }
}
