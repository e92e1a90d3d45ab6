package com.dorrovik.ritmo.adapter.album;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import unnamed.ViewFinder;

public class AdapterNewAlbums$ViewHolder_ViewBinding<T extends AdapterNewAlbums.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Assigns the four holder fields from views under source by id. Each class argument must match
     * the declared field type, and the quoted name is the field it fills.
     */
    public AdapterNewAlbums$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvName = ViewFinder.find(source, R.id.tvName, "field 'tvName'", ExpandableTextView.class);
        target.img = ViewFinder.find(source, R.id.img, "field 'img'", ImageView.class);
        target.tvArtistName = ViewFinder.find(source, R.id.tvArtistName, "field 'tvArtistName'", ExpandableTextView.class);
        target.imgMore = ViewFinder.find(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
    }
}
