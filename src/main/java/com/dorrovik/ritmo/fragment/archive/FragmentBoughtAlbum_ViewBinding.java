/*
 * Binds FragmentBoughtAlbum's list, no-data text and progress layout from an inflated view by
 * resource id. The lookup fails with an exception naming the field if a required view is missing.
 */
package com.dorrovik.ritmo.fragment.archive;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentBoughtAlbum_ViewBinding<T extends FragmentBoughtAlbum> implements Unbinder {
  protected T target;

  public FragmentBoughtAlbum_ViewBinding(T target, View source) {
    this.target = target;

    target.lst = Utils.findRequiredViewAsType(source, R.id.lst, "field 'lst'", ListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", CustomTextView.class);
    target.rlPrg = Utils.findRequiredViewAsType(source, R.id.rlPrg, "field 'rlPrg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once: it nulls the three fields and the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lst = null;
    target.noData = null;
    target.rlPrg = null;
    this.target = null;
  }
}
