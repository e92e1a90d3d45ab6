package com.dorrovik.ritmo.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import unnamed.ViewFinder;

/**
 * Binding for SplasActivity: fills imgRightel, tvPlus and tvDesc from the given source view, so
 * that view must contain all three ids.
 */
public class SplasActivity_ViewBinding<T extends SplasActivity> implements Unbinder {
    protected T target;

    public SplasActivity_ViewBinding(T target, View source) {
        this.target = target;
        // The quoted label names the target field, so a lookup for a missing id can be traced back
        // to that field.
        target.imgRightel = ViewFinder.findView(source, R.id.imgRightel, "field 'imgRightel'", ImageView.class);
        target.tvPlus = ViewFinder.findView(source, R.id.tvPlus, "field 'tvPlus'", CustomTextView.class);
        target.tvDesc = ViewFinder.findView(source, R.id.tvDesc, "field 'tvDesc'", CustomTextView.class);
    }
}
