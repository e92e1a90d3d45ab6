package com.dorrovik.ritmo.adapter.album;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import unnamed.ViewFinder;

public class AdapterGenres$ViewHolder_ViewBinding<T extends AdapterGenres.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterGenres$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.imgGenre = ViewFinder.findView(source, R.id.imgGenre, "field 'imgGenre'", ImageView.class);
        target.tvGenre = ViewFinder.findView(source, R.id.tvGenre, "field 'tvGenre'", ExpandableTextView.class);
    }
}
