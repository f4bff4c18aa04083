/*
 * Drives the screen that completes a device deployment. It chooses the picture slots to fill,
 * shows a map preview of the deploy position, and lets the user attach one picture per slot plus
 * up to three extra pictures, then uploads them and submits the deployment. initData must run
 * first: it registers with EventBus, reads the DeployCheckResultBean from the launch bundle,
 * builds the upload listener and calls initView. Picker results return through
 * handleActivityResult (256 for a slot, 258 for extras), and a changed position arrives as a
 * MapInfoModel event. doSave validates and starts the upload, and the upload's onComplete calls
 * doSubmit, which posts the deployment and opens DeploySuccessActivity on success.
 */
package com.midarel.lins_deploy.ui.presenter

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.imagepicker.ImagePicker
import com.midarel.common.imagepicker.ui.ImageGridActivity
import com.midarel.common.imagepicker.ui.ImagePreviewDelActivity
import com.midarel.common.model.EventData
import com.midarel.common.model.ImageItem
import com.midarel.common.model.MapInfoModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.DeployCheckResultBean
import com.midarel.common.server.bean.DeployInfoOrigin
import com.midarel.common.server.bean.DeployPicInfo
import com.midarel.common.server.bean.DeployResultBean
import com.midarel.common.server.bean.UploadResult
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.MapUtil
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.SelectDialog
import com.midarel.common.widgets.dialog.DeployPicExampleDialogUtils
import com.midarel.common.widgets.uploadPhotoUtil.UploadImageUtils
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.ui.activity.DeploySuccessActivity
import com.midarel.lins_deploy.ui.iview.IDeployPerfectInfoView

import com.yanzhenjie.permission.runtime.Permission

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter for the deploy-info screen; it is also the listener for the example-picture dialog,
 * whose take-photo button lands in onTakePhotoClick.
 */
