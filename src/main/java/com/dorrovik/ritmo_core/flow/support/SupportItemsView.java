/*
 * Receives the support items array, or null when loading failed.
 */
package com.dorrovik.ritmo_core.flow.support;

import com.dorrovik.ritmo_core.model.support.SupportItemsModel;

public interface SupportItemsView {
    void supportItemsLoaded(boolean b, SupportItemsModel[] supportItemsModel);
}
