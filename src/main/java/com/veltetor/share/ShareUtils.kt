/*
 * Sends a ShareBean either through the Android ACTION_SEND chooser or through ShareParams aimed at
 * an Umeng SHARE_MEDIA target. The target is mapped from the platform constants declared here, and
 * share picks the route from the platform string.
 */
package com.veltetor.share

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.veltetor.R
import com.veltetor.base.util.ActivityUtils
import com.veltetor.base.util.ResourceUtils
import com.umeng.socialize.bean.SHARE_MEDIA

object ShareUtils {

    //系统
    const val SYSTEM = "System"
    //微信
    const val WECHAT = "WeChat"
    //QQ空间
    const val QZONE = "QZone"
    //QQ
    const val QQ = "QQ"
    //微信朋友圈
    const val WECHAT_CIRCLE = "WeChatCircle"
    //新浪微博
    const val SINA = "Sina"

    /**
     * 分享系统协议
     * @param activity
     * @param shareBean ShareBean
     */
    fun shareBySystemIntent(activity: Activity, shareBean: ShareBean): Boolean {
        // A dead activity or an empty title returns false before any intent is built.
        return if (ActivityUtils.isActivityAlive(activity) && !TextUtils.isEmpty(shareBean.title)) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, ResourceUtils.getString(activity, R.string.share))
            intent.putExtra(Intent.EXTRA_TITLE, shareBean.title.toString())
            // Content and link are joined with no separator, so content "abc" and link "xyz" send
            // the text "abcxyz".
            intent.putExtra(Intent.EXTRA_TEXT, shareBean.content + shareBean.linkUrl)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Any exception from starting the chooser is printed and reported as false rather than
            // thrown.
            try {
                activity.startActivity(Intent.createChooser(intent, ResourceUtils.getString(activity, R.string.share)))
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }

    fun isSystemPlatform(sharePlatform: String): Boolean = SYSTEM == sharePlatform

    //分享
    fun share(activity: Activity, sharePlatform: String, shareBean: ShareBean, shareCallback: ShareCallback) {
        val shareParams = ShareParams.Builder()
                .setActivity(activity)
                .setDialog(null)
                .setTitle(shareBean.title)
                .setContent(shareBean.content)
                .setLinkUrl(shareBean.linkUrl)
                .setIconUrl(shareBean.iconUrl)
                .build()
        // An empty platform string, or exactly "System", takes the chooser route, and every other
        // value goes through the media mapping below.
        if (TextUtils.isEmpty(sharePlatform) || (isSystemPlatform(sharePlatform))) {
            shareBySystemIntent(activity, shareBean)
        } else {
            shareParams.share(toShareMedia(sharePlatform), shareCallback)
        }
    }


    fun shareImage(activity: Activity, sharePlatform: String, imageUrl: String, shareCallback: ShareCallback) {
        ImageShareTask(activity, imageUrl, sharePlatform, shareCallback)

    }

    /**
     * 获取对应的ShareMedia
     */
    fun toShareMedia(sharePlatform: String): SHARE_MEDIA =
            when (sharePlatform) {
                // Matching is exact and case-sensitive. "Sina" maps to SINA, while "sina",
                // "System" or any unknown string falls through to WEIXIN.
                WECHAT -> SHARE_MEDIA.WEIXIN
                QQ -> SHARE_MEDIA.QQ
                SINA -> SHARE_MEDIA.SINA
                QZONE -> SHARE_MEDIA.QZONE
                WECHAT_CIRCLE -> SHARE_MEDIA.WEIXIN_CIRCLE
                else -> SHARE_MEDIA.WEIXIN
            }
}
