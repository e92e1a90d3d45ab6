/*
 * Receives the number-verification status; model is null whenever result is false.
 */
package com.dorrovik.ritmo_core.flow.verify;

import com.dorrovik.ritmo_core.model.verify.IsVerifyModel;

/*
    View Layer for MVP
 */

public interface IsNumberVerifyView {

    void onNumberVerifyStatusLoaded(boolean result,
                                    IsVerifyModel model);
}
