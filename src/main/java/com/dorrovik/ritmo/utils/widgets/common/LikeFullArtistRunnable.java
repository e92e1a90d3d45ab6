package com.dorrovik.ritmo.utils.widgets.common;

/**
 * Calls likeFullArtist.like4() when run. It can only be built through create().
 */
final class LikeFullArtistRunnable implements Runnable {
  private final LikeFullArtist likeFullArtist;

  private LikeFullArtistRunnable(LikeFullArtist likeFullArtist) {
    this.likeFullArtist = likeFullArtist;
  }

  @Override
  public void run() {
    likeFullArtist.like4();
  }

  public static Runnable create(LikeFullArtist likeFullArtist) {
    return new LikeFullArtistRunnable(likeFullArtist);
  }
}
