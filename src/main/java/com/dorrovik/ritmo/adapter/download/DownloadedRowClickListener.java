/*
 * On a row click, asks the downloaded-items adapter to play the entry at the captured position
 * locally, passing along the clicked view.
 */
package com.dorrovik.ritmo.adapter.download;

import android.view.View;

final class DownloadedRowClickListener implements View.OnClickListener {
  private final AdapterDownloaded downloaded;

  private final int position;

  private DownloadedRowClickListener(AdapterDownloaded downloaded, int position) {
    this.downloaded = downloaded;
    this.position = position;
  }

  /**
   * Only factory for this listener; position keeps the value it had when create was called.
   */
  public static View.OnClickListener create(AdapterDownloaded downloaded, int position) {
    return new DownloadedRowClickListener(downloaded, position);
  }

  @Override
  public void onClick(View view) {
    downloaded.playLocal(position, view);
  }
}
