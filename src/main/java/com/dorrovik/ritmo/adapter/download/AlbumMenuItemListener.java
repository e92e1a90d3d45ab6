/*
 * On a pop-up menu item click, asks the album adapter to share the album at the position captured
 * when the listener was created.
 */
package com.dorrovik.ritmo.adapter.download;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class AlbumMenuItemListener implements PopUpMenuBuilder.onItemClick {
  private final AdapterBoughtAlbums albums;

  private final int position;

  private AlbumMenuItemListener(AdapterBoughtAlbums albums, int position) {
    this.albums = albums;
    this.position = position;
  }

  /**
   * Only factory for this listener; the position is fixed once it is built.
   */
  public static PopUpMenuBuilder.onItemClick create(AdapterBoughtAlbums albums, int position) {
    return new AlbumMenuItemListener(albums, position);
  }

  @Override
  public void onClick() {
    albums.shareAlbum(position);
  }
}
