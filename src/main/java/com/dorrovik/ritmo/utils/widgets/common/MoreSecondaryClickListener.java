/*
 * Makes a popup menu item call More.share when it is chosen; instances come only from create(),
 * since the constructor is private.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class MoreSecondaryClickListener implements PopUpMenuBuilder.onItemClick {
  private final More more;

  private MoreSecondaryClickListener(More more) {
    this.more = more;
  }

  @Override
  public void onClick() {
    more.share();
  }

  public static PopUpMenuBuilder.onItemClick create(More more) {
    return new MoreSecondaryClickListener(more);
  }
}
