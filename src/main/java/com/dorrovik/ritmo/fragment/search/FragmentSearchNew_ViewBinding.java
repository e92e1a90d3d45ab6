package com.dorrovik.ritmo.fragment.search;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;

import unnamed.ViewFinder;

public class FragmentSearchNew_ViewBinding<T extends FragmentSearchNew> implements Unbinder {
  protected T target;

  public FragmentSearchNew_ViewBinding(T target, View source) {
    this.target = target;

    target.acTxt = ViewFinder.findViewAsType(source, R.id.acTxt, "field 'acTxt'", AutoCompleteTextView.class);
    target.viewPager = ViewFinder.findViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabs = ViewFinder.findViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }
}
