package com.dorrovik.ritmo.adapter.playlist;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import unnamed.ViewFinder;

/**
 * Fills each ViewHolder field from the row view by layout id and expected view type. The row
 * layout must contain all six ids with views of these types. The target is kept for unbinding.
 */
public class AdapterPlayListTracks$ViewHolder_ViewBinding<T extends AdapterPlayListTracks.ViewHolder>
        implements Unbinder {
    protected T target;

    public AdapterPlayListTracks$ViewHolder_ViewBinding(T target, View source) {
        super();
        this.target = target;
        target.name = ViewFinder.findViewAsType(source, R.id.tvName, "field 'name'", ExpandableTextView.class);
        target.img = ViewFinder.findViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.artist = ViewFinder.findViewAsType(source, R.id.tvArtistName, "field 'artist'", CustomTextView.class);
        target.download = ViewFinder.findViewAsType(source, R.id.download, "field 'download'", CustomTextView.class);
        target.duration = ViewFinder.findViewAsType(source, R.id.tvDuration, "field 'duration'", CustomTextView.class);
        target.more = ViewFinder.findViewAsType(source, R.id.more, "field 'more'", CustomTextView.class);
    }
}
