/*
 * Wires the four views of an AdapterBasketPayment row into its ViewHolder fields and clears them
 * again. The constructor finds each view by id in the row, and unbind() nulls the fields.
 */
package com.dorrovik.ritmo.adapter.basket;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class AdapterBasketPayment$ViewHolder_ViewBinding<T extends AdapterBasketPayment.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterBasketPayment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A lookup throws if the id is missing from the layout or the view's type differs from the one
    // requested.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", CustomTextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", CustomButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind() nulls target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.img = null;
    target.tvName = null;
    target.tvDesc = null;
    target.btnPay = null;
    this.target = null;
  }
}
