package com.dorrovik.ritmo.fragment.nowplaying;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;

import unnamed.ViewFinder;

/**
 * Binds the single image view of a slide page by its id.
 */
public class FragmentNowPlayingScreenSlideImage_ViewBinding<T extends FragmentNowPlayingScreenSlideImage> implements Unbinder {
    protected T target;

    public FragmentNowPlayingScreenSlideImage_ViewBinding(T target, View view) {
        this.target = target;

        target.img = ViewFinder.find(view, R.id.img, "field 'img'", ImageView.class);
    }
}
