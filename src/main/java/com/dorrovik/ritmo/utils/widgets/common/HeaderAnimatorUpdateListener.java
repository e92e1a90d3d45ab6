/*
 * Passes each frame of a ValueAnimator to MaterialLikeHeaderAnimator.updateHeight, which applies
 * the animated value as the buttons view's height; instances come only from create().
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.animation.ValueAnimator;

final class HeaderAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final MaterialLikeHeaderAnimator header;

  private HeaderAnimatorUpdateListener(MaterialLikeHeaderAnimator header) {
    this.header = header;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    header.updateHeight(animation);
  }

  public static ValueAnimator.AnimatorUpdateListener create(MaterialLikeHeaderAnimator header) {
    return new HeaderAnimatorUpdateListener(header);
  }
}
