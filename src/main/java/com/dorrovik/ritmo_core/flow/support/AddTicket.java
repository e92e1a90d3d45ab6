/*
 * Contract for submitting a support ticket with type, subject, message and email.
 */
package com.dorrovik.ritmo_core.flow.support;

public interface AddTicket {
    void add(int typeId, String Subject, String message, String email);
}
