package com.dorrovik.ritmo.adapter.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import unnamed.ViewFinder;

/**
 * Fills each holder field from the view with the matching id in source, typed as the field is
 * declared. T allows any ViewHolder subtype.
 */
public class AdapterGridPlaylist$ViewHolder_ViewBinding<T extends AdapterGridPlaylist.ViewHolder>
        implements Unbinder {
    protected T target;

    public AdapterGridPlaylist$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // The assignments are independent, so their order does not matter.
        target.rl1 = ViewFinder.findViewAsType(source, R.id.rl, "field 'rl1'", RelativeLayout.class);
        target.tvName1 = ViewFinder.findViewAsType(source, R.id.tvName, "field 'tvName1'", ExpandableTextView.class);
        target.img1 = ViewFinder.findViewAsType(source, R.id.img, "field 'img1'", ImageView.class);
        target.imgMore = ViewFinder.findViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
        target.tvTracksCount = ViewFinder.findViewAsType(source, R.id.tvTracksCount, "field 'tvTracksCount'", ExpandableTextView.class);
    }
}
