/*
 * Fills FragmentBuyReport's five bound view fields from a root view and clears them again on
 * unbind. The constructor looks up each id with findRequiredViewAsType, which fails when the id is
 * missing or its view has another type. unbind nulls the same fields and then the stored target,
 * so a second unbind throws IllegalStateException.
 */
package com.dorrovik.ritmo.fragment.buy;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentBuyReport_ViewBinding<T extends FragmentBuyReport> implements Unbinder {
    protected T target;

    public FragmentBuyReport_ViewBinding(T target, View source) {
        this.target = target;

        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", CustomTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
        // The rlPrg id is bound to the field named progress, not to a field with the id's name.
        target.progress = Utils.findRequiredViewAsType(source, R.id.rlPrg, "field 'progress'", RelativeLayout.class);
        target.lst = Utils.findRequiredViewAsType(source, R.id.lst, "field 'lst'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.noData = null;
        target.toolbar = null;
        target.prg = null;
        target.progress = null;
        target.lst = null;
        this.target = null;
    }
}
