package com.dorrovik.ritmo_core.flow.verify;

/*
    Presenter Layer for MVP
 */

public interface Verify {
    /**
     * The outcome reaches VerifyView only as a boolean, with no payload.
     */
    void verify(String code);
}
