/*
 * Binds FragmentSearchNew's three view fields from the inflated layout by id, failing with an
 * exception if a required view is missing or of the wrong type, and clears them again on unbind.
 */
package com.dorrovik.ritmo.fragment.search;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;

import butterknife.internal.Utils;

public class FragmentSearchNew_ViewBinding<T extends FragmentSearchNew> implements Unbinder {
  protected T target;

  public FragmentSearchNew_ViewBinding(T target, View source) {
    this.target = target;

    target.acTxt = Utils.findRequiredViewAsType(source, R.id.acTxt, "field 'acTxt'", AutoCompleteTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.acTxt = null;
    target.viewPager = null;
    target.tabs = null;
    this.target = null;
  }
}
