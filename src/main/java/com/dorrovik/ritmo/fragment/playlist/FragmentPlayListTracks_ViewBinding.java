package com.dorrovik.ritmo.fragment.playlist;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;

import unnamed.ViewFinder;

/**
 * lst and toolbar use the required lookup, while prg and rlPrg use findOptionalViewAsType. The
 * string names the field in each lookup.
 */
public class FragmentPlayListTracks_ViewBinding<T extends FragmentPlayListTracks> implements Unbinder {
    protected T target;

    public FragmentPlayListTracks_ViewBinding(T target, View view) {
        this.target = target;

        target.lst = ViewFinder.findRequiredViewAsType(view, R.id.lst, "field 'lst'", ListView.class);
        target.toolbar = ViewFinder.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.prg = ViewFinder.findOptionalViewAsType(view, R.id.prg, "field 'prg'", ProgressBar.class);
        target.rlPrg = ViewFinder.findOptionalViewAsType(view, R.id.rlPrg, "field 'rlPrg'", RelativeLayout.class);

    }
}
