/*
 * Wraps a FragmentDownloaded in a Runnable whose run calls loadDownloadsOrPromptLogin, so that
 * load can be passed wherever a Runnable is expected.
 */
package com.dorrovik.ritmo.fragment.archive;

final class DownloadedLoadTask implements Runnable {
  private final FragmentDownloaded downloaded;

  private DownloadedLoadTask(FragmentDownloaded downloaded) {
    this.downloaded = downloaded;
  }

  public static Runnable create(FragmentDownloaded downloaded) {
    return new DownloadedLoadTask(downloaded);
  }

  @Override
  public void run() {
    downloaded.loadDownloadsOrPromptLogin();
  }
}
