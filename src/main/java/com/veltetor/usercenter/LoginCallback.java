/*
 * Base class for login callers: it carries the task origin given at construction, and the login
 * code passes that value back into onLoginSuccess together with the user and the login source.
 */
package com.veltetor.usercenter;

import com.usercenter2345.library1.model.User;

public abstract class LoginCallback {

    private final String taskFrom;

    public LoginCallback(String taskFrom) {
        this.taskFrom = taskFrom;
    }

    public String getTaskFrom() {
        return taskFrom;
    }

    protected abstract void onLoginSuccess(String taskFrom, User user, int loginFrom);
}
