/*
 * Runs a bottom-sheet control panel for a camera live view, with a light toggle, a call label and
 * an alarm that counts down once per second while a warning sound loops. Showing the sheet creates
 * and registers a volume observer, which rescales the alarm sound when the music stream changes.
 * Dismissing the sheet unregisters that observer. For the alarm, toggleAlarm with a positive count
 * shows the number and posts itself again with the count minus one until it reaches zero or less,
 * which restores the UI and stops the sound. The sound state lives in mSoundPool, mSoundId (-1
 * means nothing loaded) and mStreamId (0 means not playing).
 */
package com.midarel.lingsi.widget

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import com.midarel.common.utils.gone
import com.midarel.common.utils.isVisible
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visible
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.PopCameraLiveControlBinding
import com.midarel.videoplayerui.VolumeChangeObserver

class CameraLivePopUtils(private val context: Context) {

    /**
     * Holds only the countdown ticks, so removeCallbacksAndMessages(null) cancels just the
     * countdown.
     */
    private val mHandler: Handler = Handler()
    private lateinit var mBottomSheetDialog: FixHeightBottomSheetDialog
    private val mBind: PopCameraLiveControlBinding = PopCameraLiveControlBinding.bind(
        View.inflate(context, R.layout.pop_camera_live_control, null)
    )

    private var mSoundPool: SoundPool? = null
    internal var mVolumeChangeObserver: VolumeChangeObserver? = null
    private var mSoundId: Int = 0
    private var mStreamId: Int = 0

    var alarmToggleListener: ((Boolean) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    internal var onShow: (() -> Unit)? = null

    init {
        mBottomSheetDialog = FixHeightBottomSheetDialog(context, R.style.BottomSheetStyle)
        mBottomSheetDialog.setCanceledOnTouchOutside(true)
        mBottomSheetDialog.setCancelable(true)
        mBottomSheetDialog.setOnDismissListener {
            // A new observer is made on every show, so the one from the previous show is
            // unregistered here.
            mVolumeChangeObserver?.unregisterReceiver()
            onDismiss?.invoke()
        }
        mBottomSheetDialog.setOnCancelListener {
            // Cancel is followed by dismiss, whose listener notifies the caller.
        }
        mBottomSheetDialog.setOnShowListener {
            // The observer exists only once the sheet has shown; startAlarm dereferences it with
            // !!, so an alarm should start only after show.
            mVolumeChangeObserver = VolumeChangeObserver(context)
            mVolumeChangeObserver!!.setVolumeChangeListener(object : VolumeChangeObserver.VolumeChangeListener{
                override fun onVolumeChanged(volumeStreamType: Int) {
                    if (volumeStreamType == AudioManager.STREAM_MUSIC) {
                        updateAlarmVolume()
                    }
                }

            })
            mVolumeChangeObserver?.registerReceiver()
            onShow?.invoke()
        }
        mBottomSheetDialog.setContentView(mBind.root)

        mBind.closeIv.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }
        mBind.lightSl.setOnClickListener {
            // The selection is flipped first, so toggleLight receives the new state.
            it.isSelected = !it.isSelected
            toggleLight(it.isSelected)
        }

        mBind.alarmSl.setOnClickListener {
            // A visible countdown means the alarm is running, so this asks for the opposite state;
            // the listener decides and calls toggleAlarm itself.
            alarmToggleListener?.invoke(!mBind.alarmCountdownTv.isVisible())
        }

        // -1 marks that no sound is loaded, which lets the first startAlarm build the pool.
        mSoundId = -1
    }

    fun onDestroy() {
        mBottomSheetDialog.cancel()
    }

    fun show() {
        mBottomSheetDialog.show()
    }

    @SuppressLint("SetTextI18n")
    fun toggleLight(isLightOn: Boolean) {
        if (isLightOn) {
            mBind.lightTv.text = R.string.turnoff_alarm_light.toStringValue()
            mBind.lightSl.setmShadowColor(0)
            mBind.lightIv.background.mutate().setTint(R.color.c_2b6de5.toColorInt())
            mBind.lightIv.setImageResource(R.drawable.icon_camera_alarm_light_on)
        } else {
            mBind.lightTv.text = R.string.turnon_alarm_light.toStringValue()
            mBind.lightSl.setmShadowColor(R.color.c_shadow.toColorInt())
            mBind.lightIv.background.mutate().setTint(R.color.white.toColorInt())
            mBind.lightIv.setImageResource(R.drawable.icon_camera_alarm_light_off)
        }
    }

