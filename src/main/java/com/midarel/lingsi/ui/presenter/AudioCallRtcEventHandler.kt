/*
 * Relays RTC engine callbacks to the camera detail presenter during a voice call. A join or rejoin
 * stores the local uid, shows the calling state and restarts a 30-second timer on the presenter's
 * handler. Leaving the channel, the tracked remote user going offline, a lost connection and an
 * error each close the call dialog and show a toast. Token expiry and connection state 9 send
 * command 2 through the presenter. All UI work goes through runOnUiThread and is skipped when
 * mActivity is null.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.utils.SLog
import io.agora.rtc.IRtcEngineEventHandler

class AudioCallRtcEventHandler(private val presenter: CameraDetailActivityPresenter) :
    IRtcEngineEventHandler() {
    /**
     * This is null until a remote user joins, and each later join overwrites it, so only the most
     * recent joiner is tracked.
     */
    private var remoteUid: Int? = null

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        SLog.D("onJoinChannelSuccess channel: $channel uid: $uid elapsed:$elapsed")
        // audioUid is set even when mActivity is null, although the UI step below is then skipped.
        presenter.audioUid = uid
        presenter.mActivity?.runOnUiThread {
            presenter.audioCallDialog?.showCalling()
            presenter.mHandler.apply {
                // Passing null clears every pending callback and message on the handler, so a
                // rejoin restarts the timer instead of adding a second one.
                removeCallbacksAndMessages(null)
                // 30 * 1000 ms is 30 seconds before presenter.mRunnable runs.
                postDelayed(presenter.mRunnable, 30 * 1000)
            }

        }
    }

    override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        SLog.D("onRejoinChannelSuccess channel: $channel uid: $uid elapsed:$elapsed")
        presenter.audioUid = uid
        presenter.mActivity?.runOnUiThread {
            presenter.audioCallDialog?.showCalling()
            presenter.mHandler.apply {
                removeCallbacksAndMessages(null)
                postDelayed(presenter.mRunnable, 30 * 1000)
            }
        }
    }

    override fun onLeaveChannel(stats: RtcStats?) {
        SLog.D("onLeaveChannel")
        presenter.mActivity?.runOnUiThread {
            presenter.audioCallDialog?.dismiss()
            presenter.view.toastShort("通话结束")
        }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        SLog.D("onUserJoined  uid:$uid  elapsed:$elapsed")
        remoteUid = uid
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        SLog.D("onUserOffline uid: $uid reason: $reason")
        // Only the user whose uid matches the one stored when the remote user joined ends the
        // call; other users leaving are only logged.
        if (uid == remoteUid) {
            presenter.mActivity?.runOnUiThread {
                presenter.audioCallDialog?.dismiss()
                presenter.view.toastShort("通话结束")
            }
        }
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        SLog.D("onConnectionStateChanged state: $state reason: $reason")
        // Only state 9 leads to a command; every other state is only logged.
        if (state == 9) {
            presenter.sendAudioCallCmd(2)
        }
    }

    override fun onConnectionLost() {
        SLog.D("onConnectionLost")
        presenter.mActivity?.runOnUiThread {
            presenter.audioCallDialog?.dismiss()
            presenter.view.toastShort("通话结束")
        }
    }

    /**
     * Warnings are only logged and leave the call running.
     */
    override fun onWarning(warn: Int) {
        SLog.D("onWarning warn: $warn")
    }

    override fun onError(err: Int) {
        SLog.D("onError  err:$err")
        presenter.mActivity?.runOnUiThread {
            presenter.audioCallDialog?.dismiss()
            presenter.view.toastShort("通话结束")
        }
    }

    override fun onTokenPrivilegeWillExpire(token: String?) {
        // The base handler runs first, then the same command 2 is sent as for connection state 9.
        super.onTokenPrivilegeWillExpire(token)
        SLog.D("onTokenPrivilegeWillExpire  token:$token")
        presenter.sendAudioCallCmd(2)
    }
}
