/*
 * Connects an artist row's view holder to its layout. The constructor finds the image and name
 * views by id and fails if either is absent or of another type. Unbind nulls both fields and then
 * the target, and throws if called a second time.
 */
package com.dorrovik.ritmo.adapter.artists;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterArtists$ViewHolder_ViewBinding<T extends AdapterArtists.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterArtists$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.imgArtist = Utils.findRequiredViewAsType(source, R.id.imgArtist, "field 'imgArtist'", ImageView.class);
        target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tvArtist, "field 'tvArtist'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.imgArtist = null;
        target.tvArtist = null;
        this.target = null;
    }
}
