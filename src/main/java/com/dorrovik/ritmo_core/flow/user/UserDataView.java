/*
 * View side of user-data loading; the presenter catches anything its callbacks throw.
 */
package com.dorrovik.ritmo_core.flow.user;

import com.dorrovik.ritmo_core.model.auth.AuthModel;

public interface UserDataView {

    boolean isLogin();
    void onNoLogin() throws Exception;
    void onLoadedUserData(boolean result, AuthModel model) throws Exception;
}
