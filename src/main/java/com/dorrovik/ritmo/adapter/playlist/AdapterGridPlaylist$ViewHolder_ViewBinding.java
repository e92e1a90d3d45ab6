/*
 * Binds the grid playlist cell's views onto an AdapterGridPlaylist.ViewHolder and later clears
 * them. The constructor finds each view under the source by id and writes it into the matching
 * holder field. unbind nulls those fields and the stored target, so each binding can be unbound
 * only once.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterGridPlaylist$ViewHolder_ViewBinding<T extends AdapterGridPlaylist.ViewHolder>
        implements Unbinder {
    protected T target;

    public AdapterGridPlaylist$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup fails if no view with that id is under the source or if it has another type,
        // and the quoted field name goes into that error. rl1 is read from R.id.rl and img1 from
        // R.id.img.
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl1'", RelativeLayout.class);
        target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName1'", ExpandableTextView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img, "field 'img1'", ImageView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
        target.tvTracksCount = Utils.findRequiredViewAsType(source, R.id.tvTracksCount, "field 'tvTracksCount'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rl1 = null;
        target.tvName1 = null;
        target.img1 = null;
        target.imgMore = null;
        target.tvTracksCount = null;
        this.target = null;
    }
}
