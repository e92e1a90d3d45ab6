/*
 * Screen callbacks: placeholder content first, then the real home model or null.
 */
package com.dorrovik.ritmo_core.flow.home;

import com.dorrovik.ritmo_core.model.albums.HomeModel;

public interface HomeView {
    void loadFakeData();
    void loadMainData(boolean success, HomeModel homeModel);
}
