/*
 * Receives an audio-call heartbeat reply: success is ignored, and only a failure has any effect.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.bean.AudioCallParamsInfo
import com.midarel.common.server.response.HttpResult

class CameraDetailActivityPresenterAudioCallHeartbeatObserver(presenter: BasePresenter<*>, private val owner: CameraDetailActivityPresenter) : CityObserver<HttpResult<AudioCallParamsInfo>>(presenter) {

    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        owner.view.toastShort(errorMsg)
        // Passing null clears all pending callbacks and messages on the presenter's handler.
        owner.mHandler.removeCallbacksAndMessages(null)
    }

    override fun onCompleted(t: HttpResult<AudioCallParamsInfo>?) {

    }

}
