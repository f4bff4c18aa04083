/*
 * Receives the reply to an audio-call command request, toasting any error message and otherwise
 * handing a returned token to the presenter's RTC engine.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.bean.AudioCallParamsInfo
import com.midarel.common.server.response.HttpResult

class CameraDetailActivityPresenterAudioCallCmdObserver(presenter: BasePresenter<*>, private val owner: CameraDetailActivityPresenter, private val cmd: Int) : CityObserver<HttpResult<AudioCallParamsInfo>>(presenter) {

    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        owner.view.toastShort(errorMsg)
    }

    override fun onCompleted(t: HttpResult<AudioCallParamsInfo>?) {
        t?.data?.run {
            token?.run {
                // Only command code 2 renews the token; any other code, or a null result, data or
                // token, does nothing.
                if (cmd == 2) {
                    owner.mRtcEngine?.renewToken(this)
                }
            }
        }
    }
}
