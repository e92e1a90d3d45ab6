/*
 * Screen hooks called before the gateway list request and when its result arrives.
 */
package com.dorrovik.ritmo_core.flow.payment;

import com.dorrovik.ritmo_core.model.payment.GateWayListModel;

public interface GateWayListView {
    void prepareBeforeListLoaded();
    void onLoadedList(boolean success, GateWayListModel[] list);
}
