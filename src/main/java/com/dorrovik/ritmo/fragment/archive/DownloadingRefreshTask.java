/*
 * Wraps a FragmentDownloading in a Runnable that calls reloadList when run; instances come only
 * from create, which returns them as a plain Runnable.
 */
package com.dorrovik.ritmo.fragment.archive;

final class DownloadingRefreshTask implements Runnable {
  private final FragmentDownloading downloading;

  private DownloadingRefreshTask(FragmentDownloading downloading) {
    this.downloading = downloading;
  }

  public static Runnable create(FragmentDownloading downloading) {
    return new DownloadingRefreshTask(downloading);
  }

  @Override
  public void run() {
    downloading.reloadList();
  }
}
