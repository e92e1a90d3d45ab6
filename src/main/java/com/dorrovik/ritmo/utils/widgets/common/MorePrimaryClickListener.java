/*
 * Makes a popup menu item call More.loadTracks when it is chosen; instances come only from
 * create(), since the constructor is private.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class MorePrimaryClickListener implements PopUpMenuBuilder.onItemClick {
  private final More more;

  private MorePrimaryClickListener(More more) {
    this.more = more;
  }

  @Override
  public void onClick() {
    more.loadTracks();
  }

  public static PopUpMenuBuilder.onItemClick create(More more) {
    return new MorePrimaryClickListener(more);
  }
}
