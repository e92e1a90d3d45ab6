package com.dorrovik.ritmo.utils.widgets.common;

/**
 * Calls likeFullAlbum.toggleLike() when run. It can only be built through create().
 */
final class LikeFullAlbumRunnable implements Runnable {
  private final LikeFullAlbum likeFullAlbum;

  private LikeFullAlbumRunnable(LikeFullAlbum likeFullAlbum) {
    this.likeFullAlbum = likeFullAlbum;
  }

  @Override
  public void run() {
    likeFullAlbum.toggleLike();
  }

  public static Runnable create(LikeFullAlbum likeFullAlbum) {
    return new LikeFullAlbumRunnable(likeFullAlbum);
  }
}
