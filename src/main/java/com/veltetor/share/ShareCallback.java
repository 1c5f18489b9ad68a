/*
 * Receives the outcome of one share attempt, told which platform was targeted.
 */
package com.veltetor.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享结果回调
 */
public interface ShareCallback {
    void onSuccess(SHARE_MEDIA platform);

    /**
     * 平台应用未安装或图片获取失败
     */
    void onFailure(SHARE_MEDIA platform);
}
