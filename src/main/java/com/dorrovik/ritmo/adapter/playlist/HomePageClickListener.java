/*
 * Click handler for one home-page playlist item. It stores the position when created and, on
 * click, calls openPlayList on the owning AdapterPlayListHomePage with that position and the
 * clicked view.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.view.View;

final class HomePageClickListener implements View.OnClickListener {
    private final AdapterPlayListHomePage owner;
    private final int position;

    private HomePageClickListener(AdapterPlayListHomePage owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterPlayListHomePage owner, int position) {
        return new HomePageClickListener(owner, position);
    }

    @Override
    public void onClick(View v) {
        owner.openPlayList(position, v);
    }
}
