/*
 * Binds FragmentAbout's toolbar and version label from an inflated view. The constructor looks up
 * each id and assigns the typed field, and fails if a view is missing or has another type. unbind
 * nulls the fields and the target, so a second unbind throws.
 */
package com.dorrovik.ritmo.fragment.setting.about;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentAbout_ViewBinding<T extends FragmentAbout> implements Unbinder {
  protected T target;

  public FragmentAbout_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvVersion = null;

    this.target = null;
  }
}
