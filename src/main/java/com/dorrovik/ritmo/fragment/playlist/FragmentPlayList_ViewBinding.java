/*
 * Binds all five view fields of FragmentPlayList when ButterKnife.bind(...) in its onCreateView
 * creates this class, and nulls them in unbind(). Every lookup is required, so the frg_play_list
 * layout must contain each id with a matching view type.
 */
package com.dorrovik.ritmo.fragment.playlist;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentPlayList_ViewBinding<T extends FragmentPlayList> implements Unbinder {
    protected T target;

    public FragmentPlayList_ViewBinding(T target, View view) {
        this.target = target;

        // The layout must hold a GridView under lst and a CustomTextView under noData, or these
        // lookups throw.
        target.lst = Utils.findRequiredViewAsType(view, R.id.lst, "field 'lst'", GridView.class);
        target.noData = Utils.findRequiredViewAsType(view, R.id.noData, "field 'noData'", CustomTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rlPrg = Utils.findRequiredViewAsType(view, R.id.rlPrg, "field 'rlPrg'", RelativeLayout.class);
        target.prg = Utils.findRequiredViewAsType(view, R.id.prg, "field 'prg'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.lst = null;
        target.noData = null;
        target.toolbar = null;
        target.rlPrg = null;
        target.prg = null;
        this.target = null;
    }
}
