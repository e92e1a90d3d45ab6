/*
 * Click handler for one item of AdapterPlayListHomePageFake. It stores the item position at
 * creation and, on click, passes that position and the clicked view to the owner's openPlayList.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.view.View;

final class HomePageFakeClickListener implements View.OnClickListener {
    private final AdapterPlayListHomePageFake owner;
    private final int position;

    private HomePageFakeClickListener(AdapterPlayListHomePageFake owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterPlayListHomePageFake owner, int position) {
        return new HomePageFakeClickListener(owner, position);
    }

    @Override
    public void onClick(View v) {
        owner.openPlayList(position, v);
    }
}
