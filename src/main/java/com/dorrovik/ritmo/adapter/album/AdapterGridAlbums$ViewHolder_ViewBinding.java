/*
 * Looks up the five views of one album grid cell (container, album name, cover image, artist name
 * and more button) and stores them in an AdapterGridAlbums.ViewHolder. Unbind nulls all five
 * fields and then the target reference.
 */
package com.dorrovik.ritmo.adapter.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterGridAlbums$ViewHolder_ViewBinding<T extends AdapterGridAlbums.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterGridAlbums$ViewHolder_ViewBinding(T target, View source) {
        // Each lookup throws when its id is missing or the view has another type, so a layout
        // lacking any of these ids fails at bind time.
        this.target = target;
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", ExpandableTextView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.tvArtistName1 = Utils.findRequiredViewAsType(source, R.id.tvArtistName1, "field 'tvArtistName1'", ExpandableTextView.class);
        target.imgMore1 = Utils.findRequiredViewAsType(source, R.id.imgMore1, "field 'imgMore1'", ImageView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is cleared last, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rl1 = null;
        target.tvName1 = null;
        target.img1 = null;
        target.tvArtistName1 = null;
        target.imgMore1 = null;
        this.target = null;
    }
}
