/*
 * Loads one camera's deployment details from the server by device ID and pushes each field into
 * the attached view as display text, then opens an editor screen for each field on request.
 * initData stores the activity, registers on EventBus, reads the serial number and ID from the
 * activity's extras and fires the first request. A later modify-result event carrying the same
 * serial number triggers a refetch and redraw. The fetched CameraDetailInfo sits in a lateinit
 * field, and every doModify method does nothing until that field is set, so edits open only after
 * a successful response; onDestroy unregisters from EventBus.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.analyzer.SpaceNamesAnalyzer
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.model.EventData
import com.midarel.common.model.MapInfoModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraDetailInfo
import com.midarel.common.server.bean.DeployInfoOrigin
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.MapUtil
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.toStringArray
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.DeployMapActivity
import com.midarel.lingsi.ui.activity.DeployModifyNameActivity
import com.midarel.lingsi.ui.activity.DeviceSettingSpaceActivity
import com.midarel.lingsi.ui.imainviews.ICameraDeoployInfoSettingActivityView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CameraDeoployInfoSettingActivityPresenter : BasePresenter<ICameraDeoployInfoSettingActivityView>() {
    /**
     * Set in initData and used as the context for screen size, location lookup, permission
     * requests and every screen launch, so it must be assigned before freshUI or any doModify
     * call.
     */
    private lateinit var mActivity: AppCompatActivity
    /**
     * Assigned only when the extra is a String; it gates the request and is compared against event
     * payloads to decide whether to refetch.
     */
    private lateinit var deviceSN: String
    /**
     * Identifier actually sent to the server, while the emptiness guard in requestDeviceDetail
     * checks deviceSN instead.
     */
    private lateinit var deviceID: String
    /**
     * Assigned only from non-null response data; the doModify methods test isInitialized before
     * reading it.
     */
    private lateinit var cameraDetailInfo: CameraDetailInfo
    /**
     * Order matters: both extras are read before requestDeviceDetail, which reads deviceSN and
     * deviceID.
     */
    override fun initData(activity: AppCompatActivity) {
        mActivity = activity
        EventBus.getDefault().register(this)
        // A missing extra or one of another type leaves the lateinit field unassigned.
        getBundleValue(mActivity, "extra_device_sn").let { result ->
            if (result is String) {
                deviceSN = result
            }
        }
        getBundleValue(mActivity, "extra_device_id").let { result ->
            if (result is String) {
                deviceID = result
            }
        }
        requestDeviceDetail()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        // Only this event code is handled; its payload must be a String equal to deviceSN, so
        // results for another device are ignored.
        when (eventData.code) {
            "event_deploy_info_modify_result" -> {
                if (eventData.data is String) {
                    val resultSN = eventData.data as String
                    if (TextUtils.equals(deviceSN, resultSN)) {
                        requestDeviceDetail()
                    }
                }
            }
        }
    }

    private fun requestDeviceDetail() {
        // An empty serial number skips the request entirely and leaves the view as it was.
        if (deviceSN.isNotEmpty()) {
            if (isAttachedView) {
                view.showProgressDialog()
            }
            RetrofitServiceHelper.getInstance().getCameraDetailInfo(deviceID)
                .subscribe(object : CityObserver<HttpResult<CameraDetailInfo>>(this) {
                    // Both the success and error callbacks dismiss the progress dialog; a null
                    // result or null data keeps the previous detail and UI unchanged.
                    override fun onCompleted(t: HttpResult<CameraDetailInfo>?) {
                        view.dismissProgressDialog()
                        t?.let { result ->
                            result.data?.let { cameraDetailInfo ->
                                this@CameraDeoployInfoSettingActivityPresenter.cameraDetailInfo = cameraDetailInfo
                                freshUI()
                            }
                        }
                    }

                    // The server's message is shown as a short toast and the stored detail is not
                    // touched.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                })
        }
    }

    /**
     * Reads cameraDetailInfo with no initialization check; in this class it is called only right
     * after that field is assigned. Each text field falls back to an empty string, and tags to an
     * empty list, when the value is null or empty.
     */
    fun freshUI() {
        if (isAttachedView) {
            val width = ScreenUtils.getScreenWidth(mActivity)
            // The map spans the screen width minus 32dp and keeps a 343:168 ratio, e.g. 1080px
            // wide at 3x density gives 1080 − 96 = 984 wide and 984 * 168 / 343 = 481 high after
            // integer division.
            val mapWidth = width - DpUtils.dp2px(mActivity, 32)
            val mapHeight = mapWidth * 168 / 343
            // Stay 0.0, 0.0 when the device has no usable coordinates and no last known location
            // exists.
            var lugLat0 = 0.0
            var lugLat1 = 0.0
            cameraDetailInfo.lnglat?.let { lngLatList ->
                if (lngLatList.isNotEmpty() && lngLatList.size == 2) {
                    lugLat0 = lngLatList[0]
                    lugLat1 = lngLatList[1]
                } else {
                    val baseApplication = (mActivity.application as BaseApplication)
                    val location = baseApplication.mLocationClient?.lastKnownLocation
                    location?.let { data ->
                        lugLat0 = data.longitude
                        lugLat1 = data.latitude
                    }
                }
            } ?: run {
                // Same fallback as above when the device has no coordinate list at all.
                val baseApplication = (mActivity.application as BaseApplication)
                val location = baseApplication.mLocationClient?.lastKnownLocation
                location?.let { data ->
                    lugLat0 = data.longitude
                    lugLat1 = data.latitude
                }
            }

            // The URL is built from longitude, latitude and the pixel size computed above.
            val mapUrl = MapUtil.getMapImage(lugLat0, lugLat1, mapWidth, mapHeight, MapUtil.normalImageUrl)
            view.loadMapImage(mapUrl)

            // A null name and an empty name both render as an empty string.
            cameraDetailInfo.name?.let { deviceName ->
                if (deviceName.isNotEmpty()) {
                    view.updateDeviceName(cameraDetailInfo.name)
                } else {
                    view.updateDeviceName("")
                }
            } ?: kotlin.run {
                view.updateDeviceName("")
            }

            cameraDetailInfo.spaces?.let { spaces ->
                if (spaces.isNotEmpty()) {
                    // 此处得到字符串直接用来展示了
                    val spaceNameStr = SpaceNamesAnalyzer.getInstance().getSpaceNameStr(cameraDetailInfo.spaces)
                    // The view receives only the joined names, not the space objects.
                    view.updateDevicePlace(spaceNameStr)
                } else {
                    view.updateDevicePlace("")
                }
            } ?: kotlin.run {
                view.updateDevicePlace("")
            }


            cameraDetailInfo.address?.let { address ->
                if (address.isNotEmpty()) {
                    view.updateDeviceDeployPosition(cameraDetailInfo.address)
                } else {
                    view.updateDeviceDeployPosition("")
                }
            } ?: kotlin.run {
                view.updateDeviceDeployPosition("")
            }

            // Null or empty tags both send a fresh empty list to the view.
            cameraDetailInfo.tags?.let { tags ->
                if (tags.isNotEmpty()) {
                    view.updateDeviceTags(cameraDetailInfo.tags)
                } else {
                    view.updateDeviceTags(mutableListOf())
                }
            } ?: kotlin.run {
                view.updateDeviceTags(mutableListOf())
            }
            // 配置项为 1 起始的下标，超出数组范围时显示为空
            cameraDetailInfo.installationMode?.takeIf {
                // With a three-entry array, value 3 shows entry index 2, while 0, 4 or null show
                // an empty string.
                it > 0 && R.array.install_method.toStringArray().size >= it
            }?.let {
                view.updateInstallationMode(R.array.install_method.toStringArray()[it - 1])
            } ?: kotlin.run {
                view.updateInstallationMode("")
            }


            cameraDetailInfo.orientations?.takeIf {
                // Same one-based bounds rule as installation mode, against the lens orientation
                // array.
                it > 0 && R.array.len_orientation.toStringArray().size >= it
            }?.let {
                view.updateOrientations(R.array.len_orientation.toStringArray()[it - 1])
            } ?: kotlin.run {
                view.updateOrientations("")
            }
            cameraDetailInfo.direction?.takeIf {
                // Same one-based bounds rule, against the access direction array.
                it > 0 && R.array.access_direction.toStringArray().size >= it
            }?.let {
                view.updateDirection(R.array.access_direction.toStringArray()[it - 1])
            } ?: kotlin.run {
                view.updateDirection("")
            }
            // Only the first contact is spelled out; with three contacts the text becomes "name |
            // contact ...等(共 3 人)", and null or empty contacts yield an empty string.
            val stringBuffer = StringBuffer()
            cameraDetailInfo.contacts?.let { contacts ->
                if (contacts.isNotEmpty()) {
                    val deviceContactBean = cameraDetailInfo.contacts[0]
                    stringBuffer.append(deviceContactBean.name)
                    stringBuffer.append(" | ")
                    stringBuffer.append(deviceContactBean.contact)
                    if (cameraDetailInfo.contacts.size > 1) {
                        stringBuffer.append(" ...等(共 ${cameraDetailInfo.contacts.size}")
                        stringBuffer.append(" 人)")
                    }
                }
            }
            view.updateContact(stringBuffer.toString())
        }
    }


    /**
     * Passes the current name and serial number to the rename screen.
     */
    fun doModifyName() {
        if (isAttachedView && this::cameraDetailInfo.isInitialized) {
            val intent = Intent(mActivity, DeployModifyNameActivity::class.java)
            intent.putExtra("extra_device_name", cameraDetailInfo.name)
            intent.putExtra("extra_device_sn", deviceSN)
            startAC(mActivity, intent)
        }
    }

    /**
     * The previous place is sent as the first space's spaceIds only, and left out when the device
     * has no spaces.
     */
    fun doModifyPlace() {
        if (isAttachedView && this::cameraDetailInfo.isInitialized) {
            val bundle = Intent(mActivity, DeviceSettingSpaceActivity::class.java)
            bundle.putExtra("extra_device_sn", deviceSN)
            bundle.putExtra("extra_device_id", cameraDetailInfo.deviceId)
            if (!cameraDetailInfo.spaces.isNullOrEmpty()) {
                bundle.putExtra("extra_device_place_old", cameraDetailInfo.spaces[0].spaceIds)
            }
            startAC(mActivity, bundle)
        }
    }

    fun doModifyContact() {
        // Returns before the attachment check, unlike its siblings, which test both in one
        // condition; the outcome is the same.
        if (!this::cameraDetailInfo.isInitialized) return
        if (isAttachedView) {
            val bundle = Bundle()
            // Tags the contacts screen with its origin; the serial number here comes from the
            // fetched detail rather than deviceSN.
            bundle.putSerializable("extra_origin_path", DeployInfoOrigin.CameraDetail)
            bundle.putSerializable("extra_device_sn", cameraDetailInfo.sn)
            if (!cameraDetailInfo.contacts.isNullOrEmpty()) {
                bundle.putSerializable("extra_deploy_contact_list", cameraDetailInfo.contacts)
            }
            // Opened by route string through the base presenter rather than by class reference.
            startActivity("/linsDeploy/lins_deploy/ui/activity/DeviceContactsActivity", bundle, mActivity)
        }
    }

    fun doModifyTags() {
        if (isAttachedView && this::cameraDetailInfo.isInitialized) {
            val bundle = Bundle()
            // Each route-launched editor here gets false for extra_modify_local.
            bundle.putBoolean("extra_modify_local", false)
            bundle.putString("extra_device_sn", deviceSN)
            bundle.putSerializable("extra_tags", cameraDetailInfo.tags)
            startActivity("/linsDeploy/lins_deploy/ui/activity/DeployTagAddActivity", bundle, mActivity)
        }
    }

    fun doModifyPosition() {
        if (isAttachedView && this::cameraDetailInfo.isInitialized) {
            val devicePermissionHelper = DevicePermissionHelper(mActivity)
            // Both coarse and fine location are requested; the map screen opens only from the
            // callback passed to requestPermissions, carrying the current coordinates and address.
            devicePermissionHelper.requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), {
                val intent = Intent(mActivity, DeployMapActivity::class.java)
                val mapInfoModel = MapInfoModel()
                mapInfoModel.sn = deviceSN
                mapInfoModel.lngLat = cameraDetailInfo.lnglat
                mapInfoModel.location = cameraDetailInfo.address
                intent.putExtra("extra_map_modify", mapInfoModel)
                startAC(mActivity, intent)
            })


        }
    }

    fun doModifyAccessDirection() {
        if (isAttachedView && this::cameraDetailInfo.isInitialized) {
            val bundle = Bundle()
            bundle.putBoolean("extra_modify_local", false)
            bundle.putString("extra_device_sn", deviceSN)
            // The current selection goes over as its one-based value, or -1 when unset; request
            // code 4098 keeps this result apart from install method (4096) and lens orientation
            // (4097).
            bundle.putInt("extra_camera_deploy_config_select_position", cameraDetailInfo.direction
                    ?: -1)
            bundle.putString("extra_camera_deploy_config_type", "extra_camera_deploy_config_type_access_direction")
            startActivityForResult("/linsDeploy/lins_deploy/ui/activity/CameraDeployConfigSelectActivity", bundle, mActivity, 4098)
        }
    }

    fun doModifyInstallMethod() {
        if (isAttachedView && this::cameraDetailInfo.isInitialized) {
            val bundle = Bundle()
            bundle.putBoolean("extra_modify_local", false)
            bundle.putString("extra_device_sn", deviceSN)
            bundle.putInt("extra_camera_deploy_config_select_position", cameraDetailInfo.installationMode
                    ?: -1)
            bundle.putString("extra_camera_deploy_config_type", "extra_camera_deploy_config_type_install_method")
            // Same selection screen, with the install method type and request code 4096.
            startActivityForResult("/linsDeploy/lins_deploy/ui/activity/CameraDeployConfigSelectActivity", bundle, mActivity, 4096)
        }
    }

    fun doModifyLenOrientation() {
        if (isAttachedView && this::cameraDetailInfo.isInitialized) {
            val bundle = Bundle()
            bundle.putBoolean("extra_modify_local", false)
            bundle.putString("extra_device_sn", deviceSN)
            bundle.putInt("extra_camera_deploy_config_select_position", cameraDetailInfo.orientations
                    ?: -1)
            bundle.putString("extra_camera_deploy_config_type", "extra_camera_deploy_config_type_len_orientation")
            // Same selection screen, with the lens orientation type and request code 4097.
            startActivityForResult("/linsDeploy/lins_deploy/ui/activity/CameraDeployConfigSelectActivity", bundle, mActivity, 4097)
        }
    }
}
