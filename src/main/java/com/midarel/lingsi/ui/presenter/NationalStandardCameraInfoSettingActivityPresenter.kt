/*
 * Presenter for a settings screen of one national-standard camera. It loads the camera's detail by
 * the device ID from the launching bundle and fills the view with a map image, a name and an
 * address. It reloads when an EventBus modify-result event names the same ID. The name and
 * position actions open editor activities only after a detail has been loaded, because they read
 * the cached cameraDetailInfo. Reboot asks for confirmation in a dialog, then sends the request.
 * initData must run first, since it sets the activity, registers for events and assigns deviceID;
 * onDestroy unregisters.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.model.EventData
import com.midarel.common.model.MapInfoModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.NationalCameraListInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.MapUtil
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.ui.activity.DeployMapActivity
import com.midarel.lingsi.ui.activity.DeployModifyNameActivity
import com.midarel.lingsi.ui.imainviews.INationalStandardCameraInfoSettingActivityView
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NationalStandardCameraInfoSettingActivityPresenter : BasePresenter<INationalStandardCameraInfoSettingActivityView>() {
    private lateinit var deviceID: String
    private lateinit var mActivity: AppCompatActivity

    /**
     * Holds the last detail returned by the server. It is set only in requestDeviceDetail's
     * success path and read by freshUI and the edit actions.
     */
    private lateinit var cameraDetailInfo: NationalCameraListInfo

    /**
     * Built on first use, so mActivity must already be set by initData; every reboot reuses this
     * one dialog instance.
     */
    val confirmDialogUtils: ConfirmDialogUtils  by lazy{
        ConfirmDialogUtils(mActivity)
                .setTitle("确定重启设备")
                .setMessageVisible(false)
                .setCancelText("取消")
                .setConfirmText("确定")
    }

    override fun initData(activity: AppCompatActivity) {
        mActivity = activity
        // Pairs with the unregister in onDestroy; onMessageEvent receives events only between the
        // two calls.
        EventBus.getDefault().register(this)
        val bundleValue = getBundleValue(mActivity, "extra_device_id")
        // deviceID is assigned only when the extra is a String.
        if (bundleValue is String) {
            deviceID = bundleValue
        }
        requestDeviceDetail()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        // Only a modify-result whose data equals this screen's deviceID triggers a reload, so
        // edits to other devices are ignored.
        when (eventData.code) {
            "event_deploy_info_modify_result" -> {
                //更新设备信息，刷新界面
                if ((eventData.data is String)) {
                    if (TextUtils.equals(deviceID, eventData.data as String)) {
                        requestDeviceDetail()
                    }
                }
            }
        }
    }

    private fun requestDeviceDetail() {
        // A blank ID sends no request and leaves the screen unfilled.
        if (deviceID.isNotBlank()) {
            if (isAttachedView) {
                view.showProgressDialog()
            }
            RetrofitServiceHelper.getInstance().getNationalCameraDetail(deviceID)
                .subscribe(object : CityObserver<HttpResult<NationalCameraListInfo>>(this) {
                    override fun onCompleted(t: HttpResult<NationalCameraListInfo>?) {
                        view.dismissProgressDialog()
                        if (t != null) {
                            // If a completed response carries null data, the previous detail is
                            // kept and no refresh happens.
                            t.data?.let { it ->
                                cameraDetailInfo = it
                                freshUI()
                            }
                        }
                    }

                    // On failure cameraDetailInfo is left unchanged, so the edit actions stay
                    // blocked if no detail has ever loaded.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                })
        }
    }

    fun freshUI() {
        if (isAttachedView) {
            //加载地图图片、更新名称设备、位置展示
            val lng = cameraDetailInfo.lng
            val lat = cameraDetailInfo.lat
            val screenWidth = ScreenUtils.getScreenWidth(mActivity)
            // The image spans the screen width minus 16dp on each side.
            val imageWidth = screenWidth - DpUtils.dp2px(mActivity, 16 * 2)
            // Keeps a 343:168 aspect ratio using integer division. For example, a 1080px screen
            // whose 32dp margin converts to 96px gives width 984 and height 984*168/343 = 481.
            val imageHeight = imageWidth * 168 / 343
            val mapImageUrl = MapUtil.getMapImage(lng, lat, imageWidth, imageHeight, MapUtil.normalImageUrl)
            view.loadMapImage(mapImageUrl)
            // Null or empty values are shown as an empty string, which also overwrites text left
            // from an earlier load.
            if (!cameraDetailInfo.name.isNullOrEmpty()) {
                view.updateDeviceName(cameraDetailInfo.name)
            } else {
                view.updateDeviceName("")
            }
            if (!cameraDetailInfo.address.isNullOrEmpty()) {
                view.updateDeviceDeployPosition(cameraDetailInfo.address)
            } else {
                view.updateDeviceDeployPosition("")
            }
        }
    }

    fun doModifyName() {
        // The isInitialized check stops a tap made before the first detail response from reading
        // an unset property.
        if (isAttachedView && this::cameraDetailInfo.isInitialized) {
            val intent = Intent(mActivity, DeployModifyNameActivity::class.java)
            intent.putExtra("extra_device_name", cameraDetailInfo.name)
            intent.putExtra("extra_device_id", cameraDetailInfo.id)
            intent.putExtra("extra_is_third", true)
            startAC(mActivity, intent)
        }
    }

    fun doModifyPosition() {
        if (isAttachedView && this::cameraDetailInfo.isInitialized) {
            val devicePermissionHelper = DevicePermissionHelper(mActivity)
            // The map screen is opened only inside the callback passed to requestPermissions for
            // the coarse and fine location permissions.
            devicePermissionHelper.requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), {
                // The coordinates go into MapInfoModel.lngLat as a two-element list, longitude
                // first, then latitude.
                val arrayList = ArrayList<Double>()
                arrayList.add(cameraDetailInfo.lng)
                arrayList.add(cameraDetailInfo.lat)
                    val intent = Intent(mActivity, DeployMapActivity::class.java)
                    val mapInfoModel = MapInfoModel()
                    mapInfoModel.id = cameraDetailInfo.id
                    mapInfoModel.lngLat = arrayList
                    mapInfoModel.location = cameraDetailInfo.address
                    intent.putExtra("extra_map_modify", mapInfoModel)
                    intent.putExtra("extra_is_third", true)
                    startAC(mActivity, intent)
            })
        }
    }

    fun doReboot() {
        // The listener is set again on every call to the shared dialog. Cancel only dismisses it.
        confirmDialogUtils.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
            override fun onCancelClick() {
                confirmDialogUtils.dismiss()
            }

            override fun onConfirmClick() {
                // The dialog stays open while the request runs. It is dismissed on both success
                // and error, along with the progress dialog.
                view.showProgressDialog()
                RetrofitServiceHelper.getInstance().nationCameraReboot(deviceID)
                    .subscribe(object : CityObserver<HttpResult<Any>>(this@NationalStandardCameraInfoSettingActivityPresenter) {
                        override fun onCompleted(t: HttpResult<Any>?) {
                            view.dismissProgressDialog()
                            confirmDialogUtils.dismiss()
                            view.toastShort("命令下发成功！设备正在重启中")
                        }

                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            view.dismissProgressDialog()
                            view.toastLong(errorMsg)
                            confirmDialogUtils.dismiss()
                        }
                    })
            }
        }).show()
    }
}
