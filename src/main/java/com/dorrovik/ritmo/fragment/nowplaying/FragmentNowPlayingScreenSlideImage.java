/*
 * One artwork page of the now-playing image pager: a caller sets imageUrl, and each onCreateView
 * loads that URL into img through ImageHelper.
 */
package com.dorrovik.ritmo.fragment.nowplaying;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.common.ImageHelper;

public class FragmentNowPlayingScreenSlideImage extends Fragment {

    @BindView(R.id.img)
    ImageView img;
    private ViewGroup rootView;
    private String imageUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only once and then reused across view recreations.
        if (rootView == null) {
            setHasOptionsMenu(true);
            rootView = (ViewGroup) inflater.inflate(R.layout.frg_now_playing_slide_image, container, false);
            ButterKnife.bind(this, rootView);
        }
        // The image is loaded on every call, so a URL set after the view exists appears the next
        // time the view is created.
        ImageHelper.getInstance(getActivity()).loadImage(getImageUrl(), img);
        return rootView;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
