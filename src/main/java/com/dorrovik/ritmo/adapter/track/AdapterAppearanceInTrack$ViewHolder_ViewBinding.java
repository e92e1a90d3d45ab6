package com.dorrovik.ritmo.adapter.track;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

/**
 * Fills each ViewHolder field from the row view by id and casts it to the field's type. Every id
 * must exist in list_item_single_track.
 */
public class AdapterAppearanceInTrack$ViewHolder_ViewBinding<T extends AdapterAppearanceInTrack.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterAppearanceInTrack$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", ExpandableTextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", CustomTextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", CustomTextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvName = null;
    target.img = null;
    target.tvArtistName = null;
    target.tvDuration = null;
    target.download = null;
    target.more = null;
    this.target = null;
  }
}
