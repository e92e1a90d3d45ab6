/*
 * Connects FragmentNowPlayingList's three @BindView fields to their views for ButterKnife: the
 * constructor looks up each id in the inflated view and stores it in the fragment, and unbind
 * nulls those fields again.
 */
package com.dorrovik.ritmo.fragment.nowplaying;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentNowPlayingList_ViewBinding<T extends FragmentNowPlayingList> implements Unbinder {
    protected T target;

    public FragmentNowPlayingList_ViewBinding(T target, View view) {
        this.target = target;

        // Throws if an id is missing or of the wrong type; the quoted string names the field in
        // that error.
        target.lst = Utils.findRequiredViewAsType(view, R.id.lst, "field 'lst'", ListView.class);
        target.noData = Utils.findRequiredViewAsType(view, R.id.noData, "field 'noData'", CustomTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.lst = null;
        target.noData = null;
        target.toolbar = null;
        this.target = null;
    }
}
