package com.dorrovik.ritmo.utils.widgets.common;

/**
 * Calls likeFullArtist.toggleLike() when run. It can only be built through create().
 */
final class LikeFullArtistRunnable implements Runnable {
  private final LikeFullArtist likeFullArtist;

  private LikeFullArtistRunnable(LikeFullArtist likeFullArtist) {
    this.likeFullArtist = likeFullArtist;
  }

  @Override
  public void run() {
    likeFullArtist.toggleLike();
  }

  public static Runnable create(LikeFullArtist likeFullArtist) {
    return new LikeFullArtistRunnable(likeFullArtist);
  }
}
