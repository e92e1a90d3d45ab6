package com.dorrovik.ritmo.adapter.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import unnamed.ViewFinder;

/**
 * Binding for the album grid ViewHolder: fills rl1, tvName1, img1, tvArtistName1 and imgMore1 from
 * source by id, so grid_item_albums must supply every one of them.
 */
public class AdapterGridAlbums$ViewHolder_ViewBinding<T extends AdapterGridAlbums.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterGridAlbums$ViewHolder_ViewBinding(T target, View source) {
        // Each quoted label names the field being filled.
        this.target = target;
        target.rl1 = ViewFinder.findView(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        target.tvName1 = ViewFinder.findView(source, R.id.tvName1, "field 'tvName1'", ExpandableTextView.class);
        target.img1 = ViewFinder.findView(source, R.id.img1, "field 'img1'", ImageView.class);
        target.tvArtistName1 = ViewFinder.findView(source, R.id.tvArtistName1, "field 'tvArtistName1'", ExpandableTextView.class);
        target.imgMore1 = ViewFinder.findView(source, R.id.imgMore1, "field 'imgMore1'", ImageView.class);

    }
}
