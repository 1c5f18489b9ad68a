package com.veltetor.starunion.integralgold

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.veltetor.account.manager.AccountManager
import com.veltetor.base.util.CollectionUtils
import com.veltetor.base.util.DateUtils
import com.veltetor.base.util.LogUtil
import com.veltetor.base.util.SpUtils
import com.veltetor.compats.CompatBrowser
import com.veltetor.starunion.taskcenter.TaskCenterManager
import java.util.Date

class PeriodRewardAdHelper {

    private var showIndex = 0

    var curPeriodRewardAd: PeriodRewardAdBean? = null

    /**
     * 日期发生变更时记录新的日期
     */
    private fun checkDateChanged(): Boolean {
        val date = DateUtils.format(Date(), "yyyy-MM-dd")
        val lastDate = SpUtils.getString(CompatBrowser.getApplication(), DATE_KEY, "")
        if (TextUtils.equals(date, lastDate)) return false
        SpUtils.putString(CompatBrowser.getApplication(), DATE_KEY, date)
        return true
    }

    @JvmOverloads
    fun findAd(skipped: Int = 0): PeriodRewardAdBean? {
        LogUtil.d(TAG, "findAd start: $showIndex")
        val adList = TaskCenterManager.getInstance().periodRewardAdList
        if (CollectionUtils.isEmpty(adList)) return null

        // Kotlin's % keeps the sign of showIndex, so a negative index gives a negative slot and
        // returns null.
        if (showIndex % adList.size < 0 || showIndex % adList.size > adList.size - 1) return null

        // Round budget is the largest per-ad limit times the list size: limits 2, 5, 1 give 5 * 3
        // = 15.
        val maxShowCount = adList.fold(0) { max, item -> Math.max(max, item.adShowMaxCount) }
        val maxShowTotalCount = maxShowCount * adList.size

        val adBean = adList[showIndex % adList.size]
        // Entries missing an id or image, or with a non-positive time or limit, are skipped by
        // advancing to the next slot; as with a used-up ad, the search ends once a whole round of
        // slots was skipped, or with a full round once showIndex reaches the round budget.
        if (adBean == null ||
                TextUtils.isEmpty(adBean.adId)
                || TextUtils.isEmpty(adBean.adImgUrl)
                || adBean.adShowTime <= 0
                || adBean.adShowMaxCount <= 0) {
            showIndex++
            return if (skipped + 1 >= adList.size || (showIndex % adList.size == 0 && showIndex >= maxShowTotalCount)) null else findAd(skipped + 1)
        }

        val adId = adBean.adId
        if (getAdShowCount(adId) >= adBean.adShowMaxCount) {

            // An ad that reached today's limit is skipped; the search stops once a whole round of
            // slots was skipped, or at the end of a full round once showIndex reaches the round budget.
            showIndex++

            if (skipped + 1 >= adList.size /*一轮内没有可展示的广告*/
                    || (showIndex % adList.size == 0 /*完整展示一轮数据*/ && showIndex >= maxShowTotalCount)) {
                // 大于等于最大显示次数，那么就不显示数据了
                return null
            } else {
                return findAd(skipped + 1)
            }

        } else {
            // Advancing past the returned ad makes the next call start from the following entry.
            showIndex++
            curPeriodRewardAd = adBean
            LogUtil.d(TAG, "findAd end: $showIndex, ${JSON.toJSONString(curPeriodRewardAd)}")
            return adBean
        }
    }

    /**
     * 统计广告展示次数
     */
    fun addAdShowCount(adId: String) {
        if (TextUtils.isEmpty(adId)) return
        val date = DateUtils.format(Date(), "yyyy-MM-dd")
        // Counts are keyed by uid, day and ad id, so they start again at zero each day and for
        // each account.
        SpUtils.putInt(CompatBrowser.getApplication(), "${AccountManager.getInstance().uid}_${date}_${SHOW_COUNT_KEY}_$adId", getAdShowCount(adId) + 1)
    }

    /**
     * 清理数据
     */
    fun clearAdCache() {
        // Only resets the rotation; stored daily counts are kept.
        showIndex = 0
        curPeriodRewardAd = null
    }

    private fun getAdShowCount(adId: String): Int {
        if (TextUtils.isEmpty(adId)) return 0
        val date = DateUtils.format(Date(), "yyyy-MM-dd")
        return SpUtils.getInt(CompatBrowser.getApplication(), "${AccountManager.getInstance().uid}_${date}_${SHOW_COUNT_KEY}_$adId", 0)
    }

    companion object {
        const val DATE_KEY = "PERIOD_REWARD_AD_SHOW_DATE"//记录展示次数的日期标识
        const val SHOW_COUNT_KEY = "PERIOD_REWARD_AD_SHOW_COUNT"//记录展示次数的key
        const val TAG = "PeriodRewardAdHelper"
    }
}
