/*
 * Contract for fetching the list of payment gateways.
 */
package com.dorrovik.ritmo_core.flow.payment;

public interface GateWayList {
    void load();
}
