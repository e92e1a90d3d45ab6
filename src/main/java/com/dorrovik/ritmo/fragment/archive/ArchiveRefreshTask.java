/*
 * Wraps a FragmentArchive in a Runnable whose run applies the archive's current item, so that call
 * can be passed wherever a Runnable is expected.
 */
package com.dorrovik.ritmo.fragment.archive;

final class ArchiveRefreshTask implements Runnable {
  private final FragmentArchive archive;

  private ArchiveRefreshTask(FragmentArchive archive) {
    this.archive = archive;
  }

  public static Runnable create(FragmentArchive archive) {
    return new ArchiveRefreshTask(archive);
  }

  @Override
  public void run() {
    archive.applyCurrentItem();
  }
}
