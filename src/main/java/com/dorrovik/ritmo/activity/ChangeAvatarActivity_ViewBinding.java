/*
 * Binds the five views of ChangeAvatarActivity by id and clears them again. Each view is looked up
 * once, with its type checked, and written directly into the target's fields. unbind nulls all
 * five and drops the target, so calling it twice is harmless.
 */
package com.dorrovik.ritmo.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;

import butterknife.internal.Utils;

public class ChangeAvatarActivity_ViewBinding<T extends ChangeAvatarActivity> implements Unbinder {

    protected T b;

    public ChangeAvatarActivity_ViewBinding(T target, View source) {
        this.b = target;

        target.btnCamera = Utils.findRequiredViewAsType(source, R.id.btnCamera, "field 'btnCamera'", CustomButton.class);
        target.btnGallery = Utils.findRequiredViewAsType(source, R.id.btnGallery, "field 'btnGallery'", CustomButton.class);
        target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", CustomButton.class);
        // This is the one binding whose view id (avatar) differs from its field name (img).
        target.img = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'img'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    // Clears the bound views.
    @Override
    public void unbind() {
        T target = this.b;
        if (target == null) {
            return;
        }
        target.btnCamera = null;
        target.btnGallery = null;
        target.btnDone = null;
        target.img = null;
        target.toolbar = null;
        this.b = null;
    }
}
