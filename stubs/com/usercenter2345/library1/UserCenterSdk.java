// Stand-in for the user-center SDK (sign-in service, not rebuilt): only a user set through
// setSignedInUser is signed in; there is no sign-in screen. A sign-in asked for through login completes
// at once for a signed-in user, else when setSignedInUser signs a user in.
package com.usercenter2345.library1;

import com.usercenter2345.library1.model.User;

public class UserCenterSdk {

    public interface LoginListener {
        void onLoginSuccess(User user);
    }

    private static volatile User sSignedInUser;
    private static volatile LoginListener sPendingLogin;

    public static void setSignedInUser(User user) {
        sSignedInUser = user;
        LoginListener pending = sPendingLogin;
        if (user != null && pending != null) {
            sPendingLogin = null;
            pending.onLoginSuccess(user);
        }
    }

    public static User getSignedInUser() {
        return sSignedInUser;
    }

    /** Asks for a sign-in: the listener hears of the signed-in user, or of the next one signed in. */
    public static void login(LoginListener listener) {
        User user = sSignedInUser;
        if (user != null) {
            listener.onLoginSuccess(user);
        } else {
            sPendingLogin = listener;
        }
    }
}
