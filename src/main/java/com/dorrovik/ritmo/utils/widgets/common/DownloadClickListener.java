/*
 * Forwards a click on any view it is attached to into CustomButtonDownload.onButtonClick, passing
 * the clicked view along; instances come only from create(), since the constructor is private.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.view.View;

final class DownloadClickListener implements View.OnClickListener {
  private final CustomButtonDownload downloadButton;

  private DownloadClickListener(CustomButtonDownload downloadButton) {
    this.downloadButton = downloadButton;
  }

  @Override
  public void onClick(View view) {
    downloadButton.onButtonClick(view);
  }

  public static View.OnClickListener create(CustomButtonDownload downloadButton) {
    return new DownloadClickListener(downloadButton);
  }
}
