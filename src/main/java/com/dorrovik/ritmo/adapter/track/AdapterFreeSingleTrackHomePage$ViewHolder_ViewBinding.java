/*
 * Looks up each view of a single-track row by id in the row's root view and stores it in the
 * matching ViewHolder field. A lookup fails if the id is missing or the view has the wrong type.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterFreeSingleTrackHomePage$ViewHolder_ViewBinding<T extends AdapterFreeSingleTrackHomePage.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * All seven lookups run here, so the holder's fields are ready once this constructor returns.
   * The string argument names the field in the error that is raised when its id is missing from
   * source.
   */
  public AdapterFreeSingleTrackHomePage$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", ExpandableTextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", CustomTextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", CustomTextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", CustomTextView.class);
    target.addToPlayList = Utils.findRequiredViewAsType(source, R.id.addToPlayList, "field 'addToPlayList'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // Only drops the reference to the holder; the view fields already assigned on it are left as
    // they are.
    target = null;
  }
}
