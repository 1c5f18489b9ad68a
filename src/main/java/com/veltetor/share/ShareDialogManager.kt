/*
 * Shares a ShareBean from a live activity, but only when its title is non-empty. If DeviceUtils
 * reports a tablet or a phone, it hands off to the system chooser through ShareUtils. Otherwise it
 * loads a ShareDialog with ShareParams built from the bean. The one dialog field is shared by
 * show, isShowing and dismiss, so a dialog already on screen blocks the next show until it is
 * dismissed.
 */
package com.veltetor.share

import android.app.Activity
import android.text.TextUtils
import com.veltetor.base.util.ActivityUtils
import com.veltetor.utils.DeviceUtils

/**
 * 分享弹框管理类
 */
class ShareDialogManager {
    private var dialog: ShareDialog? = null

    fun show(activity: Activity, shareBean: ShareBean) {
        if (ActivityUtils.isActivityAlive(activity) && !TextUtils.isEmpty(shareBean.title)) {
            if (DeviceUtils.isTablet() || DeviceUtils.isPhone()) {
                ShareUtils.shareBySystemIntent(activity, shareBean)
            } else {
                // A new dialog replaces any old one that is not on screen, while a showing dialog
                // is kept and the check below returns early.
                if (dialog == null || !dialog!!.isShowing) {
                    dialog = ShareDialog(activity)
                }
                if (dialog!!.isShowing) {
                    return
                }
                val shareParams = ShareParams.Builder()
                        .setActivity(activity)
                        .setDialog(dialog)
                        .setTitle(shareBean.title)
                        .setContent(shareBean.content)
                        .setLinkUrl(shareBean.linkUrl)
                        .setIconUrl(shareBean.iconUrl)
                        .build()
                dialog!!.setParams(shareParams)
                dialog!!.show()
            }
        }
    }

    val isShowing: Boolean
        get() = dialog != null && dialog!!.isShowing

    /**
     * Returns true only when a showing dialog was dismissed, and false when there is none or it is
     * hidden.
     */
    fun dismiss(): Boolean {
        if (isShowing) {
            dialog?.dismiss()
            return true
        }
        return false
    }
}
