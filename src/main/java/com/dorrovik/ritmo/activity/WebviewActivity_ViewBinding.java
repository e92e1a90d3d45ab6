/*
 * Binds the toolbar and WebView of WebviewActivity from the source view at construction, and nulls
 * both fields on unbind, releasing the target.
 */
package com.dorrovik.ritmo.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;

import butterknife.internal.Utils;

public class WebviewActivity_ViewBinding<T extends WebviewActivity> implements Unbinder {
    protected T target;

    public WebviewActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbind works only once; calling it again throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        target.webview = null;
        this.target = null;
    }
}
