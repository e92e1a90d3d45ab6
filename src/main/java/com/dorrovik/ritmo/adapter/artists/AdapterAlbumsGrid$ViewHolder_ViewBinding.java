/*
 * Connects an album grid row's view holder to its layout. The constructor looks up five views in
 * the source view by id and stores them in the holder's fields, failing if any view is absent or
 * of another type. Unbind clears those fields and then the target.
 */
package com.dorrovik.ritmo.adapter.artists;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterAlbumsGrid$ViewHolder_ViewBinding<T extends AdapterAlbumsGrid.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterAlbumsGrid$ViewHolder_ViewBinding(T target, View source) {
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
        // A second unbind finds target already null and throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rl1 = null;
        target.tvName1 = null;
        target.img1 = null;
        target.tvArtistName1 = null;
        target.imgMore1 = null;
        // Clearing target last marks the binding as released, which is exactly what the null check
        // above detects.
        this.target = null;
    }
}
