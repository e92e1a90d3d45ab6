package com.dorrovik.ritmo_core.flow.verify;

/*
    View Layer for MVP
 */

public interface VerifyView {

    void showProgressBeforeVerify();
    /**
     * One call ends progress for both success and failure.
     */
    void cancelProgressAfterVerify(boolean result);
}
