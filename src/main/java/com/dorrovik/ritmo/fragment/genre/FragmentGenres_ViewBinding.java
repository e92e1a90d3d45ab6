package com.dorrovik.ritmo.fragment.genre;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;

import unnamed.ViewFinder;

public class FragmentGenres_ViewBinding<T extends FragmentGenres> implements Unbinder {
  protected T target;

  public FragmentGenres_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findTypedView(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.prg = ViewFinder.findTypedView(source, R.id.prg, "field 'prg'", ProgressBar.class);
    target.lst = ViewFinder.findTypedView(source, R.id.lst, "field 'lst'", ListView.class);
    target.rlPrg = ViewFinder.findTypedView(source, R.id.rlPrg, "field 'rlPrg'", RelativeLayout.class);
  }

}
