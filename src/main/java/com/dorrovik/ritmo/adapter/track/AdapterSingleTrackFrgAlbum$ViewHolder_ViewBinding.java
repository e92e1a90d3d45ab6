/*
 * Connects an AdapterSingleTrackFrgAlbum row holder to five widgets in one inflated row. The
 * constructor stores each view found by id, and unbind nulls them once.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterSingleTrackFrgAlbum$ViewHolder_ViewBinding<T extends AdapterSingleTrackFrgAlbum.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterSingleTrackFrgAlbum$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if an id is missing or a view has another type; tvMore is looked
    // up under the id more and tvDownload under the id download.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", ExpandableTextView.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'tvMore'", CustomTextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.download, "field 'tvDownload'", CustomTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvName = null;
    target.tvArtistName = null;
    target.tvMore = null;
    target.tvDownload = null;
    target.time = null;
    this.target = null;
  }
}
