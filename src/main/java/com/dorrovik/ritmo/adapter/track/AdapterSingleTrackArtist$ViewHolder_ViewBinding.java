package com.dorrovik.ritmo.adapter.track;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import unnamed.ViewFinder;

/**
 * Fills each ViewHolder field from the row view by id and casts it to the field's type. Every id
 * must exist in list_item_single_track.
 */
public class AdapterSingleTrackArtist$ViewHolder_ViewBinding<T extends AdapterSingleTrackArtist.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterSingleTrackArtist$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = ViewFinder.findView(source, R.id.tvName, "field 'tvName'", ExpandableTextView.class);
    target.img = ViewFinder.findView(source, R.id.img, "field 'img'", ImageView.class);
    target.tvArtistName = ViewFinder.findView(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.tvDuration = ViewFinder.findView(source, R.id.tvDuration, "field 'tvDuration'", CustomTextView.class);
    target.download = ViewFinder.findView(source, R.id.download, "field 'download'", CustomTextView.class);
    // Here the field is named more and bound from R.id.more.
    target.more = ViewFinder.findView(source, R.id.more, "field 'more'", CustomTextView.class);
  }
}