class DeployPerfectInfoPresenter : BasePresenter<IDeployPerfectInfoView>(),
    DeployPicExampleDialogUtils.DeployPicExampleClickListener {
    /**
     * Slot index that the next single-picture result (request 256) is written into; it is set only
     * after permissions are granted in doPicAdd or onTakePhotoClick.
     */
    private var mAddPicIndex = 0
    /**
     * Assigned only when the bundle value is a DeployCheckResultBean; otherwise the first read in
     * initView throws UninitializedPropertyAccessException, so callers must pass one under
     * "extra_perfect_info".
     */
    private lateinit var deployCheckResultBean: DeployCheckResultBean
    private lateinit var mActivity: AppCompatActivity
    private var uploadImageUtils: UploadImageUtils? = null
    /**
     * activity must be non-null, because the !! throws otherwise; the EventBus registration made
     * here is undone in onDestroy.
     */
    override fun initData(activity: AppCompatActivity?) {
        EventBus.getDefault().register(this)
        mActivity = activity!!
        val bundleValue = getBundleValue(mActivity, "extra_perfect_info")
        if (bundleValue is DeployCheckResultBean) {
            deployCheckResultBean = bundleValue
        }
        uploadImageUtils =
            UploadImageUtils(mActivity, object : UploadImageUtils.UpLoadPhotoListener {

                override fun onProgress(content: String?, percent: Double) {
                }

                // The map is keyed by the tags that doSave put on each image; doSubmit dismisses
                // the progress dialog once the server answers.
                override fun onComplete(resultMap: Map<String, UploadResult>) {
                    doSubmit(resultMap)
                }

                // Closes the progress dialog opened by doSave, so the user can retry the save.
                override fun onError(errMsg: String?) {
                    if (isAttachedView) {
                        view.dismissProgressDialog()
                        view.toastShort(errMsg)
                    }
                }

                override fun onStart() {
                }
            }
            )
        // Must come after the bundle is read, since initView reads deployCheckResultBean straight
        // away.
        initView()
    }

    private fun initView() {
        val originPath = deployCheckResultBean.originPath
        // Deploy flows show the first two buttons and detail screens show only the third; any
        // origin not listed leaves the view unchanged.
        when (originPath) {
            DeployInfoOrigin.DeployCamera -> {
                view.setBtnVisible(true, true, false)
                view.setOtherVisible(true)
            }
            DeployInfoOrigin.DeploySensor -> {
                view.setBtnVisible(true, true, false)
                view.setOtherVisible(true)
            }
            DeployInfoOrigin.CameraDetail -> {
                view.setBtnVisible(false, false, true)
                view.setOtherVisible(true)
            }
            DeployInfoOrigin.SensorDetail -> {
                view.setBtnVisible(false, false, true)
                view.setOtherVisible(true)
            }
            DeployInfoOrigin.DeployLock -> {
                view.setBtnVisible(true, true, false)
                view.setOtherVisible(true)
            }
            else -> {
            }
        }
        // Slots are chosen in priority order: the bean's own picList, then the per-category
        // config, then built-in defaults.
        val data = mutableListOf<DeployPicInfo>()
        val configclazz = deployCheckResultBean.category?.let {
            PreferenceManager.getConfigDeviceDeployPic(it)
        }
        if (!deployCheckResultBean.picList.isNullOrEmpty()) {
            data.addAll(deployCheckResultBean.picList)
        } else {
            if (!configclazz.isNullOrEmpty()) {
                // Config slots are emptied so every slot starts with no photo and required ones
                // must be shot again.
                configclazz.forEach {
                    it.photoItem = null
                }
                data.addAll(configclazz)
            } else {
                // Camera origins get two required slots (device, site); every other origin also
                // gets an optional shop slot. For example, DeploySensor with no picList and no
                // config gives three slots, and doSave insists only on the first two.
                when (originPath) {
                    DeployInfoOrigin.DeployCamera, DeployInfoOrigin.CameraDetail -> {
                        val picInfo = DeployPicInfo()

                        picInfo.type = "deviceImg"
                        picInfo.title = mActivity.getString(R.string.deploy_pic_device_pic)
                        picInfo.isRequired = true
                        picInfo.description =
                            mActivity.getString(R.string.deploy_pic_look_device_look_sn)

                        val envPicInfo = DeployPicInfo()
                        envPicInfo.type = "envImg"
                        envPicInfo.isRequired = true
                        envPicInfo.title = mActivity.getString(R.string.deploy_pic_installation_site)
                        envPicInfo.description =
                            mActivity.getString(R.string.deploy_pic_look_installation_environmental)
                        data.add(picInfo)
                        data.add(envPicInfo)
                    }
                    else -> {
                        val picDeviceInfo = DeployPicInfo()
                        picDeviceInfo.type = "deviceImg"
                        picDeviceInfo.title = mActivity.getString(R.string.deploy_pic_device_pic)
                        picDeviceInfo.isRequired = true
                        picDeviceInfo.description =
                            mActivity.getString(R.string.deploy_pic_device_pic_tip)
                        val picEnvInfo = DeployPicInfo()
                        picEnvInfo.type = "envImg"
                        picEnvInfo.isRequired = true
                        picEnvInfo.title = mActivity.getString(R.string.deploy_pic_installation_site)
                        picEnvInfo.description =
                            mActivity.getString(R.string.deploy_pic_look_installation_environmental)
                        val shopinfo = DeployPicInfo()
                        shopinfo.type = "shopImg"
                        shopinfo.title = mActivity.getString(R.string.deploy_pic_shop_pic)
                        shopinfo.description =
                            mActivity.getString(R.string.if_it_is_a_store_please_upload)
                        shopinfo.isRequired = false
                        data.add(picDeviceInfo)
                        data.add(picEnvInfo)
                        data.add(shopinfo)
                    }
                }
            }
        }
        view.updatePicList(data)
        view.updateOtherPic(deployCheckResultBean.otherPicList)
        // Shows a known address at once; loadMapView shows it again after it may have filled it
        // from the last device location.
        deployCheckResultBean.location?.let { view.updateDeployPosition(it) }
        loadMapView()
    }

    private fun loadMapView() {
        if (isAttachedView) {
            // Example: a 1080 px screen at density 3 loses 96 px, so width is 984 and height is
            // 984*168/343 = 481 after integer division.
            val width = ScreenUtils.getScreenWidth(mActivity) - DpUtils.dp2px(mActivity, 32)
            // map preview keeps a 343:168 aspect ratio
            val height = width * 168 / 343
            // If there is neither a stored pair nor a last known location, the map image is
            // requested for 0.0, 0.0.
            var lng = 0.0
            var lat = 0.0
            // A stored pair is read as [longitude, latitude], the same order the fallback appends
            // in.
            if (deployCheckResultBean.lnglat.isNullOrEmpty() || deployCheckResultBean.lnglat.size != 2) {
                // no stored position yet: fall back to the last known device location
                val application = mActivity.application as BaseApplication
                if (application.mLocationClient != null && application.mLocationClient!!.lastKnownLocation != null) {
                    val lastKnownLocation = application.mLocationClient!!.lastKnownLocation
                    lng = lastKnownLocation.longitude
                    lat = lastKnownLocation.latitude
                    // Writing the fallback into the bean lets doSave's position check pass and
                    // lets doModifyPosition hand it to the map screen.
                    deployCheckResultBean.lnglat.add(lng)
                    deployCheckResultBean.lnglat.add(lat)
                    deployCheckResultBean.location = lastKnownLocation.address
                }
            } else {
                lng = deployCheckResultBean.lnglat[0]
                lat = deployCheckResultBean.lnglat[1]
            }
            val mapInfoBitmap = MapUtil.getMapImage(lng, lat, width, height, MapUtil.normalImageUrl)
            view.updateDeployPositionImage(mapInfoBitmap)
            view.updateDeployPosition(deployCheckResultBean.location)

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(mapInfoModel: MapInfoModel) {
        // Only a result for this bean's sn is accepted; an empty sn is ignored, so map results for
        // other devices do not move this one.
        if (!TextUtils.isEmpty(mapInfoModel.sn) && TextUtils.equals(mapInfoModel.sn, deployCheckResultBean.sn)) {
            deployCheckResultBean.lnglat = mapInfoModel.lngLat as ArrayList<Double>
            deployCheckResultBean.location = mapInfoModel.location
            loadMapView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        // The deploy-finish event closes this screen; the alarm-images event is received but does
        // nothing here.
        when (eventData.code) {
            "event_data_alarm_pop_images" -> {
            }
            "event_data_deploy_finish_tag" -> {
                finishAc(mActivity)
            }
        }
    }

    /**
     * Pairs with the registration in initData and releases the upload helper.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        uploadImageUtils?.onDestroy()

    }

    fun doPicAdd(position: Int) {
        val deployPicItem = view.getDeployPicItem(position)
        // The key joins category and slot title, e.g. "smoke" and "Device" give "smokeDevice";
        // onTakePhotoClick saves under the same key.
        val key = java.lang.String.format(
            Locale.ROOT,
            "%s%s",
            deployCheckResultBean.category,
            deployPicItem.title
        )
        val deployExamplePicTimestamp = PreferenceManager.getDeployExamplePicTimestamp(key)
        // the example dialog is only shown once per day for each picture type
        if (com.midarel.common.utils.DateUtil.getStrTime_yymmdd(System.currentTimeMillis())
                .equals(deployExamplePicTimestamp)
        ) {
            // The stored stamp already equals today's date, so the example dialog is skipped and
            // the camera opens straight away.
            val devicePermissionHelper = DevicePermissionHelper(mActivity)
            devicePermissionHelper.requestPermissions(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), {
                    mAddPicIndex = position

                    val intent = Intent(mActivity, ImageGridActivity::class.java)
                    intent.putExtra("TAKE", true)
                    mActivity.startActivityForResult(intent, 256)
                })
        } else {
            // The dialog's take-photo button calls onTakePhotoClick with this position, which
            // records today's stamp and then opens the camera.
            view.showDeployPicExampleDialog(deployPicItem, position)
        }
    }

    fun doPicDelete(index: Int) {
        if (isAttachedView) {
            // A null photo empties the slot; doSave then treats a required empty slot as missing.
            view.updateIndexData(null, index)
        }
    }

    fun doPreviewPic(index: Int) {
        val deployActivityIntent = Intent(mActivity, ImagePreviewDelActivity::class.java)
        val imagePaths = arrayListOf<ImageItem>()
        // The single-item list means the selected position is always 0; request 257 has no branch
        // in handleActivityResult.
        imagePaths.add(view.getDeployPicData()[index].photoItem)
        deployActivityIntent.putExtra(
            "extra_image_items",
            imagePaths as Serializable
        )
        deployActivityIntent.putExtra("selected_image_position", 0)
        deployActivityIntent.putExtra("extra_from_items", true)
        deployActivityIntent.putExtra("extra_just_display_pic", true)
        view.startACForResult(deployActivityIntent, 257)
    }

    fun doMultPicAdd() {
        // Order matters: position 0 is the camera and position 1 is the album in onItemClick.
        val mContent: MutableList<String> = ArrayList()
        mContent.add(mActivity.getString(R.string.take_photo))
        mContent.add(mActivity.getString(R.string.album))
        val dialog = SelectDialog(
            mActivity,
            R.style.transparentFrameWindowStyle,
            object : SelectDialog.SelectDialogListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Read at click time, so the limit reflects the extras currently shown.
                    val otherPicData = this@DeployPerfectInfoPresenter.view.getDeployOtherPicData()
                    val deployOtherPicList = otherPicData as ArrayList<ImageItem>
                    when (position) {
                        0 -> {
                            val devicePermissionHelper = DevicePermissionHelper(mActivity)
                            devicePermissionHelper.requestPermissions(
                                arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                ), {
                                    val imagePicker = ImagePicker.getInstance()
                                    // at most three extra pictures in total
                                    imagePicker.selectLimit = 3 - deployOtherPicList.size
                                    val intent = Intent(
                                        mActivity,
                                        ImageGridActivity::class.java
                                    )
                                    intent.putExtra("TAKE", true)
                                    mActivity.startActivityForResult(
                                        intent,
                                        258
                                    )
                                })
                        }
                        1 -> {
                            val devicePermissionHelper = DevicePermissionHelper(mActivity)
                            devicePermissionHelper.requestPermissions(
                                Permission.Group.STORAGE, {
                                    val imagePicker = ImagePicker.getInstance()
                                    // The album limit is fixed at 3 and the current extras are
                                    // passed under "IMAGES", unlike the camera branch, which
                                    // subtracts them.
                                    imagePicker.selectLimit = 3
                                    val intent = Intent(
                                        mActivity,
                                        ImageGridActivity::class.java
                                    )
                                    intent.putExtra(
                                        "IMAGES", deployOtherPicList
                                            as Serializable
                                    )
                                    mActivity.startActivityForResult(
                                        intent,
                                        258
                                    )
                                })
                        }
                        else -> {
                        }
                    }
                }
            }, mContent, R.string.camera_photo_video.toStringValue()
        )
        // No dialog is shown while the activity is finishing, since it could not be attached to a
        // closing window.
        if (!mActivity.isFinishing) {
            dialog.show()
        }
    }

    fun doMultPicDelete(
        index: Int,
        list: ArrayList<ImageItem>
    ) {
        // An out-of-range index is ignored. The item is removed from the caller's list in place,
        // and a copy is handed to the view.
        if (isAttachedView && index <= list.size - 1) {
            val result = mutableListOf<ImageItem>()
            list.removeAt(index)
            result.addAll(list)
            view.updateOtherPic(result)
        }
    }

    fun doMultPicPreview(
        index: Int,
        deployPicData: ArrayList<ImageItem>
    ) {
        val deployActivityIntent = Intent(mActivity, ImagePreviewDelActivity::class.java)
        deployActivityIntent.putExtra(
            "extra_image_items",
            deployPicData as Serializable
        )
        // Unlike doPreviewPic, the whole extras list is passed and the preview opens at the tapped
        // index.
        deployActivityIntent.putExtra("selected_image_position", index)
        deployActivityIntent.putExtra("extra_from_items", true)
        deployActivityIntent.putExtra("extra_just_display_pic", true)
        view.startACForResult(deployActivityIntent, 257)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the image picker's item result code is handled; cancelled or other results leave
        // the slots unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 256) {
                val deployPic =
                    data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                if (deployPic != null && deployPic.size > 0) {
                    // Guards against a slot index of -1 before writing a picture.
                    if (mAddPicIndex == -1) {
                        return
                    }
                    if (isAttachedView) {
                        // Only the first returned picture is used, since a slot holds one photo.
                        view.updateIndexData(deployPic[0], mAddPicIndex)
                    }
                }
            }
            if (data != null && requestCode == 258) {
                val deployMultiPicList =
                    data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                if (!deployMultiPicList.isNullOrEmpty() && isAttachedView) {
                    val otherPicData = view.getDeployOtherPicData()
                    val deployOtherPicList = otherPicData as ArrayList<ImageItem>
                    // New pictures go before the existing extras: shown [a] plus picked [b, c]
                    // gives [b, c, a]. No limit of three is applied here.
                    val result: MutableList<ImageItem> = mutableListOf()
                    result.addAll(deployMultiPicList)
                    result.addAll(deployOtherPicList)
                    view.updateOtherPic(result)
                }
            }
        }
    }

    /**
     * Runs after the user taps take photo in the example dialog, but only once permissions are
     * granted.
     */
    override fun onTakePhotoClick(title: String?, position: Int) {

        val devicePermissionHelper = DevicePermissionHelper(mActivity)
        devicePermissionHelper.requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), {
                if (isAttachedView) {
                    view.dismissDeployPicExampleDialog()
                    if (title != null) {
                        // Produces the same category-plus-title key that doPicAdd reads, so the
                        // dialog is skipped for this slot for the rest of the day.
                        val key = java.lang.String.format(
                            Locale.ROOT,
                            "%s%s",
                            deployCheckResultBean.category,
                            title,
                            com.midarel.common.utils.DateUtil.getStrTime_yymmdd(System.currentTimeMillis())
                        )
                        PreferenceManager.saveDeployExamplePicTimestamp(key)

                    }
                    // Records the slot before launching the camera, so the request-256 result
                    // lands in the right place.
                    mAddPicIndex = position
                    val intent = Intent(mActivity, ImageGridActivity::class.java)
                    intent.putExtra("TAKE", true)
                    mActivity.startActivityForResult(intent, 256)
                }
            })
    }

    /**
     * Opens the map screen with the current sn and position; the edited result comes back as a
     * MapInfoModel event matched by that sn.
     */
    fun doModifyPosition() {
        if (isAttachedView) {
            val bundle = Bundle()
            val mapInfoModel = MapInfoModel()
            mapInfoModel.sn = deployCheckResultBean.sn
            mapInfoModel.lngLat = deployCheckResultBean.lnglat
            mapInfoModel.location = deployCheckResultBean.location

            bundle.putSerializable("extra_map_modify", mapInfoModel)
            bundle.putBoolean("extra_map_modify_action", true)
            startActivity("/app/lingsi/ui/activity/DeployMapActivity", bundle, mActivity)
        }
    }

    fun doSave() {
        if (isAttachedView) {
            val imageItems = mutableListOf<ImageItem>()
            // Slots are checked in order; the first required slot with no photo stops the save
            // with a toast naming its title.
            view.getDeployPicData().forEach {
                if (it.photoItem == null && it.isRequired) {
                    view.toastShort("请拍摄${it.title}照片")
                    return
                }
                if (it.photoItem != null) {
                    // Each slot photo is tagged with its slot type, which doSubmit uses to find
                    // its upload result.
                    it.photoItem.tag = it.type
                    it.photoItem.path = it.photoItem.path
                    imageItems.add(it.photoItem)
                }
            }
            // A position is needed as both an address and coordinates; either one missing stops
            // the save.
            if (deployCheckResultBean.location.isNullOrEmpty() || deployCheckResultBean.lnglat.isNullOrEmpty()) {
                view.toastShort("请选择部署位置")
                return
            }


            val deployMoreImgData = view.getDeployOtherPicData()
            // extra pictures are matched to their upload results by this tag
            for (i in deployMoreImgData.indices) {
                // Example: three extras are tagged other_0, other_1 and other_2; doSubmit rebuilds
                // the same tags by index.
                deployMoreImgData[i].tag = "other_$i"
            }
            imageItems.addAll(deployMoreImgData)
            // The dialog stays up until the upload errors or doSubmit gets a server answer.
            view.showProgressDialog()
            uploadImageUtils?.initData(imageItems)?.doUpLoadImages("deploy")

        }
    }

    /**
     * Builds a slot-type-to-URL map and a list of extra URLs from the upload results. Entries with
     * no result are skipped. A null map still submits, with an empty map and an empty list.
     */
    fun doSubmit(resultMap: Map<String, UploadResult>?) {
        val stringStringHashMap = HashMap<String, String>()
        val otherImages = arrayListOf<String>()
        resultMap?.let { uploadResultMap ->
            view.getDeployPicData().forEach { picInfo ->
                val uploadResult = uploadResultMap[picInfo.type]
                uploadResult?.let {
                    stringStringHashMap[picInfo.type] = it.origin
                }

            }

            // Looking up other_i by index matches doSave's tags only while the extras list shown
            // is unchanged between save and upload completion.
            for (mi in view.getDeployOtherPicData().indices) {
                val other = "other_$mi"
                if (!view.getDeployOtherPicData().isNullOrEmpty()) {
                    val uploadResult = uploadResultMap[other]
                    uploadResult?.origin?.let {
                        otherImages.add(it)
                    }
                }
            }
        }
        deployCheckResultBean.picResultMap = stringStringHashMap
        deployCheckResultBean.otherPicResultList = otherImages
        RetrofitServiceHelper.getInstance().deployDevice(deployCheckResultBean)
            .subscribe(object : CityObserver<HttpResult<DeployResultBean>>(this) {

                // On success it stores the returned sourceId, broadcasts deploy success, opens the
                // success screen with the bean and closes this one. If the response has no data,
                // only the dialog is dismissed.
                override fun onCompleted(t: HttpResult<DeployResultBean>?) {
                    view.dismissProgressDialog()
                    val data = t?.data
                    if (data != null) {
                        deployCheckResultBean.id = data.sourceId
                        val eventData = EventData()
                        eventData.code = "event_data_deploy_success"
                        EventBus.getDefault().post(eventData)
                        val intent = Intent(mActivity, DeploySuccessActivity::class.java)
                        intent.putExtra(
                            "extra_scan_deploy_result_data_bean",
                            deployCheckResultBean as Serializable
                        )
                        startAC(mActivity, intent)
                        finishAc(mActivity)
                    }
                }

                // Lets the user retry: the dialog is closed and the server message is shown.
                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }
            })
    }

}
