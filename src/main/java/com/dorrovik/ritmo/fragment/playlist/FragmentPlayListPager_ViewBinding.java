package com.dorrovik.ritmo.fragment.playlist;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;

import unnamed.ViewFinder;

public class FragmentPlayListPager_ViewBinding<T extends FragmentPlayListPager> implements Unbinder {
    protected T target;

    public FragmentPlayListPager_ViewBinding(T target, View view) {
        this.target = target;

        target.lst = ViewFinder.findRequiredViewAsType(view, R.id.lst, "field 'lst'", GridView.class);
        target.toolbar = ViewFinder.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = ViewFinder.findRequiredViewAsType(view,R.id.tab_layout,"field 'tabLayout'", TabLayout.class);
        target.viewPager = ViewFinder.findRequiredViewAsType(view,R.id.pager,"field 'viewPager'", ViewPager.class);
    }
}
