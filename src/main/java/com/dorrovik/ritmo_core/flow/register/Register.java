/*
 * Contract for signing up by name and mobile, or by mobile alone.
 */
package com.dorrovik.ritmo_core.flow.register;

public interface Register {
    void register(String firstName, String lastName, String mobileNumber);

    void registerWithMobile(String mobileNo);
}
