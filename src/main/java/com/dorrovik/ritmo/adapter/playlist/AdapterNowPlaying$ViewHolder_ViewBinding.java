package com.dorrovik.ritmo.adapter.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import unnamed.ViewFinder;

public class AdapterNowPlaying$ViewHolder_ViewBinding<T extends AdapterNowPlaying.ViewHolder>
        implements Unbinder {
    protected T target;

    public AdapterNowPlaying$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each field gets the view with the matching id in source, cast to its declared type. The
        // quoted text names the field it fills.
        target.rl = ViewFinder.findViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.name = ViewFinder.findViewAsType(source, R.id.tvName, "field 'name'", ExpandableTextView.class);
        target.img = ViewFinder.findViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.artist = ViewFinder.findViewAsType(source, R.id.tvArtistName, "field 'artist'", CustomTextView.class);
        target.duration = ViewFinder.findViewAsType(source, R.id.tvDuration, "field 'duration'", CustomTextView.class);
        target.more = ViewFinder.findViewAsType(source, R.id.more, "field 'more'", CustomTextView.class);
    }
}
