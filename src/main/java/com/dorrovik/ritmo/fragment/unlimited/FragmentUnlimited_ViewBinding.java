/*
 * Connects the view fields of a FragmentUnlimited to the views found by id in an inflated layout,
 * and unbind clears them again. The constructor fills all twelve fields from the source view, and
 * unbind sets each of them back to null. A binder can be unbound only once, because the cleared
 * target makes a second call throw.
 */
package com.dorrovik.ritmo.fragment.unlimited;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import butterknife.internal.Utils;

public class FragmentUnlimited_ViewBinding<T extends FragmentUnlimited> implements Unbinder {
  protected T target;

  public FragmentUnlimited_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has another type,
    // so the layout must contain every one of these twelve ids with matching widget types. The
    // string names the field in that exception's message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
    target.lst = Utils.findRequiredViewAsType(source, R.id.lst, "field 'lst'", ListView.class);
    target.rlPrg = Utils.findRequiredViewAsType(source, R.id.rlPrg, "field 'rlPrg'", RelativeLayout.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", CustomTextView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", CustomTextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.prgSmooth = Utils.findRequiredViewAsType(source, R.id.prgSmooth, "field 'prgSmooth'", SmoothProgressBar.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.elapsedTime = Utils.findRequiredViewAsType(source, R.id.elapsedTime, "field 'elapsedTime'", CustomTextView.class);
    target.remainingTime = Utils.findRequiredViewAsType(source, R.id.remainingTime, "field 'remainingTime'", CustomTextView.class);
    target.playList = Utils.findRequiredViewAsType(source, R.id.playList, "field 'playList'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the fragment's references to views that belong to a destroyed
    // layout.
    target.toolbar = null;
    target.prg = null;
    target.lst = null;
    target.rlPrg = null;
    target.play = null;
    target.skip = null;
    target.img = null;
    target.prgSmooth = null;
    target.seekBar = null;
    target.elapsedTime = null;
    target.remainingTime = null;
    target.playList = null;

    // Dropping target releases the fragment and marks this binder as used.
    this.target = null;
  }
}
