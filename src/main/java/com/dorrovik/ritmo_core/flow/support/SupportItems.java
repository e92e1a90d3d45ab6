/*
 * Contract for loading the list of support items.
 */
package com.dorrovik.ritmo_core.flow.support;

public interface SupportItems {
    void loadSupportItems();
}
