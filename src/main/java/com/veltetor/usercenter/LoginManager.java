package com.veltetor.usercenter;

import com.usercenter2345.library1.UserCenterSdk;
import com.usercenter2345.library1.model.User;
import com.veltetor.starunion.taskcenter.TaskCenterManager;

/**
 * Sign-in goes through the user center; its sign-in screen is a service that is not part of the app.
 * A user already signed in there is reported at once, otherwise when the user center signs one in.
 */
public class LoginManager {

    public static final int LOGIN_FROM_USER_CENTER = 0;

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void login(boolean fromTask, final LoginCallback callback) {
        UserCenterSdk.login(new UserCenterSdk.LoginListener() {
            @Override
            public void onLoginSuccess(User user) {
                if (callback != null) {
                    callback.onLoginSuccess(callback.getTaskFrom(), user, LOGIN_FROM_USER_CENTER);
                }
                TaskCenterManager.getInstance().onUserLoginComplete();
            }
        });
    }
}
