/*
 * Fills the four view fields of a track row holder from the row view, and clears them again later.
 * The constructor looks up each view by id through ButterKnife's Utils, which throws if a view is
 * missing or has another type. unbind nulls the fields and the stored target, so a second call
 * throws.
 */
package com.dorrovik.ritmo.adapter.search;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterSearchTrack$ViewHolder_ViewBinding<T extends AdapterSearchTrack.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterSearchTrack$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ExpandableTextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", ExpandableTextView.class);
        target.go = Utils.findRequiredViewAsType(source, R.id.go, "field 'go'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws
        // instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.img = null;
        target.name = null;
        target.desc = null;
        target.go = null;
        this.target = null;
    }
}
