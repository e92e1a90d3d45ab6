package com.dorrovik.ritmo_core.flow.verify;

/*
    Presenter Layer for MVP
 */

public interface IsNumberVerify {
    /**
     * The outcome is reported only through IsNumberVerifyView.
     */
    void load();
}
