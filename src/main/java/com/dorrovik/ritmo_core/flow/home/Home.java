/*
 * Contract for starting the home screen's data load, which HomePresenter implements.
 */
package com.dorrovik.ritmo_core.flow.home;

public interface Home {
    void loadData();
}
