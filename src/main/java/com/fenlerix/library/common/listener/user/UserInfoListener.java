/*
 * Callback receiving a UserInfoModel whenever the user information is updated.
 */
package com.fenlerix.library.common.listener.user;

import com.fenlerix.library.common.model.user.UserInfoModel;

public interface UserInfoListener {

    void onUserInfoUpdated(UserInfoModel userInfoModel);
}
