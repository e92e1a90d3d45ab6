/*
 * Fills AdapterSimilarAndOtherAlbums.ViewHolder's four view fields from views found by id in the
 * row layout and nulls them in unbind, which may run only once.
 */
package com.dorrovik.ritmo.adapter.album;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterSimilarAndOtherAlbums$ViewHolder_ViewBinding<T extends AdapterSimilarAndOtherAlbums.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterSimilarAndOtherAlbums$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", ExpandableTextView.class);
        // tvArtistName and tvMore are CustomTextViews, so the layout must declare those ids with
        // that type or the lookup throws.
        target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
        // The field tvMore is bound to the id more, not tvMore.
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'tvMore'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind reaches this because the first nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.img = null;
        target.tvName = null;
        target.tvArtistName = null;
        target.tvMore = null;
        this.target = null;
    }
}
