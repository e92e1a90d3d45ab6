/*
 * Connects the view fields of a FragmentSupport to the views found by id in an inflated layout,
 * and unbind clears them again. The constructor fills all six fields at once; unbind sets each of
 * them back to null and may run only once.
 */
package com.dorrovik.ritmo.fragment.setting.support;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomEditText;

import butterknife.internal.Utils;

public class FragmentSupport_ViewBinding<T extends FragmentSupport> implements Unbinder {
  protected T target;

  public FragmentSupport_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or has another type, so the
    // layout must hold all six views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spnrSubject = Utils.findRequiredViewAsType(source, R.id.spnrSubject, "field 'spnrSubject'", Spinner.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", CustomButton.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", CustomEditText.class);
    target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rlEmail, "field 'rlEmail'", RelativeLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.spnrSubject = null;
    target.btnSend = null;
    target.etDesc = null;
    target.rlEmail = null;
    target.etEmail = null;

    // Dropping the reference also lets the fragment be released even while this binder object is
    // still held.
    this.target = null;
  }
}
