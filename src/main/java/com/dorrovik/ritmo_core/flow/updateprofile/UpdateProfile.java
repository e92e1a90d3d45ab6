/*
 * Declares the two profile-change requests: a whole profile bundle with a username-changed flag,
 * or a phone number alone.
 */
package com.dorrovik.ritmo_core.flow.updateprofile;

import com.dorrovik.ritmo_core.model.user.ProfileBundle;

public interface UpdateProfile {

    void update(ProfileBundle bundle, boolean username_changed);
    void updatePhoneNumber(String number);
}
