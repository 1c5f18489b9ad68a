/*
 * Keeps one process-wide target news channel and one target short-video channel. Each begins as a
 * sentinel that marks it as unset, can be overwritten by a setter or reset by an invalidate call,
 * and counts as usable only when it holds a real, non-empty value.
 */
package com.veltetor.homepages

import android.text.TextUtils

class HomeTabChannelManager private constructor() {

    companion object {
        private const val INVALID_VALUE = "<<<INVALID>>>"

        /**
         * Created on first access under a lock, so every thread sees the same manager.
         */
        val instance: HomeTabChannelManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HomeTabChannelManager()
        }
    }

    private var newsChannel: String? = INVALID_VALUE
    private var shortVideoChannel: String? = INVALID_VALUE

    /**
     * After a setter runs the field can no longer be null, so the getters return a non-null value
     * even though their type is String?.
     */
    fun getTargetNewsChannel(): String? = newsChannel ?: ""
    fun getTargetShortVideoChannel(): String? = shortVideoChannel ?: ""

    fun setTargetNewsChannel(targetNewsChannel: String?) {
        this.newsChannel = (targetNewsChannel ?: "")
    }

    fun setTargetShortVideoChannel(targetShortVideoChannel: String?) {
        this.shortVideoChannel = (targetShortVideoChannel ?: "")
    }

    fun invalidateTargetNewsChannel() {
        setTargetNewsChannel(INVALID_VALUE)
    }

    fun invalidateTargetShortVideoChannel() {
        setTargetShortVideoChannel(INVALID_VALUE)
    }

    /**
     * For example, setTargetNewsChannel("tech") makes this true, while passing null (stored as "")
     * or calling invalidateTargetNewsChannel makes it false.
     */
    fun checkTargetNewsChannelValid(): Boolean {
        return !TextUtils.equals(INVALID_VALUE, getTargetNewsChannel()) &&
                !TextUtils.isEmpty(getTargetNewsChannel())
    }

    fun checkTargetShortVideoChannelValid(): Boolean {
        return !TextUtils.equals(INVALID_VALUE, getTargetShortVideoChannel()) &&
                !TextUtils.isEmpty(getTargetShortVideoChannel())
    }

}
