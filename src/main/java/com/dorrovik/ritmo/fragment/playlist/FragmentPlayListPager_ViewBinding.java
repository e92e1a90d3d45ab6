/*
 * Binds the four view fields of FragmentPlayListPager from an inflated view and clears them again.
 * ButterKnife.bind(...) in the fragment finds this class by name and calls the constructor, which
 * looks up each field by id; unbind() nulls the fields and the target.
 */
package com.dorrovik.ritmo.fragment.playlist;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;

import butterknife.internal.Utils;

public class FragmentPlayListPager_ViewBinding<T extends FragmentPlayListPager> implements Unbinder {
    protected T target;

    public FragmentPlayListPager_ViewBinding(T target, View view) {
        this.target = target;

        // Every lookup here is required and throws if the layout lacks the id or has a view of
        // another type there.
        target.lst = Utils.findRequiredViewAsType(view, R.id.lst, "field 'lst'", GridView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(view,R.id.tab_layout,"field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(view,R.id.pager,"field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.lst = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
        this.target = null;
    }
}
