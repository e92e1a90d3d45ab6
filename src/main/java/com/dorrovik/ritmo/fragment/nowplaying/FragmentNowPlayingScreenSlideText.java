/*
 * One title page of the now-playing title pager: setters store the song text and artist name, and
 * each onCreateView copies them into the two text views.
 */
package com.dorrovik.ritmo.fragment.nowplaying;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

public class FragmentNowPlayingScreenSlideText extends Fragment {

    @BindView(R.id.text)
    CustomTextView text;
    @BindView(R.id.artist)
    CustomTextView artist;
    private ViewGroup rootView;
    private String body;
    private String artistName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only once and then reused.
        if (rootView == null) {
            setHasOptionsMenu(true);
            rootView = (ViewGroup) inflater.inflate(R.layout.frg_now_playing_slide_text, container, false);
            ButterKnife.bind(this, rootView);
        }
        // The setters never touch the views, so values set after the view exists appear only on
        // the next onCreateView.
        text.setText(body);
        artist.setText(artistName);
        return rootView;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }
}
