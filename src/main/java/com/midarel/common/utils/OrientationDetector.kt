/*
 * Turns raw sensor angles into one of four screen orientations and applies them to an Activity.
 * onOrientationChanged buckets the angle, rejects it when isLock or the system auto-rotate setting
 * forbids a change, and only on a real change calls changeOrientation and then the listener from
 * setOnOrientationChangedListener. mOrientation holds the last accepted bucket and is rolled back
 * whenever a reading is rejected. disable resets it, so the first valid reading after re-enabling
 * counts as a change.
 */
package com.midarel.common.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.Surface

class OrientationDetector : OrientationEventListener {


    /**
     * -1 equals OrientationEventListener.ORIENTATION_UNKNOWN, so before the first reading no
     * bucket is current.
     */
    private var mOrientation = -1
    /**
     * Bucket captured when isLock is turned on.
     */
    private var mLockOrientation = -1
    private var mOnOrientationChangedListener: ((orientation: Int) -> Unit)? = null
    private val mActivity: Activity?

    constructor(activity: Activity?) : super(activity) {
        this.mActivity = activity
    }

    override fun disable() {
        // Reset before stopping, so after enable the first bucketed reading differs from -1 and is
        // applied.
        mOrientation = -1
        super.disable()
    }

    /**
     * 获取屏幕当前方向
     */
    val displayRotation: Int
        get() {
            // Needs a non-null activity; the !! throws otherwise.
            val display = mActivity!!.windowManager.defaultDisplay
            val rotation = display.rotation
            return when (rotation) {
                Surface.ROTATION_90 //1
                -> ORIENTATION_LANDSCAPE
                Surface.ROTATION_180 //2
                -> ORIENTATION_PORTRAIT_REVERSE
                Surface.ROTATION_270 //3
                -> ORIENTATION_LANDSCAPE_REVERSE
                else -> //Surface.ROTATION_0 0
                    ORIENTATION_PORTRAIT
            }
        }

    /**
     * orientation 规定是顺时针转动
     *
     * EventListener.onOrientationChanged orientation 数值区间 0<orientation<360
     * 0<orientation<10 or 350<orientation<360 竖屏
     * 0 mOrientation 0
     * 80<orientation<100 横屏
     * 170<orientation<190 反向竖屏
     * 180 mOrientation 180
     * 260<orientation<280
     */
    override fun onOrientationChanged(orientation: Int) {

        if (mActivity == null || mActivity.isFinishing) {
            return
        }

        val lastOrientation = mOrientation

        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            mOrientation = OrientationEventListener.ORIENTATION_UNKNOWN
            return
        }
        // Angles between buckets, such as 45 or 135, match no branch and leave mOrientation at its
        // previous value, which the equality check further down then drops.
        if (orientation > 350 || orientation < 10) {
            mOrientation = ORIENTATION_PORTRAIT
        } else if (81 <= orientation && 99 >= orientation) {
            mOrientation = ORIENTATION_LANDSCAPE
        } else if (171 <= orientation && 189 >= orientation) {
            mOrientation = ORIENTATION_PORTRAIT_REVERSE
        } else if (261 <= orientation && 279 >= orientation) {
            mOrientation = ORIENTATION_LANDSCAPE_REVERSE
        }

        // 锁定时只响应从锁定方向到其正反翻转方向的变化
        if (isLock) {
            // Example: locked at 0 with last 0, a reading of 175 gives 180 and is accepted as a
            // flip, while 85 gives 90 and is rolled back. After the flip, last is 180, which no
            // longer equals the lock, so later readings are rolled back until isLock is set again.
            if (mLockOrientation != lastOrientation) {
                mOrientation = lastOrientation
                return
            } else if (!(lastOrientation == ORIENTATION_PORTRAIT
                    && mOrientation == ORIENTATION_PORTRAIT_REVERSE
                    || lastOrientation == ORIENTATION_PORTRAIT_REVERSE
                    && mOrientation == ORIENTATION_PORTRAIT
                    || lastOrientation == ORIENTATION_LANDSCAPE
                    && mOrientation == ORIENTATION_LANDSCAPE_REVERSE
                    || lastOrientation == ORIENTATION_LANDSCAPE_REVERSE
                    && mOrientation == ORIENTATION_LANDSCAPE)
            ) {
                mOrientation = lastOrientation
                return
            }
        }

        try {
            // A missing setting is only printed, and the reading is processed as if auto-rotate
            // were on.
            val isFollowSystem = Settings.System.getInt(mActivity.contentResolver, Settings.System.ACCELEROMETER_ROTATION) != 0
            //系统未开启方向监听，直接过滤
            if (!isFollowSystem) {
                mOrientation = lastOrientation
                return
            }
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }


        // Drops repeated buckets, so the activity and listener are touched only on a change.
        if (lastOrientation == mOrientation || mOrientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return
        }

        // The activity's requested orientation is set before the listener is invoked.
        changeOrientation(mOrientation)

        if (mOnOrientationChangedListener != null) {
            mOnOrientationChangedListener!!.invoke(mOrientation)
        }
    }

    /**
     * 设置方向监听
     */
    fun setOnOrientationChangedListener(orientationChangedListener: ((orientation: Int) -> Unit)?) {
        this.mOnOrientationChangedListener = orientationChangedListener
    }

    var isLock = false
        set(value) {
            field = value
            if (value) {
                // Locking captures the current bucket; turning the lock off leaves
                // mLockOrientation as it was, and it is read only while isLock is true.
                mLockOrientation = mOrientation
            }
        }

    /**
     * 设置横竖屏
     *
     * @param orientation 当前横竖屏状态
     */
    fun changeOrientation(orientation: Int) {
        // Example: a bucket of 90 requests SCREEN_ORIENTATION_REVERSE_LANDSCAPE and 270 requests
        // SENSOR_LANDSCAPE; 0 and any unknown value fall to SENSOR_PORTRAIT.
        mActivity?.requestedOrientation = when (orientation) {
            ORIENTATION_LANDSCAPE -> //反向横屏
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            ORIENTATION_PORTRAIT_REVERSE -> //反向竖屏
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            ORIENTATION_LANDSCAPE_REVERSE -> //传感器横屏
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else -> //传感器竖屏
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    /**
     * 是否为横屏状态
     *
     */
    fun isLandscape(orientation: Int): Boolean {
        // Takes a bucket value such as mOrientation or displayRotation, not a raw sensor angle.
        return orientation == ORIENTATION_LANDSCAPE || orientation == ORIENTATION_LANDSCAPE_REVERSE
    }

    companion object {

        const val ORIENTATION_PORTRAIT = 0
        const val ORIENTATION_LANDSCAPE = 90
        const val ORIENTATION_PORTRAIT_REVERSE = 180
        const val ORIENTATION_LANDSCAPE_REVERSE = 270
    }
}
