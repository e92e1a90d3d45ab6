/*
 * Fills the imgGenre and tvGenre fields of an AdapterGenres.ViewHolder from its item view; unbind
 * nulls both fields and the target, so the holder no longer references those views.
 */
package com.dorrovik.ritmo.adapter.album;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterGenres$ViewHolder_ViewBinding<T extends AdapterGenres.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterGenres$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.imgGenre = Utils.findRequiredViewAsType(source, R.id.imgGenre, "field 'imgGenre'", ImageView.class);
        target.tvGenre = Utils.findRequiredViewAsType(source, R.id.tvGenre, "field 'tvGenre'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws IllegalStateException because the first call cleared the
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.imgGenre = null;
        target.tvGenre = null;
        this.target = null;
    }
}
