/*
 * Binds the now-playing track row's six views onto an AdapterNowPlaying.ViewHolder and clears them
 * again. ButterKnife.bind in the holder's constructor reaches this class by name. The constructor
 * fills each holder field from the source view. unbind nulls all six fields and the target, so
 * calling it a second time throws IllegalStateException.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterNowPlaying$ViewHolder_ViewBinding<T extends AdapterNowPlaying.ViewHolder>
        implements Unbinder {
    protected T target;

    public AdapterNowPlaying$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        // name is read from R.id.tvName, and more is typed as CustomTextView. Any missing id or
        // mismatched type makes the lookup fail, with the quoted field name in the message.
        target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", ExpandableTextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.artist = Utils.findRequiredViewAsType(source, R.id.tvArtistName, "field 'artist'", CustomTextView.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'duration'", CustomTextView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rl = null;
        target.name = null;
        target.img = null;
        target.artist = null;
        target.duration = null;
        target.more = null;
        this.target = null;
    }
}
