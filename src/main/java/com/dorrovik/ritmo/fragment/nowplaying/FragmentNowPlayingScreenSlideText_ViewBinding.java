/*
 * Connects the text and artist fields of FragmentNowPlayingScreenSlideText to their views for
 * ButterKnife, and nulls both again in unbind.
 */
package com.dorrovik.ritmo.fragment.nowplaying;

import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentNowPlayingScreenSlideText_ViewBinding<T extends FragmentNowPlayingScreenSlideText> implements Unbinder {
    protected T target;

    public FragmentNowPlayingScreenSlideText_ViewBinding(T target, View view) {
        this.target = target;

        // Each lookup throws if its id is missing or is not a CustomTextView; the quoted string
        // names the field in the error.
        target.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", CustomTextView.class);
        target.artist = Utils.findRequiredViewAsType(view, R.id.artist, "field 'artist'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.text = null;
        target.artist = null;
        this.target = null;
    }
}
