/*
 * Binds FragmentPlayListTracks' four view fields by id when ButterKnife.bind(...) creates it, and
 * nulls them in unbind(). lst and toolbar are required lookups, while prg and rlPrg are optional,
 * so the layout must supply those two ids for the fragment's progress calls to find views.
 */
package com.dorrovik.ritmo.fragment.playlist;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;

import butterknife.internal.Utils;

public class FragmentPlayListTracks_ViewBinding<T extends FragmentPlayListTracks> implements Unbinder {
    protected T target;

    public FragmentPlayListTracks_ViewBinding(T target, View view) {
        this.target = target;

        target.lst = Utils.findRequiredViewAsType(view, R.id.lst, "field 'lst'", ListView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // An optional lookup leaves the field null instead of throwing when the id is missing.
        target.prg = Utils.findOptionalViewAsType(view, R.id.prg, "field 'prg'", ProgressBar.class);
        target.rlPrg = Utils.findOptionalViewAsType(view, R.id.rlPrg, "field 'rlPrg'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.lst = null;
        target.toolbar = null;
        target.prg = null;
        target.rlPrg = null;
        this.target = null;
    }
}
