/*
 * Declares the single call that starts loading the app configuration.
 */
package com.dorrovik.ritmo_core.flow.config;

public interface Config {
    void loadConfig();
}
