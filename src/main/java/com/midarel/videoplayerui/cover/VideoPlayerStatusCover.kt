/*
 * Overlays one of several status panels on the video player (loading, load failure or retry,
 * network changed, device offline, replay) and picks the panel from player events, error events,
 * receiver events, "network_state" producer data and group value updates. Most show helpers call
 * resetAllViewState first, so only one panel is visible at a time. Many branches depend on the
 * group values "streamType" (live or playback) and "forestFireMode", combined with isLandscape().
 * Several panels also send stop, pause, retry, resume or replay requests back to the player. The
 * group listener and click handlers are installed in onReceiverBind, and the listener is removed
 * in onReceiverUnBind.
 */
package com.midarel.videoplayerui.cover

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.NetWorkUtils
import com.midarel.common.utils.gone
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visible
import com.midarel.videoplayer.receiver.IReceiverGroup
import com.midarel.videoplayerui.R
import com.midarel.videoplayerui.StreamType
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.video_player_status_cover.view.*

class VideoPlayerStatusCover(context: Context) : BaseAnimMenuCover(context), LayoutContainer, IReceiverGroup.OnGroupValueUpdateListener {

    // Backs the synthetic view lookups such as containerView.loadingRl, so they resolve against
    // the inflated cover layout.
    override val containerView: View = view

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        // For playback streams, code -99014 is dropped here before the when, so it does not hide
        // the panels the way it does for live streams.
        if (groupValue.get("streamType") == StreamType.STREAM_TYPE_PLAYBACK && eventCode == -99014) {
            //回放模式不处理
            return
        }
        when (eventCode) {
            -99031 -> {
                // Only an "int_data" of 1 shows loading; a null bundle or any other value leaves
                // the panels as they are.
                bundle?.run {
                    if (getInt("int_data") == 1) {
                        showLoading()
                    }
                }
            }
            -99023,
            -99015,
            -99014,
            -99011,
            -99008 -> {
                resetAllViewState()
            }
            -99016 -> {
                // The player's -99016 shows the replay panel only for live streams; for playback,
                // the receiver event -99016 below decides between loading and replay.
                if (groupValue.get("streamType") == StreamType.STREAM_TYPE_PLAYBACK) {
                    //回放模式不显示播放完成
                } else {
                    //show complete
                    showPlayComplete()
                }
            }
            -99013 -> {
                showLoading()
            }
            else -> {
            }
        }
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        // With a network, the failure panel appears only when "hasRetry" is false; without a
        // network, the no-network panel appears whatever "hasRetry" holds; with a network and
        // "hasRetry" true, nothing changes.
        if (!groupValue.getBoolean("hasRetry") && NetWorkUtils.isNetworkConnected(context)) {
            showLoadingFail()
        }
        if (!NetWorkUtils.isNetworkConnected(context)) {
            showNoNetwork()
        }

    }

    // Cleared on receiver event -120 and never set back in this class; while false, network_state
    // 1 on a live stream sends no retry.
    private var isCameraOnline = true

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -100000 -> {
                showLoadingFail()
            }
            -128 -> {
                showNetworkChanged()
            }
            -99016 -> {
                // A null bundle or a missing or non-true "playBackHasNext" leads to the replay
                // panel; only an exact true keeps loading shown.
                if (bundle?.get("playBackHasNext") == true) {
                    showLoading()
                } else {
                    showPlayComplete()
                }
            }
            -120 -> {
                isCameraOnline = false
                showDeviceOffline()
            }
            else -> {
            }
        }
    }

    /**
     * 生产者数据回调
     */
    override fun onProducerData(key: String?, data: Any?) {
        super.onProducerData(key, data)
        // Other keys and non-Int data are handled only by the super call above.
        if (key == "network_state" && data != null && data is Int) {
            when (data) {
                1 -> {
                    if (groupValue.get("streamType") == StreamType.STREAM_TYPE_LIVE) {
                        if (isCameraOnline) {
                            requestRetry(null)
                        }
                    } else {
                        //playback
                        requestResume(null)
                    }
                }
                2,
                3,
                4 -> {
                    // For 2, 3 or 4, playback resumes when the 4G preference is on or
                    // forestFireMode is set; otherwise the network-changed panel, which also stops
                    // or pauses, appears only while isInPlaybackState() is true.
                    if (PreferenceManager.isUse4GEnable() || groupValue.getBoolean("forestFireMode")) {
                        requestResume(null)
                    } else {
                        if (isInPlaybackState()) {
                            showNetworkChanged()
                        }
                    }
                }
                -1 -> {
                    if (isInPlaybackState()) {
                        showNoNetwork()
                    }
                }
                else -> {
                }
            }
        }
    }


    override fun onCreateCoverView(context: Context): View {
        return View.inflate(context, R.layout.video_player_status_cover, null)
    }

    override fun onReceiverBind() {
        super.onReceiverBind()
        groupValue.registerOnGroupValueUpdateListener(this)
        // Refresh hides all panels first; live streams retry, and other streams replay only when
        // the player state is 6, otherwise retry.
        containerView.videoRefreshTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                resetAllViewState()
                if (groupValue.get("streamType") == StreamType.STREAM_TYPE_LIVE) {
                    requestRetry(null)
                } else {
                    // Copied into a local so the null check and the state read use the same
                    // reference, which also lets Kotlin smart-cast the property.
                    val playerStateGetter = playerStateGetter
                    if (playerStateGetter != null && playerStateGetter.state == 6) {
                        Log.d("SLog", "重播")
                        requestReplay(null)
                    } else {
                        requestRetry(null)
                    }
                }
            }
        })
        containerView.continuePlayTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Saving the preference means later network_state values 2 to 4 resume playback
                // directly instead of showing the network-changed panel again.
                PreferenceManager.setUse4GEnable(true)
                requestResume(null)
            }
        })
        containerView.forestFireRetryRl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                requestRetry(null)
            }
        })
    }

    private fun showLoading() {
        // forestFireRetryRl is not hidden here, unlike in resetAllViewState.
        containerView.retryRl.gone()
        containerView.networkChangeRl.gone()
        containerView.deviceOfflineRl.gone()
        containerView.loadingRl.visible()
        // forestFireMode in portrait uses 12sp centered text; every other case uses 14sp with
        // gravity 0, which clears the centering.
        if (groupValue.getBoolean("forestFireMode") && !isLandscape()) {
            containerView.loadingTv.textSize = 12f
            containerView.loadingRl.gravity = Gravity.CENTER
        } else {
            containerView.loadingTv.textSize = 14f
            containerView.loadingRl.gravity = 0
        }
    }

    private fun resetAllViewState() {
        containerView.loadingRl.gone()
        containerView.retryRl.gone()
        containerView.networkChangeRl.gone()
        containerView.deviceOfflineRl.gone()
        containerView.forestFireRetryRl.gone()
    }

    private fun showLoadingFail() {
        resetAllViewState()
        // forestFireMode in portrait uses its own retry layout; otherwise the shared retryRl is
        // shown with the load-failure message.
        if (groupValue.getBoolean("forestFireMode") && !isLandscape()) {
            containerView.forestFireRetryRl.visible()
        } else {
            initRetryUI(R.string.video_load_fail_warn.toStringValue())
            containerView.retryRl.visible()
        }
    }

    private fun showNetworkChanged() {
        resetAllViewState()
        // The stream is halted before the panel shows: live streams are stopped, others are
        // paused.
        if (groupValue.get("streamType") == StreamType.STREAM_TYPE_LIVE) {
            requestStop(null)
        } else {
            requestPause(null)
        }
        containerView.networkChangeRl.visible()
    }

    private fun showNoNetwork() {
        resetAllViewState()
        // This branch shows the forestFire retry layout without any stop or pause request.
        if (groupValue.getBoolean("forestFireMode") && !isLandscape()) {
            containerView.forestFireRetryRl.visible()
        } else {
            if (groupValue.get("streamType") == StreamType.STREAM_TYPE_LIVE) {
                requestStop(null)
            } else {
                requestPause(null)
            }
            // With no argument, the default no-network message is used.
            initRetryUI()
            containerView.retryRl.visible()
        }
    }

    private fun showDeviceOffline() {
        resetAllViewState()
        containerView.deviceOfflineRl.visible()
    }

    private fun showPlayComplete() {
        resetAllViewState()
        // retryRl is shared with the retry case: here the message is hidden and the button is
        // relabelled, and initRetryUI restores both.
        initReplayUI()
        containerView.retryRl.visible()
    }


    private fun initRetryUI(msg: String = R.string.video_load_fail_warn_no_network.toStringValue()) {
        containerView.load_fail_tv.visible()
        containerView.load_fail_tv.text = msg
        containerView.videoRefreshTv.text = R.string.video_player_refresh.toStringValue()
    }


    private fun initReplayUI() {
        containerView.load_fail_tv.gone()
        containerView.videoRefreshTv.text = R.string.video_player_replay.toStringValue()
    }

    // Only these two keys reach onValueUpdate.
    override fun filterKeys(): Array<String>? {
        return arrayOf("isLandscape", "noPlayback")
    }

    override fun onValueUpdate(key: String?, value: Any?) {
        when (key) {
            "isLandscape" -> {
                // The update's value is not read; in forestFireMode, the current panel is rebuilt
                // so that isLandscape() picks the matching layout: state -1 shows failure, state 1
                // shows loading, and other states change nothing.
                if (groupValue.getBoolean("forestFireMode")) {
                    val playerStateGetter = playerStateGetter
                    if (playerStateGetter != null && playerStateGetter.state == -1) {
                        showLoadingFail()
                    } else {
                        val playerStateGetter1 = this.playerStateGetter
                        if (playerStateGetter1 != null && playerStateGetter1.state == 1) {
                            showLoading()
                        }
                    }
                }
            }

            "noPlayback" -> {
                // Only a Boolean true clears the panels; false, null or other types are ignored.
                if (value != null && value is Boolean && value) {
                    resetAllViewState()
                }
            }

        }

    }

    override fun onReceiverUnBind() {
        super.onReceiverUnBind()
        groupValue.unregisterOnGroupValueUpdateListener(this)
    }

}
