package com.dorrovik.ritmo.fragment.playlist;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import unnamed.ViewFinder;

public class FragmentPlayList_ViewBinding<T extends FragmentPlayList> implements Unbinder {
    protected T target;

    public FragmentPlayList_ViewBinding(T target, View view) {
        this.target = target;

        target.lst = ViewFinder.findRequiredViewAsType(view, R.id.lst, "field 'lst'", GridView.class);
        target.noData = ViewFinder.findRequiredViewAsType(view, R.id.noData, "field 'noData'", CustomTextView.class);
        target.toolbar = ViewFinder.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rlPrg = ViewFinder.findRequiredViewAsType(view, R.id.rlPrg, "field 'rlPrg'", RelativeLayout.class);
        target.prg = ViewFinder.findRequiredViewAsType(view, R.id.prg, "field 'prg'", ProgressBar.class);
    }
}
