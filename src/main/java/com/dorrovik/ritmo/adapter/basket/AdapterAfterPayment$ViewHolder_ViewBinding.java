/*
 * Wires the five views of an AdapterAfterPayment row into its ViewHolder fields and clears them
 * again. The constructor finds each view by id in the inflated row and stores it on the target,
 * and unbind() sets the fields back to null.
 */
package com.dorrovik.ritmo.adapter.basket;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterAfterPayment$ViewHolder_ViewBinding<T extends AdapterAfterPayment.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterAfterPayment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type, so
    // the layout and the field types must match.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ExpandableTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", CustomTextView.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, so a binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.img = null;
    target.name = null;
    target.price = null;
    target.tvArtistName = null;
    target.download = null;
    this.target = null;
  }
}
