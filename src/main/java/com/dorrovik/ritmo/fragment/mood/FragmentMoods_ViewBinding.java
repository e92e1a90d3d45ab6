package com.dorrovik.ritmo.fragment.mood;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;

import unnamed.ViewFinder;

public class FragmentMoods_ViewBinding<T extends FragmentMoods> implements Unbinder {
  protected T target;

  public FragmentMoods_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.prg = ViewFinder.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
    target.lst = ViewFinder.findRequiredViewAsType(source, R.id.lst, "field 'lst'", ListView.class);
    target.rlPrg = ViewFinder.findRequiredViewAsType(source, R.id.rlPrg, "field 'rlPrg'", RelativeLayout.class);
  }

}
