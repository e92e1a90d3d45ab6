/*
 * Screen hooks called before the payment URL request and when its result arrives.
 */
package com.dorrovik.ritmo_core.flow.payment;

import com.dorrovik.ritmo_core.model.payment.GateWayUrlModel;

public interface GateWayUrlView {

    void prepareBeforePay();
    void onLoadedData(boolean success, GateWayUrlModel gateWayUrlModel);

}
