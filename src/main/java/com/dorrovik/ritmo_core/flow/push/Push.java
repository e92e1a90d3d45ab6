/*
 * Contract for registering a push registration id.
 */
package com.dorrovik.ritmo_core.flow.push;

public interface Push
{
    void register(String registrationId);
}
