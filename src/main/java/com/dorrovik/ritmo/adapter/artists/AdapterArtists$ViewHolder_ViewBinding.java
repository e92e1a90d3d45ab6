package com.dorrovik.ritmo.adapter.artists;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import unnamed.ViewFinder;

/**
 * Fills imgArtist and tvArtist from the row view by id. Each target type must match the view
 * declared in the layout.
 */
public class AdapterArtists$ViewHolder_ViewBinding<T extends AdapterArtists.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterArtists$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.imgArtist = ViewFinder.find(source, R.id.imgArtist, "field 'imgArtist'", ImageView.class);
        target.tvArtist = ViewFinder.find(source, R.id.tvArtist, "field 'tvArtist'", ExpandableTextView.class);
    }
}
