package com.dorrovik.ritmo.fragment.archive;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.tabs.SlidingTabLayout;

import unnamed.ViewFinder;

/**
 * Fills the toolbar, tabs and pager fields from source. Each id must exist in the layout and hold
 * a view of the given type.
 */
public class FragmentArchive_ViewBinding<T extends FragmentArchive> implements Unbinder {
  protected T target;

  public FragmentArchive_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = ViewFinder.findViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.pager = ViewFinder.findViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }
}
