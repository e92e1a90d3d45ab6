package com.dorrovik.ritmo.adapter.playlist;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import unnamed.ViewFinder;

public class AdapterPlayListHomePageFake$ViewHolder_ViewBinding<T extends AdapterPlayListHomePageFake.ViewHolder>
        implements Unbinder {
    protected T target;

    public AdapterPlayListHomePageFake$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each field is found by id in source and cast to its declared type; the quoted text names
        // the field.
        target.imgPlayList = ViewFinder.findViewAsType(source, R.id.imgPlayList, "field 'imgPlayList'", ImageView.class);
        target.tvPlayList = ViewFinder.findViewAsType(source, R.id.tvPlayList, "field 'tvPlayList'", ExpandableTextView.class);
    }
}
