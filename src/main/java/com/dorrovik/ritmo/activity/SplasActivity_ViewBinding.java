/*
 * Binds the three views of SplasActivity. The constructor looks up each required id in the source
 * view and stores the view in the matching target field, and unbind later clears those fields and
 * drops the target.
 */
package com.dorrovik.ritmo.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class SplasActivity_ViewBinding<T extends SplasActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if its id is missing or the view has another type, so a bad layout fails
     * here rather than later.
     */
    public SplasActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.imgRightel = Utils.findRequiredViewAsType(source, R.id.imgRightel, "field 'imgRightel'", ImageView.class);
        target.tvPlus = Utils.findRequiredViewAsType(source, R.id.tvPlus, "field 'tvPlus'", CustomTextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.imgRightel = null;
        target.tvPlus = null;
        target.tvDesc = null;
        this.target = null;
    }
}
