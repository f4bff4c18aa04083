/*
 * Lets the user edit a device's deployment photos: a fixed set of named photo slots plus up to
 * three extra photos, which are then uploaded and submitted as URLs. initData reads the
 * DeployPicInfoBean from the launching bundle, wires an UploadImageUtils whose completion feeds
 * doSubmit, and calls initView, which builds the slots, prefills them from existing URLs and
 * records a path snapshot in srcTag. Slot photos come back under request code 256 and extra photos
 * under 258, both through handleActivityResult, and every change re-evaluates checkBtnEnable
 * against that snapshot. doSave tags each photo with its slot type or other_N and uploads them;
 * doSubmit maps the upload results back by the same tags and sends them to the server. initData
 * must run before any other method, because the lateinit fields are set there.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.imagepicker.ImagePicker
import com.midarel.common.imagepicker.ui.ImageGridActivity
import com.midarel.common.model.EventData
import com.midarel.common.model.ImageItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.DeployInfoOrigin
import com.midarel.common.server.bean.DeployPicInfo
import com.midarel.common.server.bean.UploadResult
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.SelectDialog
import com.midarel.common.widgets.dialog.DeployPicExampleDialogUtils
import com.midarel.common.widgets.uploadPhotoUtil.UploadImageUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.model.DeployPicInfoBean
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.IModifyDeployPicsActivityView
import com.yanzhenjie.permission.runtime.Permission
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Also implements the example-photo dialog listener, so the dialog's take-photo button calls back
 * into onTakePhotoClick with the slot index.
 */
class ModifyDeployPicsActivityPresenter : BasePresenter<IModifyDeployPicsActivityView>(), DeployPicExampleDialogUtils.DeployPicExampleClickListener {

