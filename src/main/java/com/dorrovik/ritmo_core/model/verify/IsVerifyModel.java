package com.dorrovik.ritmo_core.model.verify;

/**
 * Reply of the phone check: whether the user's cell number is confirmed.
 */
public class IsVerifyModel {
    private boolean is_confirmed;

    public boolean is_confirmed() {
        return is_confirmed;
    }
}
