/*
 * On a pop-up menu item click, asks the downloaded-items adapter to add the entry at the captured
 * position, with the captured title, to a playlist.
 */
package com.dorrovik.ritmo.adapter.download;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class DownloadedMenuActionListener implements PopUpMenuBuilder.onItemClick {
  private final AdapterDownloaded downloaded;

  private final int position;

  private final String title;

  private DownloadedMenuActionListener(AdapterDownloaded downloaded, int position, String title) {
    this.downloaded = downloaded;
    this.position = position;
    this.title = title;
  }

  /**
   * The argument order here, position then title, differs from DownloadedMenuItemListener.create,
   * which takes title then index.
   */
  public static PopUpMenuBuilder.onItemClick create(AdapterDownloaded downloaded, int position,
      String title) {
    return new DownloadedMenuActionListener(downloaded, position, title);
  }

  @Override
  public void onClick() {
    downloaded.addToPlaylist(position, title);
  }
}