    /**
     * Set only when the bundle extra has this type; otherwise the first read in initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deployPicInfoBean: DeployPicInfoBean
    private lateinit var mActivity: AppCompatActivity
    /**
     * The slot index that a single-photo capture (request 256) will fill; it is stored only after
     * permission is granted, and handleActivityResult skips the result when it is -1.
     */
    private var mAddPicIndex = 0 // 当前正在添加图片的 index
    private var uploadImageUtils: UploadImageUtils? = null
    /**
     * The slot definitions; checkBtnEnable reads isRequired and photoItem from these objects.
     */
    private val deployPicInfos = ArrayList<DeployPicInfo>()
    /**
     * Holds the extra photos loaded from the bean; doSubmit declares a local list of the same name
     * for the uploaded URLs.
     */
    private val otherPicList = ArrayList<ImageItem>()
    /**
     * Fingerprint of all photo paths at load time, used to detect whether anything changed.
     */
    private var srcTag: String = ""
    /**
     * The picker limit is this minus the current extra count, so with 1 extra photo already shown
     * the picker allows 2 more.
     */
    val maxImgCount = 3  // 其他照片最多 3 张

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        val bundleExtra = getBundleValue(mActivity, "extra_deploy_picInfo_bean")
        if (bundleExtra is DeployPicInfoBean) {
            deployPicInfoBean = bundleExtra
        }
        // The upload result map is keyed by each item's tag, so onComplete passes it straight to
        // doSubmit, which also dismisses the progress dialog.
        uploadImageUtils = UploadImageUtils(mActivity, object : UploadImageUtils.UpLoadPhotoListener {
            override fun onStart() {
            }

            override fun onProgress(content: String?, percent: Double) {
            }

            override fun onComplete(resultMap: Map<String, UploadResult>) {
                doSubmit(resultMap)
            }

            override fun onError(errMsg: String?) {
                // The upload can end after the view is detached, so the view is touched only while
                // attached.
                if (isAttachedView) {
                    view.dismissProgressDialog()
                    view.toastShort(errMsg)
                }
            }

        })
        initView()
    }

    private fun initView() {
        // A slot configuration saved for this category takes precedence; a null category or no
        // saved config falls back to the defaults below.
        val configDeviceDeployPic = deployPicInfoBean.category?.let { PreferenceManager.getConfigDeviceDeployPic(it) }
        if (configDeviceDeployPic != null) {
            deployPicInfos.addAll(configDeviceDeployPic)
        } else {
            // Camera origins get two required slots (device, environment); every other origin adds
            // an optional shop slot as a third.
            when (deployPicInfoBean.originPath) {
                DeployInfoOrigin.DeployCamera, DeployInfoOrigin.CameraDetail -> {
                    //设备照片
                    val deployPicInfo1 = DeployPicInfo()
                    deployPicInfo1.type = "deviceImg"
                    deployPicInfo1.title = mActivity!!.getString(R.string.deploy_pic_device_pic)
                    deployPicInfo1.isRequired = true
                    deployPicInfo1.description = mActivity!!.getString(R.string.deploy_pic_look_device_look_sn)
                    //安装环境
                    val deployPicInfo2 = DeployPicInfo()
                    deployPicInfo2.type = "envImg"
                    deployPicInfo2.isRequired = true
                    deployPicInfo2.title = mActivity!!.getString(R.string.deploy_pic_installation_site)
                    deployPicInfo2.description = mActivity!!.getString(R.string.deploy_pic_look_installation_environmental)

                    deployPicInfos.add(deployPicInfo1)
                    deployPicInfos.add(deployPicInfo2)
                }
                else -> {
                    val deployPicInfo1 = DeployPicInfo()
                    deployPicInfo1.type = "deviceImg"
                    deployPicInfo1.title = mActivity!!.getString(R.string.deploy_pic_device_pic)
                    deployPicInfo1.isRequired = true
                    deployPicInfo1.description = mActivity!!.getString(R.string.deploy_pic_device_pic_tip)
                    //安装环境
                    val deployPicInfo2 = DeployPicInfo()
                    deployPicInfo2.type = "envImg"
                    deployPicInfo2.isRequired = true
                    deployPicInfo2.title = mActivity!!.getString(R.string.deploy_pic_installation_site)
                    deployPicInfo2.description = mActivity!!.getString(R.string.deploy_pic_look_installation_environmental)
                    //商店照片
                    val deployPicInfo3 = DeployPicInfo()
                    deployPicInfo3.type = "shopImg"
                    deployPicInfo3.title = mActivity!!.getString(R.string.deploy_pic_shop_pic)
                    deployPicInfo3.description = mActivity!!.getString(R.string.if_it_is_a_store_please_upload)
                    deployPicInfo3.isRequired = false  // 非必上传

                    deployPicInfos.add(deployPicInfo1)
                    deployPicInfos.add(deployPicInfo2)
                    deployPicInfos.add(deployPicInfo3)
                }
            }
        }
        // Prefills each slot whose type key exists in requestMap, e.g. requestMap["envImg"]
        // holding a URL becomes that slot's photo, marked fromUrl.
        for (deployPicInfo in deployPicInfos) {
            val photo = deployPicInfoBean.requestMap[deployPicInfo.type]
            if (photo != null) {
                val imageItem = ImageItem()
                imageItem.fromUrl = true
                imageItem.path = photo
                deployPicInfo.photoItem = imageItem
            }
        }
        for (path in deployPicInfoBean.otherList) {
            val imageItem = ImageItem()
            imageItem.fromUrl = true
            imageItem.path = path
            otherPicList.add(imageItem)
        }
        view.updatePicList(deployPicInfos)
        view.updateOtherPic(otherPicList)

        // Computed after the view is updated, because getSrcTag reads the photos back from the
        // view.
        srcTag = getSrcTag()
    }

    override fun onDestroy() {
        uploadImageUtils?.onDestroy()
    }

    /**
     * Concatenates slot photo paths in slot order, then extra photo paths; empty slots add
     * nothing, so slots "a", empty and extra "c" give "ac".
     */
    fun getSrcTag(): String {
        val stringBuffer = StringBuffer()
        val data = view.getDeployPicData()
        for (i in data.indices) {
            val deployPicInfo = data[i]
            deployPicInfo.photoItem?.path?.let{
                stringBuffer.append(it)
            }
        }
        val deployOtherPicData = view.getDeployOtherPicData()
        for (i in deployOtherPicData.indices) {
            val photo = deployOtherPicData[i]
            photo.path?.let{
                stringBuffer.append(it)
            }
        }
        return stringBuffer.toString()
    }

    // 照片有变化，并且所有必传照片都已添加，才能激活可点击
    fun checkBtnEnable(): Boolean {
        if (srcTag == getSrcTag()) { // 照片没有变化
            return false
        }
        // Even with changes, every required slot must hold a photo; optional slots such as the
        // shop slot may stay empty.
        for (deployPicInfo in deployPicInfos) {
            if (deployPicInfo.isRequired && deployPicInfo.photoItem == null) { // 如果 图片为空
                return false
            }
        }
        return true
    }

    /**
     * Shows the example dialog at most once a day per category and slot title: the saved value
     * under that key is compared with today's yymmdd string.
     */
    fun doPicAdd(index: Int) {
        val deployPics = view.getDeployPicItem(index)
        val pref = String.format(Locale.ROOT, "%s%s", deployPicInfoBean.category, deployPics.title)
        val exampleTimestamp = PreferenceManager.getDeployExamplePicTimestamp(pref)
        val time = DateUtil.getStrTime_yymmdd(System.currentTimeMillis())
        if (time == exampleTimestamp) { // 今天已经看过示例照片，直接拍照
            // Camera and storage permissions are requested first; the slot index and camera launch
            // happen only in the granted callback.
            DevicePermissionHelper(mActivity).requestPermissions(arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
            ) {
                mAddPicIndex = index
                val intent = Intent(mActivity, ImageGridActivity::class.java)
                intent.putExtra("TAKE", true)
                mActivity!!.startActivityForResult(intent, 256)
            }
        } else {//弹出示例照片dialog
            // The dialog's take-photo click arrives in onTakePhotoClick with this same index.
            view.showDeployPicExampleDialog(deployPics, index)
        }
    }

    fun doPicDelete(index: Int) {
        if (isAttachedView) {
            // Clearing the slot can leave a required slot empty, so the button state is recomputed
            // right away.
            view.updateIndexData(null, index)
            view.setBtnEnableState(checkBtnEnable())
        }
    }

    /**
     * Previews one slot's photo on its own in the preview screen, with download turned off.
     */
    fun doPreviewPic(index: Int) {
        val deployPics = view.getDeployPicData()
        val imageItems = ArrayList<ImageItem?>()
        // The preview list holds only this slot's photo, so the position passed is 0.
        imageItems.add(deployPics[index].photoItem)
        val intent = Intent(mActivity, PhotoPreviewActivity::class.java)
        intent.putExtra("extra_image_list", imageItems)
        intent.putExtra("extra_image_position", 0)
        intent.putExtra("extra_image_download_enabled", false)
        startAC(mActivity!!, intent)
    }

    // ----------------- 其他照片片段的几个处理方法 ---------------------------------------------------------------------------------开始↓
    fun doMultPicAdd() {
        val operations = ArrayList<String>()
        val takePhoto = mActivity!!.getString(com.midarel.common.R.string.take_photo)
        operations.add(takePhoto)
        val album = mActivity!!.getString(com.midarel.common.R.string.album)
        operations.add(album)

        val selectDialog = SelectDialog(mActivity!!, R.style.transparentFrameWindowStyle,
                object : SelectDialog.SelectDialogListener {
                    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // Read at click time, so the limit reflects the photos shown when the user
                        // picks an option.
                        val deployPicData = this@ModifyDeployPicsActivityPresenter.view.getDeployOtherPicData() as ArrayList<ImageItem>
                        when (position) {
                            0 -> { // 直接调起相机
                                DevicePermissionHelper(mActivity).requestPermissions(arrayOf(android.Manifest.permission.CAMERA,
                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    val imagePicker: ImagePicker = ImagePicker.getInstance()
                                    // With 2 extra photos present the limit is 3 - 2 = 1.
                                    imagePicker.selectLimit = maxImgCount - deployPicData.size
                                    val intent = Intent(mActivity, ImageGridActivity::class.java)
                                    intent.putExtra("TAKE", true)// 开启直接调用相机功能
                                    mActivity!!.startActivityForResult(intent,
                                            258)
                                }
                            }
                            1 -> { //进入内部选择操作
                                DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE) {
                                    val imagePicker: ImagePicker = ImagePicker.getInstance()
                                    imagePicker.selectLimit = maxImgCount - deployPicData.size
                                    val intent = Intent(mActivity, ImageGridActivity::class.java)
                                    intent.putExtra("IMAGES", ArrayList<ImageItem>())
                                    mActivity!!.startActivityForResult(intent,
                                            258)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }, operations, com.midarel.lingsi.R.string.camera_photo_video.toStringValue())
        // The dialog is shown only while the activity is not finishing, since showing a dialog on
        // a finishing activity can fail.
        if (!mActivity!!.isFinishing) {
            selectDialog.show()
        }
    }

    /**
     * @param position 删除图片的 index
     */
    fun doMultPicDelete(position: Int, deployOtherPicData: ArrayList<ImageItem>) {
        // Removes the item from the passed list in place, then hands the view a fresh copy and
        // rechecks the button.
        if (isAttachedView && position <= deployOtherPicData.size - 1) {
            val photos = ArrayList<ImageItem>()
            deployOtherPicData.removeAt(position)
            photos.addAll(deployOtherPicData)
            view.updateOtherPic(photos)
            view.setBtnEnableState(checkBtnEnable())
        }
    }


    /**
     * Previews all extra photos starting at the tapped position.
     */
    fun doMultPicPreview(position: Int, deployOtherPicData: ArrayList<ImageItem>) {
        val intent = Intent(mActivity, PhotoPreviewActivity::class.java)
        intent.putExtra("extra_image_list", deployOtherPicData)
        intent.putExtra("extra_image_position", position)
        intent.putExtra("extra_image_download_enabled", false)
        startAC(mActivity!!, intent)
    }

    /**
     * Only RESULT_CODE_ITEMS is handled; for 256 the first returned image replaces the remembered
     * slot, for 258 all returned images are appended after the current extras.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            ImagePicker.RESULT_CODE_ITEMS -> {
                if (data != null && requestCode == 256) {
                    val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                    if (images != null && images.size > 0) {
                        if (mAddPicIndex == -1) {
                            return
                        }
                        if (isAttachedView) {
                            view.updateIndexData(images[0], mAddPicIndex)
                            view.setBtnEnableState(checkBtnEnable())
                        }
                    }
                }
                if (data != null && requestCode == 258) {
                    val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                    if (images != null && images.size > 0) {
                        if (isAttachedView) {
                            // Current extras are copied first and the new images added after them,
                            // so existing order is kept.
                            val deployOtherPicData = view.getDeployOtherPicData() as ArrayList<ImageItem>
                            val photos = ArrayList<ImageItem>()
                            photos.addAll(deployOtherPicData)
                            photos.addAll(images)
                            view.updateOtherPic(photos)
                            view.setBtnEnableState(checkBtnEnable())
                        }
                    }
                }
            }
        }
    }

    // ----------------- 其他照片片段的几个处理方法 ---------------------------------------------------------------------------------结束↑

    // 在看到示例照片之后的点击事件 开始拍摄；
    override fun onTakePhotoClick(pref: String?, index: Int) {
        // Same permission gate as doPicAdd; once granted, the dialog is closed, the day mark is
        // saved and the camera opens.
        DevicePermissionHelper(mActivity).requestPermissions(arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {


            view.dismissDeployPicExampleDialog()
            pref?.let {
                // Builds the key from category and pref, matching the key shape doPicAdd reads in
                // its daily check.
                val pref = String.format(Locale.ROOT, "%s%s",
                        deployPicInfoBean.category,
                        pref,
                        DateUtil.getStrTime_yymmdd(System.currentTimeMillis()))
                PreferenceManager.saveDeployExamplePicTimestamp(pref)
            }
            // Set here too, since this path opens the camera without going through doPicAdd.
            mAddPicIndex = index
            val intent = Intent(mActivity, ImageGridActivity::class.java)
            intent.putExtra("TAKE", true)
            mActivity!!.startActivityForResult(intent, 256)
        }

    }


    /**
     * Tags each slot photo with its slot type (deviceImg, envImg…) and each extra with other_0,
     * other_1… by position, so doSubmit can find their upload results by the same keys.
     */
    fun doSave() {
        if (isAttachedView) {
            val tempList = ArrayList<ImageItem>()
            val deployPicData = view.getDeployPicData()
            for (deployPicInfo in deployPicData) {
                // 组装 deployPicInfo 的所有图片
                var photoItem = deployPicInfo.photoItem
                if (photoItem != null) {
                    photoItem.tag = deployPicInfo.type // 此处type为约定好的字段 deviceImg，envImg...
                    photoItem.path = photoItem.path
                    tempList.add(photoItem)
                }
            }
            val deployOtherPicData = view.getDeployOtherPicData()
            for (i in deployOtherPicData.indices) { // 其他图片
                deployOtherPicData[i].let {
                    val s = "other_$i"  // 其他图片逐个配置 other_0, other_1...等
                    it.tag = s
                }
            }
            tempList.addAll(deployOtherPicData)

            view.showProgressDialog()
            // Uploads the tagged items under "deploy"; success reaches doSubmit through
            // onComplete, failure reaches onError.
            uploadImageUtils?.initData(tempList)?.doUpLoadImages("deploy") // 上传照片给服务器
        }
    }

    /**
     * Rebuilds the request from the upload result map: slot URLs keyed by slot type, and extra
     * URLs in index order; missing results or null origins are left out.
     */
    fun doSubmit(resultMap: Map<String, UploadResult?>?) {
        // 开始处理结果
        val requestDeployImageMap = HashMap<String, String>()
        val otherPicList = ArrayList<String>()
        resultMap?.let {
            val deployPicData = view.getDeployPicData()
            for (i in deployPicData.indices) {
                val deployPicInfo = deployPicData[i]
                val uploadResult = resultMap[deployPicInfo.type] //deployPicInfo.type = deviceImg, envImg等
                uploadResult?.let {
                    requestDeployImageMap[deployPicInfo.type] = it.origin
                }
            }
            val deployOtherPicData = view.getDeployOtherPicData()
            // Uses the same other_N keys that doSave assigned, so the order of extras in the
            // submitted list follows their order on screen.
            for (i in deployOtherPicData.indices) {
                val s = "other_$i"
                if (deployOtherPicData.isNotEmpty()) { // 填充  其他图片的 逐个的Url
                    val uploadResult = resultMap[s]
                    uploadResult?.let {
                        it.origin?.let {
                            otherPicList.add(it)
                        }
                    }
                }
            }
        }


        // Sends the device sn with the photo map and the extra URL list; the six other parameters
        // are passed as null.
        RetrofitServiceHelper.getInstance().modifyDeployInfo(
                deployPicInfoBean.sn,
                null,
                null,
                null,
                null,
                null,
                null,
                requestDeployImageMap,
                otherPicList
        ).subscribe(object : CityObserver<HttpResult<Any>>(this) {
            // Success needs non-null data: it then shows a toast, posts a modify-result event
            // carrying the sn, and finishes the activity; null data only closes the progress
            // dialog.
            override fun onCompleted(response: HttpResult<Any>?) {
                view.dismissProgressDialog()
                response?.let {
                    if (it.data != null) {
                        view.toastShort("修改成功")
                        var eventData: EventData = EventData()
                        eventData.code = "event_deploy_info_modify_result"
                        eventData.data = deployPicInfoBean.sn
                        EventBus.getDefault().post(eventData)

                        finishAc(mActivity)
                    }
                }

            }

            // Server or network errors close the progress dialog and show the message, leaving the
            // screen open so the user can retry.
            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.dismissProgressDialog()
                view.toastShort(errorMsg)
            }
        })


    }


}
