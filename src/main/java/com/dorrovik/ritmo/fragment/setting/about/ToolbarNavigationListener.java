/*
 * Turns a toolbar navigation click into a call to FragmentAbout.onBackClicked, keeping a reference
 * to the fragment for as long as the toolbar holds this listener.
 */
package com.dorrovik.ritmo.fragment.setting.about;

import android.view.View;

final class ToolbarNavigationListener implements View.OnClickListener {
  private final FragmentAbout fragment;

  private ToolbarNavigationListener(FragmentAbout fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(FragmentAbout fragment) {
    return new ToolbarNavigationListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClicked(view);
  }
}
