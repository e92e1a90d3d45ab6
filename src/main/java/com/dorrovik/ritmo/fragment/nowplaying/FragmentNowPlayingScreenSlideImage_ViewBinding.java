/*
 * Connects the img field of FragmentNowPlayingScreenSlideImage to its view for ButterKnife, and
 * nulls it again in unbind.
 */
package com.dorrovik.ritmo.fragment.nowplaying;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;

import butterknife.internal.Utils;

public class FragmentNowPlayingScreenSlideImage_ViewBinding<T extends FragmentNowPlayingScreenSlideImage> implements Unbinder {
    protected T target;

    public FragmentNowPlayingScreenSlideImage_ViewBinding(T target, View view) {
        this.target = target;

        // Throws if the id is missing or is not an ImageView.
        target.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.img = null;
        this.target = null;
    }
}
