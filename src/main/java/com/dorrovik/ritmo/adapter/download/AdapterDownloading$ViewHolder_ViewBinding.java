/*
 * Looks up each of the seven row views of a download list row by id inside the given source view
 * and stores it in the matching field of the holder. Each lookup fails at once if the view is
 * missing or has the wrong class. unbind later clears those same fields and drops the holder
 * reference, so the holder stops holding its views, and a second unbind throws instead of passing
 * silently.
 */
package com.dorrovik.ritmo.adapter.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomButtonDownload;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class AdapterDownloading$ViewHolder_ViewBinding<T extends AdapterDownloading.ViewHolder> implements Unbinder {
  /**
   * Holds the holder until unbind; a null here means the bindings have already been cleared.
   */
  protected T target;

  /**
   * Utils.findRequiredViewAsType throws if the id is absent from source or the view is not of the
   * given class; the quoted field name is used only in that error message.
   */
  public AdapterDownloading$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.icon, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", CustomTextView.class);
    target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", CustomButtonDownload.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", CustomButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.img = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.prg = null;
    target.btnCancel = null;
    target.btnDelete = null;

    // Clearing the reference makes the guard above fire on any repeat call.
    this.target = null;
  }
}
