/*
 * Binds MainActivity's bottom bar, toolbar, sliding panel layout and rlLittle layout by id, and
 * nulls them again in unbind. Each lookup checks the view's type and fails when the view is
 * absent. Clearing the stored target makes later unbind calls return early.
 */
package com.dorrovik.ritmo.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.bottombar.BottomBar;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {

    protected T b;

    public MainActivity_ViewBinding(T target, View source) {
        this.b = target;

        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The sliding panel's field name differs from its view id, sliding_layout.
        target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
        target.rlLittle = Utils.findRequiredViewAsType(source, R.id.rlLittle, "field 'rlLittle'", RelativeLayout.class);
    }

    // Clears the bound views.
    @Override
    public void unbind() {
        T target = this.b;
        if (target == null) {
            return;
        }
        target.bottomBar = null;
        target.toolbar = null;
        target.slidingUpPanelLayout = null;
        target.rlLittle = null;
        this.b = null;
    }
}
