/*
 * A PopUpMenuBuilder item callback that calls AdapterAppearanceInTrack.onMenuItemClick with the
 * position captured at creation.
 */
package com.dorrovik.ritmo.adapter.track;

import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;

final class AppearanceTrackMenuItemClickListener implements PopUpMenuBuilder.onItemClick {

    private final AdapterAppearanceInTrack adapter;
    private final int position;

    private AppearanceTrackMenuItemClickListener(AdapterAppearanceInTrack adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static PopUpMenuBuilder.onItemClick create(AdapterAppearanceInTrack adapter, int position) {
        return new AppearanceTrackMenuItemClickListener(adapter, position);
    }

    @Override
    public void onClick() {
        adapter.onMenuItemClick(position);
    }
}
