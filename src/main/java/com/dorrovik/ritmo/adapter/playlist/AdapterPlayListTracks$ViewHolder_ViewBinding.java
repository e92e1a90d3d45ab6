/*
 * Fills the six widget fields of a track-row holder from a row view, and clears them again on
 * unbind. The constructor looks up each id in the source view with Butter Knife's required-view
 * helper, which fails when a view is missing or has the wrong type. The descriptive string passed
 * with each lookup names the field in that failure.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterPlayListTracks$ViewHolder_ViewBinding<T extends AdapterPlayListTracks.ViewHolder>
        implements Unbinder {
    /**
     * Holds the bound holder until unbind sets it back to null; that null is how a repeated unbind
     * is detected.
     */
    protected T target;

    public AdapterPlayListTracks$ViewHolder_ViewBinding(T target, View source) {
        super();
        this.target = target;
        target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", ExpandableTextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.artist = Utils.findRequiredViewAsType(source, R.id.tvArtistName, "field 'artist'", CustomTextView.class);
        target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", CustomTextView.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'duration'", CustomTextView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.name = null;
        target.img = null;
        target.artist = null;
        target.download = null;
        target.duration = null;
        target.more = null;
        // Dropping the holder reference after nulling its fields lets the holder and its row views
        // be released together.
        this.target = null;
    }
}
