/*
 * On a click, passes the album adapter, row position and holder captured at creation, plus the
 * clicked view, to the adapter's showMoreMenu.
 */
package com.dorrovik.ritmo.adapter.download;

import android.view.View;

final class AlbumItemClickListener implements View.OnClickListener {
  private final AdapterBoughtAlbums albums;

  private final int position;

  private final AdapterBoughtAlbums.ViewHolder holder;

  private AlbumItemClickListener(AdapterBoughtAlbums albums, int position,
      AdapterBoughtAlbums.ViewHolder holder) {
    this.albums = albums;
    this.position = position;
    this.holder = holder;
  }

  /**
   * The constructor is private, so create is the only way to get one; position is final and keeps
   * the value it had when create was called.
   */
  public static View.OnClickListener create(AdapterBoughtAlbums albums, int position,
      AdapterBoughtAlbums.ViewHolder holder) {
    return new AlbumItemClickListener(albums, position, holder);
  }

  @Override
  public void onClick(View view) {
    albums.showMoreMenu(position, holder, view);
  }
}
