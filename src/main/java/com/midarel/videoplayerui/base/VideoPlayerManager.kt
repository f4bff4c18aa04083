/*
 * Keeps a process-wide list of the players made through createPlayer and passes lifecycle and
 * playback calls to each of them in creation order. A player made any other way is not tracked,
 * and clearPlayer destroys and forgets every tracked player.
 */
package com.midarel.videoplayerui.base

import androidx.appcompat.app.AppCompatActivity

object VideoPlayerManager {
    private val mPlayerList = ArrayList<VideoPlayer>()

    fun createPlayer(activity: AppCompatActivity): VideoPlayer {
        val player = VideoPlayer(activity)
        mPlayerList.add(player)
        return player
    }

    fun removePlayer(videoPlayer: VideoPlayer) {
        videoPlayer.onDestroy()
        mPlayerList.remove(videoPlayer)
    }

    fun removePlayer(index: Int) {
        if (index < mPlayerList.size) mPlayerList.removeAt(index)
    }

    fun onResume() {
        mPlayerList.forEach {
            it.onResume()
        }
    }

    fun onPause() {
        mPlayerList.forEach {
            it.onPause()
        }
    }

    fun clearPlayer() {
        mPlayerList.forEach {
            it.onDestroy()
        }
        mPlayerList.clear()
    }

    fun startPlay() {
        mPlayerList.forEach {
            it.play()
        }
    }

    fun stopPlay() {
        mPlayerList.forEach {
            it.stop()
        }
    }

    /**
     * Back handling goes to the first player whose isLandscape flag is true, otherwise to the
     * first tracked player; with no players it returns false.
     */
    fun onBackPressed(): Boolean {
        val playInfo = mPlayerList.find {
            it.getBoolean("isLandscape")
        }
        if (playInfo != null) return playInfo.onBackPressed()
        return mPlayerList.firstOrNull()?.onBackPressed() ?: false
    }
}
