/*
 * Binds FragmentArchive's toolbar, tab strip and pager from an inflated view by resource id. The
 * lookup fails with an exception naming the field if a required view is missing.
 */
package com.dorrovik.ritmo.fragment.archive;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.tabs.SlidingTabLayout;

import butterknife.internal.Utils;

public class FragmentArchive_ViewBinding<T extends FragmentArchive> implements Unbinder {
  protected T target;

  public FragmentArchive_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once: it nulls the three fields and the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.tabs = null;
    target.pager = null;
    this.target = null;
  }
}
