/*
 * TaskCenterManager calls onSuccess, onError and onUserLoginComplete on the observers registered
 * with it.
 */
package com.veltetor.starunion.taskcenter;

/**
 * 任务中心列表的监听：列表加载结果与登录状态变化
 */
public interface StarTaskCenterListObserver {

    void onLogout();

    void onUpdateSignInState();

    void onSuccess();

    void onUserLoginComplete();

    void onError();
}
