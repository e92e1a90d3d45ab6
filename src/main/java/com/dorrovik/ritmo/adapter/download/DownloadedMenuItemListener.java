/*
 * On a pop-up menu item click, asks the downloaded-items adapter to share the track identified by
 * the captured title and index.
 */
package com.dorrovik.ritmo.adapter.download;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class DownloadedMenuItemListener implements PopUpMenuBuilder.onItemClick {
  private final AdapterDownloaded downloaded;

  private final String title;

  private final int index;

  private DownloadedMenuItemListener(AdapterDownloaded downloaded, String title, int index) {
    this.downloaded = downloaded;
    this.title = title;
    this.index = index;
  }

  /**
   * Only factory for this listener; title and index are fixed once it is built.
   */
  public static PopUpMenuBuilder.onItemClick create(AdapterDownloaded downloaded, String title,
      int index) {
    return new DownloadedMenuItemListener(downloaded, title, index);
  }

  @Override
  public void onClick() {
    downloaded.shareTrack(title, index);
  }
}
