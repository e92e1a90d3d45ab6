/*
 * Binds the four views of BankGateWayActivity by id and clears them again. The constructor writes
 * each required view straight into the target's fields; Utils.findRequiredViewAsType throws when a
 * view is missing or has the wrong type. unbind nulls those fields and drops the target, so a
 * second call returns at once.
 */
package com.dorrovik.ritmo.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;

import butterknife.internal.Utils;

public class BankGateWayActivity_ViewBinding<T extends BankGateWayActivity> implements Unbinder {

    /**
     * Holds the target until unbind; it is null afterwards.
     */
    protected T b;

    public BankGateWayActivity_ViewBinding(T target, View source) {
        this.b = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
        target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    }

    // Clears the bound views.
    @Override
    public void unbind() {
        T target = this.b;
        if (target == null) {
            return;
        }
        target.toolbar = null;
        target.prg = null;
        target.wv = null;
        target.tvAddress = null;
        this.b = null;
    }
}