    /**
     * Example: toggleAlarm(3) shows 3, then one second later toggleAlarm(2) runs, then 1, and
     * toggleAlarm(0) takes the else branch. startAlarm runs on every tick but returns early after
     * the first one.
     */
    fun toggleAlarm(countdown: Int) {
        if (countdown > 0) {
            mBind.alarmSl.setmShadowColor(0)
            mBind.alarmTv.text = R.string.alarm_warning.toStringValue()
            mBind.alarmIv.setImageDrawable(null)
            mBind.alarmIv.background.mutate().setTint(R.color.c_f81b43.toColorInt())
            mBind.alarmCountdownTv.visible()
            startCountdownTask(countdown)

            startAlarm()
        } else {
            // Drops any pending tick so that an early stop, such as onFinish passing -1, does not
            // keep counting.
            mHandler.removeCallbacksAndMessages(null)
            mBind.alarmSl.setmShadowColor(R.color.c_shadow.toColorInt())
            mBind.alarmTv.text = R.string.turnon_alarm.toStringValue()
            mBind.alarmIv.background.mutate().setTint(R.color.white.toColorInt())
            mBind.alarmIv.setImageResource(R.drawable.icon_camera_alarm_off)
            mBind.alarmCountdownTv.gone()

            stopAlarm()
        }
    }

    fun toggleCall(isCallStarted: Boolean) {
        if (isCallStarted) {
            mBind.callTv.text = R.string.stop_call.toStringValue()
        } else {
            mBind.callTv.text = R.string.click_to_call.toStringValue()
        }
    }

    /**
     * Posts only one step; the chain continues because toggleAlarm calls back into this method.
     */
    private fun startCountdownTask(num: Int) {
        mBind.alarmCountdownTv.text = num.toString()
        mHandler.postDelayed({
            toggleAlarm(num - 1)
        }, 1000)
    }

    fun getPlayerContainer(): ViewGroup = mBind.popPlayerContainer

    fun setOnDismissListener(dismissListener: () -> Unit) {
        onDismiss = dismissListener
    }

    fun setOnShowListener(showListener: () -> Unit) {
        onShow = showListener
    }

    fun isShowing(): Boolean = mBottomSheetDialog.isShowing

    @SuppressLint("SetTextI18n")
    private fun startAlarm() {
        // A loaded sound means the alarm is already running, so later countdown ticks do not
        // reload it.
        if (mSoundId != -1) {
            return
        }
        //报警声音
        mSoundPool = SoundPool.Builder().setMaxStreams(10)
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
            .build()
        mSoundId = mSoundPool!!.load(context, com.midarel.videoplayerui.R.raw.camera_warning, Int.MAX_VALUE)
        // Volume is the current music level over the maximum, for example 7/15 ≈ 0.47. It is read
        // once here, and later changes go through updateAlarmVolume.
        val volume = mVolumeChangeObserver!!.getCurrentMusicVolume().toFloat() / mVolumeChangeObserver!!.getMaxMusicVolume()
        // Playback starts only when loading finishes, looping forever (-1) at normal rate; until
        // then mStreamId stays 0, and a failed play also leaves 0.
        mSoundPool?.setOnLoadCompleteListener { _, _, _ ->
            mStreamId = mSoundPool?.play(
                mSoundId, volume,
                volume, 1, -1, 1f
            ) ?: 0
        }
    }

    internal fun updateAlarmVolume() {
        // Volume changes are ignored until a stream is actually playing.
        if (mSoundId == -1 || mStreamId == 0) {
            return
        }
        //修改播放音量
        val volume = mVolumeChangeObserver!!.getCurrentMusicVolume().toFloat() / mVolumeChangeObserver!!.getMaxMusicVolume()
        mSoundPool?.setVolume(mStreamId, volume, volume)
    }

    private fun stopAlarm() {
        // The pool is released on every stop, so the next alarm builds a new one.
        mSoundPool?.stop(mStreamId)
        mSoundPool?.release()
        mSoundPool = null
        mSoundId = -1
        mStreamId = 0
    }

    /**
     * Unlike stopAlarm, this also clears pending countdown ticks and unloads the sound before
     * releasing.
     */
    private fun releaseSoundPool() {
        mHandler.removeCallbacksAndMessages(null)
        //释放音频
        mSoundPool?.stop(mStreamId)
        mSoundPool?.unload(mSoundId)
        mSoundPool?.release()
        mSoundPool = null
        mSoundId = -1
        mStreamId = 0
    }

    fun onFinish() {
        // The pool is already gone after releaseSoundPool, so toggleAlarm(-1) only resets the
        // alarm UI and its stopAlarm call does nothing to the sound.
        releaseSoundPool()
        toggleAlarm(-1)
    }

}
