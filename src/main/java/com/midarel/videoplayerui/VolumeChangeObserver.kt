/*
 * Listens for the system volume-changed broadcast and passes the changed stream type to one
 * listener. It also reads the current and maximum music-stream volume through AudioManager.
 * Callers set the listener, call registerReceiver, and later call unregisterReceiver, which also
 * drops the listener.
 */
package com.midarel.videoplayerui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

class VolumeChangeObserver(val context: Context) : BroadcastReceiver() {
    /**
     * The application context is used so the AudioManager does not hold on to an activity context.
     */
    private val mAudioManager: AudioManager =
        context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var mVolumeChangeListener: VolumeChangeListener? = null
    /**
     * Unregistering a receiver that is not registered throws, so this flag gates
     * unregisterReceiver.
     */
    private var mRegistered = false

    fun setVolumeChangeListener(volumeChangeListener: VolumeChangeListener) {
        mVolumeChangeListener = volumeChangeListener
    }

    fun registerReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(VOLUME_CHANGED_ACTION)
        // Calling this twice registers the same receiver again, and the single flag cannot tell
        // the two registrations apart.
        context.registerReceiver(this, intentFilter)
        mRegistered = true
    }

    fun unregisterReceiver() {
        if (mRegistered) {
            try {
                context.unregisterReceiver(this)
                // The listener is cleared only after unregistering succeeds. On failure the stack
                // trace is printed and the flag stays true.
                mVolumeChangeListener = null
                mRegistered = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getCurrentMusicVolume(): Int {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    fun getMaxMusicVolume(): Int {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (VOLUME_CHANGED_ACTION == intent?.action) {
            if (mVolumeChangeListener != null) {
                // If the extra is missing, -1 is passed on. The listener gets only the stream type
                // and must query the volume itself.
                val stream = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1)
                mVolumeChangeListener?.onVolumeChanged(stream)
            }
        }
    }

    companion object {
        private const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"
        private const val EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE"
    }

    interface VolumeChangeListener {
        fun onVolumeChanged(volumeStreamType: Int)
    }
}
