// Stand-in for the user-center SDK (sign-in service, not rebuilt): the signed-in user.
package com.usercenter2345.library1.model;

public class User {

    private final String uid;
    private final String passid;
    private final String phone;

    public User(String uid, String passid, String phone) {
        this.uid = uid;
        this.passid = passid;
        this.phone = phone;
    }

    public String getUid() {
        return uid;
    }

    public String getPassid() {
        return passid;
    }

    public String getPhone() {
        return phone;
    }
}
