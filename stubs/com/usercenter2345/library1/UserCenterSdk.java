// Stand-in for the user-center SDK (sign-in service, not rebuilt): only a user set through
// setSignedInUser is signed in; there is no sign-in screen.
package com.usercenter2345.library1;

import com.usercenter2345.library1.model.User;

public class UserCenterSdk {

    private static volatile User sSignedInUser;

    public static void setSignedInUser(User user) {
        sSignedInUser = user;
    }

    public static User getSignedInUser() {
        return sSignedInUser;
    }
}
