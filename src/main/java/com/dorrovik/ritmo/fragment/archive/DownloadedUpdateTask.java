/*
 * Wraps a FragmentDownloaded in a Runnable that calls loadDownloads when run; the private
 * constructor makes create the only way to build one.
 */
package com.dorrovik.ritmo.fragment.archive;

final class DownloadedUpdateTask implements Runnable {
  private final FragmentDownloaded downloaded;

  private DownloadedUpdateTask(FragmentDownloaded downloaded) {
    this.downloaded = downloaded;
  }

  public static Runnable create(FragmentDownloaded downloaded) {
    return new DownloadedUpdateTask(downloaded);
  }

  @Override
  public void run() {
    downloaded.loadDownloads();
  }
}
