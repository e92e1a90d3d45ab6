/*
 * View callbacks for a profile update: progress is shown before the request and closed with the
 * outcome after it.
 */
package com.dorrovik.ritmo_core.flow.updateprofile;

import com.dorrovik.ritmo_core.model.user.UserInfoModel;

public interface UpdateProfileView {

    void showProgressBeforeUpdate();
    void cancelProgressAfterUpdate(boolean result,
                                   UserInfoModel model,
                                   String status);
}
