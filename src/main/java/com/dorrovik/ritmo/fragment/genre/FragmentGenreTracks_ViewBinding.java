/*
 * Fills FragmentGenreTracks' four bound view fields from a root view and clears them on unbind.
 * findRequiredViewAsType fails when an id is missing or its view has another type. unbind nulls
 * the fields and then the stored target, so calling it twice throws IllegalStateException.
 */
package com.dorrovik.ritmo.fragment.genre;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;

import butterknife.internal.Utils;

public class FragmentGenreTracks_ViewBinding<T extends FragmentGenreTracks> implements Unbinder {
  protected T target;

  public FragmentGenreTracks_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
    target.lst = Utils.findRequiredViewAsType(source, R.id.lst, "field 'lst'", ListView.class);
    target.rlPrg = Utils.findRequiredViewAsType(source, R.id.rlPrg, "field 'rlPrg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of a successful unbind, which is why this check catches
    // a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.prg = null;
    target.lst = null;
    target.rlPrg = null;
    this.target = null;
  }
}
