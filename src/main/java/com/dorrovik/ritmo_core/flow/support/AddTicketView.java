/*
 * Callbacks around ticket submission: preparation before sending, then the success flag.
 */
package com.dorrovik.ritmo_core.flow.support;

public interface AddTicketView {

    void prepareAddTicket();
    void onTicketAdded(boolean result);
}
