/*
 * Wires the six row views of an AdapterDownloaded.ViewHolder by resource id when constructed, and
 * sets them back to null in unbind. findRequiredViewAsType throws if an id is absent from the row
 * or names a view of another type, naming the field in the message.
 */
package com.dorrovik.ritmo.adapter.download;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterDownloaded$ViewHolder_ViewBinding<T extends AdapterDownloaded.ViewHolder> implements Unbinder {
  /**
   * The holder being bound; null once unbind has run.
   */
  protected T target;

  public AdapterDownloaded$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", ExpandableTextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.tvArtistName, "field 'artist'", CustomTextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'duration'", CustomTextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", CustomTextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.img = null;
    target.artist = null;
    target.duration = null;
    target.more = null;
    target.download = null;
  }
}
