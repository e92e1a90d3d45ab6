/*
 * Receives the configuration outcome, with null when loading failed.
 */
package com.dorrovik.ritmo_core.flow.config;

import com.dorrovik.ritmo_core.model.update.UpdateModel;

public interface ConfigView {
    void onConfigLoaded(boolean isSuccess, UpdateModel updateModel);
}
