/*
 * Toolbar navigation listener that keeps a FragmentMoodsTracks and passes each click to its
 * package-private onBackClicked. Instances come only from the static of factory.
 */
package com.dorrovik.ritmo.fragment.mood;

import android.view.View;

final class MoodTracksNavClickListener implements View.OnClickListener{

    private final FragmentMoodsTracks tracks;

    private MoodTracksNavClickListener(FragmentMoodsTracks tracks) {
        this.tracks = tracks;
    }

    public static View.OnClickListener of(FragmentMoodsTracks tracks){
        return new MoodTracksNavClickListener(tracks);
    }

    @Override
    public void onClick(View view) {
        tracks.onBackClicked(view);
    }
}
