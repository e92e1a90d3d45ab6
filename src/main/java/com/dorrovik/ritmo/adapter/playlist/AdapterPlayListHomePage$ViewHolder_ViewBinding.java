/*
 * Binds the home-page playlist tile's image and title views onto an
 * AdapterPlayListHomePage.ViewHolder. unbind clears both fields and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterPlayListHomePage$ViewHolder_ViewBinding<T extends AdapterPlayListHomePage.ViewHolder>
        implements Unbinder {
    protected T target;

    public AdapterPlayListHomePage$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Either lookup fails, naming the quoted field, if its id is absent from the source view
        // or the view has another type.
        target.imgPlayList = Utils.findRequiredViewAsType(source, R.id.imgPlayList, "field 'imgPlayList'", ImageView.class);
        target.tvPlayList = Utils.findRequiredViewAsType(source, R.id.tvPlayList, "field 'tvPlayList'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.imgPlayList = null;
        target.tvPlayList = null;
        this.target = null;
    }
}
