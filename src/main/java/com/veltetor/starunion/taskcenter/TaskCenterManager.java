/*
 * Holds one shared copy of the task list data. requestTaskList fetches it: on success it stores
 * the data, tells each observer and posts a title-bar event, while any fetch or parse failure
 * first clears the stored data, then tells observers and posts the same event. Lookups read
 * whatever copy is current and return null before the first success or after a failure.
 */
package com.veltetor.starunion.taskcenter;

import com.alibaba.fastjson.JSON;
import com.veltetor.base.bus.BusProvider;
import com.veltetor.base.util.LogUtil;
import com.veltetor.base.util.ServerUrls;
import com.veltetor.starunion.integralgold.PeriodRewardAdBean;
import com.veltetor.utils.eventmodel.HomeTitleBarEvent;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import network.http.request.HttpGetRequester;

/**
 * 任务中心：从服务端加载任务列表（任务信息与整点奖励广告）并保存，通知监听者，
 * 加载成功或失败后都发出 HomeTitleBarEvent(2) 让金币视图刷新（失败时清空列表，金币隐藏）
 */
public class TaskCenterManager {

    private static final String TAG = "TaskCenterManager";
    /**
     * Volatile so the double-checked getInstance sees a fully built manager from any thread.
     */
    private static volatile TaskCenterManager instance;

    /**
     * Copy-on-write so observers can register or unregister while a notify loop runs without
     * breaking the iteration.
     */
    private final List<StarTaskCenterListObserver> listeners = new CopyOnWriteArrayList<>();
    /**
     * Null until a load succeeds, and null again after any failed load.
     */
    private StarTaskCenterListBean.StarTaskCenterListData listData;

    private TaskCenterManager() {
    }

    public static TaskCenterManager getInstance() {
        if (instance == null) {
            synchronized (TaskCenterManager.class) {
                if (instance == null) {
                    instance = new TaskCenterManager();
                }
            }
        }
        return instance;
    }

    public void requestTaskList() {
        new HttpGetRequester().get(ServerUrls.get("taskcenter.json"), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                StarTaskCenterListBean bean = null;
                try {
                    bean = JSON.parseObject(response.body(), StarTaskCenterListBean.class);
                } catch (Exception e) {
                    LogUtil.d(TAG, "parse task list failed: " + e);
                }
                // A body without data counts as a failure, so the previous list is dropped rather
                // than kept.
                if (bean == null || bean.data == null) {
                    notifyError();
                    return;
                }
                // Stored before observers run, so they can read it through getTaskInfo inside
                // onSuccess.
                listData = bean.data;
                for (StarTaskCenterListObserver listener : listeners) {
                    listener.onSuccess();
                }
                BusProvider.getInstance().post(new HomeTitleBarEvent(2));
            }

            @Override
            public void onError(Response<String> response) {
                LogUtil.d(TAG, "request task list failed: " + response.getException());
                notifyError();
            }
        });
    }

    /**
     * 登录成功后重新加载任务列表（任务状态随账号而变），并通知监听者
     */
    public void onUserLoginComplete() {
        for (StarTaskCenterListObserver listener : listeners) {
            listener.onUserLoginComplete();
        }
        // Observers hear of the login before the new list arrives, so at that point getTaskInfo
        // still reads the previous load.
        requestTaskList();
    }

    private void notifyError() {
        listData = null;
        for (StarTaskCenterListObserver listener : listeners) {
            listener.onError();
        }
        BusProvider.getInstance().post(new HomeTitleBarEvent(2));
    }

    public StarTaskCenterListBean.StarTaskCenterListData.TaskInfo getTaskInfo(int taskId) {
        // Example: with tasks 3 and 5 loaded, getTaskInfo(5) returns the second entry and
        // getTaskInfo(9) returns null, as it does when nothing is loaded.
        if (listData == null || listData.taskList == null) {
            return null;
        }
        for (StarTaskCenterListBean.StarTaskCenterListData.TaskInfo taskInfo : listData.taskList) {
            if (taskInfo != null && taskInfo.taskId == taskId) {
                return taskInfo;
            }
        }
        return null;
    }

    public List<PeriodRewardAdBean> getPeriodRewardAdList() {
        return listData == null ? null : listData.periodRewardAdList;
    }

    public void registerListener(StarTaskCenterListObserver listener) {
        // Null and already-registered observers are ignored, so registering twice still yields one
        // callback.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(StarTaskCenterListObserver listener) {
        listeners.remove(listener);
    }
}
