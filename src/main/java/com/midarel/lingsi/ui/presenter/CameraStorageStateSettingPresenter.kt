/*
 * Shows a camera's storage state and lets the user format that storage. The state object arrives
 * in the launching intent from the storage settings page and is shown at once. formatStorage sends
 * a format command. When the server answers with data, it zeroes the used and total values of that
 * same object and shows it again. Nothing is reloaded from the server here.
 */
package com.midarel.lingsi.ui.presenter

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraStorage
import com.midarel.common.server.bean.ResetAndRebootCmd
import com.midarel.common.server.response.HttpResult
import com.midarel.lingsi.ui.imainviews.ICameraStorageStateSettingView

class CameraStorageStateSettingPresenter : BasePresenter<ICameraStorageStateSettingView>() {
    private var mActivity: Activity? = null
    private var mCameraId: String? = null
    /**
     * Null when the intent has no CameraStorage extra, in which case nothing is shown at start and
     * a successful format changes nothing on screen.
     */
    private var mCameraStorage: CameraStorage? = null

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity
        activity?.intent?.apply {
            mCameraId = getStringExtra("extra_device_id")
            mCameraStorage = getSerializableExtra("extra_camera_storage_state_info") as? CameraStorage
            mCameraStorage?.apply {
                view.updateStorageState(this)
            }
        }
    }

    /**
     * A fresh command marked by setFormat is sent for mCameraId. No progress dialog is shown, so
     * the error path only needs to toast.
     */
    fun formatStorage() {
        val resetAndRebootCmd = ResetAndRebootCmd()
        resetAndRebootCmd.setFormat()
        RetrofitServiceHelper.getInstance()
                .resetAndRebootCmd(
                        mCameraId,
                        resetAndRebootCmd)
                .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                    override fun onCompleted(t: HttpResult<Any>?) {
                        // Both the response and its data must be present, so a reply with null
                        // data leaves the shown state as it was.
                        if (t != null && t.data != null) {
                            // After formatting, the storage is empty
                            mCameraStorage?.cnt = 0f
                            mCameraStorage?.total = 0f
                            mCameraStorage?.apply {
                                view.updateStorageState(this)
                            }
                        }
                    }

                    // On failure the cached storage values are left untouched.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.toastShort(errorMsg)
                    }
                })
    }

    override fun onDestroy() {
    }

}
