/*
 * Answers login questions from the user center SDK's signed-in user, fetched again on every call
 * through one shared instance. When no user is signed in, the user is not logged in and a login
 * tip is needed. getPassId and getUid return an empty string rather than null when there is no
 * user or the field is missing.
 */
package com.veltetor.account.manager;

import com.usercenter2345.library1.UserCenterSdk;
import com.usercenter2345.library1.model.User;

/**
 * Answers from the user signed in at the user center.
 */
public class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return UserCenterSdk.getSignedInUser() != null;
    }

    public boolean needLoginTip() {
        return !isLogin();
    }

    public String getPassId() {
        User user = UserCenterSdk.getSignedInUser();
        return user == null || user.getPassid() == null ? "" : user.getPassid();
    }

    public String getUid() {
        User user = UserCenterSdk.getSignedInUser();
        return user == null || user.getUid() == null ? "" : user.getUid();
    }
}
