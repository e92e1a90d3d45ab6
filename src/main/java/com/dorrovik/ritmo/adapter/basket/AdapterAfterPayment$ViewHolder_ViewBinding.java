package com.dorrovik.ritmo.adapter.basket;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import unnamed.ViewFinder;

/**
 * Fills every ViewHolder field from the row by id, as the declared type. The id and class in each
 * call must stay in step with the layout and the field.
 */
public class AdapterAfterPayment$ViewHolder_ViewBinding<T extends AdapterAfterPayment.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterAfterPayment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = ViewFinder.findViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = ViewFinder.findViewAsType(source, R.id.name, "field 'name'", ExpandableTextView.class);
    target.price = ViewFinder.findViewAsType(source, R.id.price, "field 'price'", CustomTextView.class);
    target.tvArtistName = ViewFinder.findViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.download = ViewFinder.findViewAsType(source, R.id.download, "field 'download'", CustomTextView.class);
  }

}
