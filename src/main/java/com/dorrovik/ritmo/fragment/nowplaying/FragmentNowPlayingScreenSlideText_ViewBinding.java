package com.dorrovik.ritmo.fragment.nowplaying;

import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import unnamed.ViewFinder;

/**
 * Binds the title and artist views of a title page; both ids must exist in its layout.
 */
public class FragmentNowPlayingScreenSlideText_ViewBinding<T extends FragmentNowPlayingScreenSlideText> implements Unbinder {
    protected T target;

    public FragmentNowPlayingScreenSlideText_ViewBinding(T target, View view) {
        this.target = target;

        target.text = ViewFinder.find(view, R.id.text, "field 'text'", CustomTextView.class);
        target.artist = ViewFinder.find(view, R.id.artist, "field 'artist'", CustomTextView.class);
    }
}
