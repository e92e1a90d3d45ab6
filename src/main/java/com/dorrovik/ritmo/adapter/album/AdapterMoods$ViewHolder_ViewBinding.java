/*
 * Fills AdapterMoods.ViewHolder's two view fields from views found by id in the row layout, and
 * nulls them in unbind, which may run once.
 */
package com.dorrovik.ritmo.adapter.album;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterMoods$ViewHolder_ViewBinding<T extends AdapterMoods.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterMoods$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is of another type.
        target.imgMood = Utils.findRequiredViewAsType(source, R.id.imgMood, "field 'imgMood'", ImageView.class);
        target.tvMood = Utils.findRequiredViewAsType(source, R.id.tvMood, "field 'tvMood'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After a first unbind target is null, so a second call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.imgMood = null;
        target.tvMood = null;
        this.target = null;
    }
}
