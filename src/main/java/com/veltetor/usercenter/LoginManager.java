package com.veltetor.usercenter;

import com.usercenter2345.library1.UserCenterSdk;
import com.usercenter2345.library1.model.User;
import com.veltetor.starunion.taskcenter.TaskCenterManager;

/**
 * Sign-in goes through the user center; its sign-in screen is a service that is not part of the app,
 * so only a user already signed in there is reported.
 */
public class LoginManager {

    public static final int LOGIN_FROM_USER_CENTER = 0;

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void login(boolean fromTask, LoginCallback callback) {
        User user = UserCenterSdk.getSignedInUser();
        if (user != null && callback != null) {
            callback.onLoginSuccess(callback.getTaskFrom(), user, LOGIN_FROM_USER_CENTER);
        }
        if (user != null) {
            TaskCenterManager.getInstance().onUserLoginComplete();
        }
    }
}
