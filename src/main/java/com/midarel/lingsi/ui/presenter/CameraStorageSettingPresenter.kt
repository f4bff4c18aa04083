/*
 * Backs the camera storage settings page, which shows the recording mode and the storage state and
 * opens the pages that change them. initData reads the device id and config from the launching
 * intent, shows the mode as text and registers with EventBus. onDestroy unregisters, so the two
 * calls form a pair. requestCameraStorageInfo fetches and caches the storage state. The two
 * navigation methods pass the id, plus the held config or storage object, on to the next page.
 * When the mode page posts a StorageMode, onMessageReceived updates the held config and the label.
 */
package com.midarel.lingsi.ui.presenter

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraConfigDetailInfo
import com.midarel.common.server.bean.CameraStorage
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.model.StorageMode
import com.midarel.lingsi.ui.activity.CameraStorageModeSettingActivity
import com.midarel.lingsi.ui.activity.CameraStorageStateSettingActivity
import com.midarel.lingsi.ui.imainviews.ICameraStorageSettingView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CameraStorageSettingPresenter : BasePresenter<ICameraStorageSettingView>() {
    private var mActivity: Activity? = null
    private var mCameraId: String? = null
    /**
     * Stays null until requestCameraStorageInfo succeeds with data, so opening the state page
     * before then passes a null storage extra.
     */
    private var mCameraStorage: CameraStorage? = null
    private var mCameraConfigDetailInfo: CameraConfigDetailInfo? = null

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity
        activity?.intent?.apply {
            mCameraId = getStringExtra("extra_device_id")
            mCameraConfigDetailInfo = getSerializableExtra("extra_camera_config_detail_info") as? CameraConfigDetailInfo
            mCameraConfigDetailInfo?.others?.iVideoRecType?.toInt()?.apply {
                view.updateStorageMode(StorageMode.enumKeyOf(this).stringResId.toStringValue())
            }
        }

        // greenrobot EventBus throws if the same subscriber is registered twice, so initData
        // should run only once for each presenter.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * The config passed on is the one kept current by onMessageReceived, so the mode page opens
     * showing the latest confirmed mode.
     */
    fun toStorageModeSettingActivity() {
        view.startAC(mActivity?.let {
            Intent(it, CameraStorageModeSettingActivity::class.java).also { intent ->
                fillIntentArguments(intent, arrayOf(
                        "extra_device_id" to mCameraId,
                        "extra_camera_config_detail_info" to mCameraConfigDetailInfo))
            }
        })
    }

    fun toStorageStateActivity() {
        view.startAC(mActivity?.let {
            Intent(it, CameraStorageStateSettingActivity::class.java).also { intent ->
                fillIntentArguments(intent, arrayOf(
                        "extra_device_id" to mCameraId,
                        "extra_camera_storage_state_info" to mCameraStorage))
            }
        })
    }

    fun requestCameraStorageInfo() {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance()
                .getCameraStorageInfo(mCameraId)
                .subscribe(object : CityObserver<HttpResult<CameraStorage>>(this) {
                    override fun onCompleted(t: HttpResult<CameraStorage>?) {
                        view.dismissProgressDialog()
                        // A response with no data leaves both the cached storage and the shown
                        // state unchanged.
                        t?.data?.apply {
                            mCameraStorage = this
                            // A status of 1 shows the normal text, and any other value, for
                            // example 0 or 2, shows the inspection-exception text.
                            view.updateStorageState(if (this.status == 1) {
                                R.string.normal.toStringValue()
                            } else {
                                R.string.inspection_exception.toStringValue()
                            })
                        }
                    }

                    // The previously shown state and the cached storage object are kept on
                    // failure.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.toastShort(errorMsg)
                        view.dismissProgressDialog()
                    }
                })
    }

    /**
     * Uses EventBus's default thread mode, so this runs on the thread that posted the mode, which
     * is the mode page's success callback.
     */
    @Subscribe
    fun onMessageReceived(mode: StorageMode) {
        // Writing the type back means a later call to toStorageModeSettingActivity hands over the
        // mode the server accepted.
        mCameraConfigDetailInfo?.others?.iVideoRecType = mode.type
        view.updateStorageMode(StorageMode.enumKeyOf(mode.type).stringResId.toStringValue())
    }
}
