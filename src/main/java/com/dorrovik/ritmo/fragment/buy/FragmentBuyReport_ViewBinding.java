package com.dorrovik.ritmo.fragment.buy;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import unnamed.ViewFinder;

public class FragmentBuyReport_ViewBinding<T extends FragmentBuyReport> implements Unbinder {
    protected T target;

    public FragmentBuyReport_ViewBinding(T target, View source) {
        this.target = target;

        target.noData = ViewFinder.findViewAsType(source, R.id.noData, "field 'noData'", CustomTextView.class);
        target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.prg = ViewFinder.findViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
        // The rlPrg id is stored in the field named progress, not in one named rlPrg.
        target.progress = ViewFinder.findViewAsType(source, R.id.rlPrg, "field 'progress'", RelativeLayout.class);
        target.lst = ViewFinder.findViewAsType(source, R.id.lst, "field 'lst'", ListView.class);
    }
}
