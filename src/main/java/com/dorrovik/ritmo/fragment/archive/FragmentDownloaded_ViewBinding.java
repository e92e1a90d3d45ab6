/*
 * Binds FragmentDownloaded's list and no-data text from an inflated view by resource id, failing
 * with an exception naming the field if either is missing.
 */
package com.dorrovik.ritmo.fragment.archive;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentDownloaded_ViewBinding<T extends FragmentDownloaded> implements Unbinder {
  protected T target;

  public FragmentDownloaded_ViewBinding(T target, View source) {
    this.target = target;

    target.lst = Utils.findRequiredViewAsType(source, R.id.lst, "field 'lst'", ListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once: it nulls both fields and the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lst = null;
    target.noData = null;
    this.target = null;
  }
}
