/*
 * Single entry point that checks login state and loads user data.
 */
package com.dorrovik.ritmo_core.flow.user;

public interface UserData {

    void checkAndLoad();
}
