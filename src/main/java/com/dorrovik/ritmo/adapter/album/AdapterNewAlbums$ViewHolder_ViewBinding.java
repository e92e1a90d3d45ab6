/*
 * Fills AdapterNewAlbums.ViewHolder's four view fields, two ExpandableTextViews and two
 * ImageViews, from views found by id in the row layout, and nulls them all in unbind, which may
 * run only once.
 */
package com.dorrovik.ritmo.adapter.album;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterNewAlbums$ViewHolder_ViewBinding<T extends AdapterNewAlbums.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterNewAlbums$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has another type, so the holder's
        // field types must match the layout.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", ExpandableTextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", ExpandableTextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Reached on a second unbind, since the first nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvName = null;
        target.img = null;
        target.tvArtistName = null;
        target.imgMore = null;
        this.target = null;
    }
}
