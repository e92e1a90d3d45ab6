/*
 * Declares a single no-argument task whose run method holds the work.
 */
package com.dorrovik.ritmo_core.common;

public interface Job {
    void run();
}
