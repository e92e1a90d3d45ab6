package com.dorrovik.ritmo.utils.widgets.common;

/**
 * Calls likeButton.toggleLike() when run. It can only be built through create().
 */
final class LikeButtonRunnable implements Runnable {
  private final LikeButton likeButton;

  private LikeButtonRunnable(LikeButton likeButton) {
    this.likeButton = likeButton;
  }

  @Override
  public void run() {
    likeButton.toggleLike();
  }

  public static Runnable create(LikeButton likeButton) {
    return new LikeButtonRunnable(likeButton);
  }
}
