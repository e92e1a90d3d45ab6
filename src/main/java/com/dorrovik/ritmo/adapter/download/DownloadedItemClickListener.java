/*
 * On a click, passes the downloaded-items adapter, the captured title, index and holder, and the
 * clicked view to the adapter's showMoreMenu.
 */
package com.dorrovik.ritmo.adapter.download;

import android.view.View;

final class DownloadedItemClickListener implements View.OnClickListener {
  private final AdapterDownloaded downloaded;

  private final String title;

  private final int index;

  private final AdapterDownloaded.ViewHolder holder;

  private DownloadedItemClickListener(AdapterDownloaded downloaded, String title, int index,
      AdapterDownloaded.ViewHolder holder) {
    this.downloaded = downloaded;
    this.title = title;
    this.index = index;
    this.holder = holder;
  }

  /**
   * The constructor is private, so create is the only way to build one; title, index and holder
   * are final and keep their values from this call.
   */
  public static View.OnClickListener create(AdapterDownloaded downloaded, String title, int index,
      AdapterDownloaded.ViewHolder holder) {
    return new DownloadedItemClickListener(downloaded, title, index, holder);
  }

  @Override
  public void onClick(View view) {
    downloaded.showMoreMenu(title, index, holder, view);
  }
}
