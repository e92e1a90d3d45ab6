/*
 * Click listener that keeps a HomeModel and, on each click, passes it with the clicked view to
 * FragmentMain.openFirstFeaturedPlaylist. Instances come only from the static of factory, because
 * the constructor is private.
 */
package com.dorrovik.ritmo.fragment.main;

import android.view.View;

import com.dorrovik.ritmo_core.model.albums.HomeModel;

final class HomeThirdClickListener implements View.OnClickListener{

    private final HomeModel model;

    private HomeThirdClickListener(HomeModel model) {
        this.model = model;
    }

    public static View.OnClickListener of(HomeModel model){
        return new HomeThirdClickListener(model);
    }

    @Override
    public void onClick(View view) {

        FragmentMain.openFirstFeaturedPlaylist(model,view);

    }
}
