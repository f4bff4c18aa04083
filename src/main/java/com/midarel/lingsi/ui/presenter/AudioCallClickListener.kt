/*
 * Handles the two buttons of a confirm dialog that starts a voice call. Cancel only dismisses it.
 * Confirm dismisses it, asks for the record-audio permission and then requests call parameters for
 * the presenter's camera. On a result with data, it stores that data on the presenter, shows the
 * call dialog and joins the channel. In every other case it switches the call view off, and on
 * error it also shows the message.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.app.Activity
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AudioCallParamsInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.widgets.ConfirmDialogUtils

class AudioCallClickListener(private val presenter: CameraDetailActivityPresenter) : ConfirmDialogUtils.DialogClickListener {
    override fun onCancelClick() {
        presenter.confirmDialogUtils.dismiss()
    }

    override fun onConfirmClick() {
        presenter.confirmDialogUtils.dismiss()
        // The progress dialog, the request and all result handling run inside the lambda given to
        // the permission helper, not directly from the click.
        DevicePermissionHelper(presenter.mActivity as Activity).requestPermissions(arrayOf(Manifest.permission
            .RECORD_AUDIO), {
            presenter.view.showProgressDialog()
            // The request is for presenter.cameraSN with 1 and two nulls, and it passes through
            // the presenter's schedulers before the subscription.
            RetrofitServiceHelper.getInstance()
                .getVoiceIntercom(presenter.cameraSN, 1, null,
                    null)
                .compose(presenter.applySchedulers())
                .subscribe(object : CityObserver<HttpResult<AudioCallParamsInfo>>(presenter) {
                    override fun onCompleted(audioCallParamsInfoHttpResult: HttpResult<AudioCallParamsInfo>?) {
                        // The progress dialog is dismissed first on both the success and the error
                        // path.
                        presenter.view.dismissProgressDialog()
                        if (audioCallParamsInfoHttpResult != null) {
                            val audioCallParamsInfo = audioCallParamsInfoHttpResult.data
                            if (audioCallParamsInfo != null) {
                                presenter.view.updateAudioCallView(true)
                                // The parameters are stored on the presenter before the call
                                // dialog is shown and initializeAndJoinChannel runs.
                                presenter.audioCallParamsInfo = audioCallParamsInfo
                                presenter.audioCallDialog?.show()
                                presenter.initializeAndJoinChannel()
                                return
                            }
                        }
                        // This line is reached when the result or its data is null, so a reply
                        // without data counts as a failed call.
                        presenter.view.updateAudioCallView(false)
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        presenter.view.dismissProgressDialog()
                        presenter.view.toastShort(errorMsg)
                        presenter.view.updateAudioCallView(false)
                    }
                })
        })
    }
}
