/*
 * Drives a screen that creates or edits one material record. initData picks the mode from the
 * launching intent: add mode fetches a MaterialDetail for a type id from the server, and edit mode
 * reads a serialized MaterialDetail from the intent. dealData then copies the record into the view
 * and builds one field layout per template entry. mMaterialDetail is the shared model that the
 * setters, EventBus handlers and upload callbacks all write into, and submitData sends it to add
 * or update. Results from other screens arrive as EventBus events, so initData must run first
 * because it sets mActivity and registers the subscriptions that onDestroy removes.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.AdapterView

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.base.ImageVideoBean
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.imagepicker.ImagePicker
import com.midarel.common.imagepicker.ui.ImageGridActivity
import com.midarel.common.manger.RxApiManager
import com.midarel.common.model.EventData
import com.midarel.common.model.ImageItem
import com.midarel.common.model.MapInfoModel
import com.midarel.common.model.SpaceModifyResultModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.MaterialDetail
import com.midarel.common.server.bean.Template
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.delFileFromServer
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.notNull
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.SelectDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.DeployMapActivity
import com.midarel.lingsi.ui.activity.DeviceSettingSpaceActivity
import com.midarel.lingsi.ui.activity.MaterialManagerTagSelectActivity
import com.midarel.lingsi.ui.activity.ScanNfcActivity
import com.midarel.lingsi.ui.imainviews.IMaterialsAddEditDetailView
import com.midarel.lingsi.widget.DataChangedListener
import com.midarel.lingsi.widget.DateBetweenLayout
import com.midarel.lingsi.widget.InputLayout
import com.midarel.lingsi.widget.MediaPickLayout
import com.midarel.lingsi.widget.NumberInputLayout
import com.midarel.lingsi.widget.SelectLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import com.yanzhenjie.permission.runtime.Permission

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also serves as the DataChangedListener given to every dynamic field layout, so edits inside
 * those layouts reach onDataChange and refresh the submit state.
 */
class MaterialsAddEditDetailPresenter : BasePresenter<IMaterialsAddEditDetailView>(), DataChangedListener {
    /**
     * Set only in initData; any method that touches it before initData runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: AppCompatActivity
    /**
     * Null until the intent is read or the type fetch completes; the update setters use safe
     * calls, so while it is null they silently do nothing.
     */
    var mMaterialDetail: MaterialDetail? = null
    /**
     * Holds at most one picked image; a new pick replaces it and deletePhoto clears it.
     */
    var mImageVideoBean: ImageVideoBean? = null
    /**
     * Counter behind mRequestCodeNew, starting at 256.
     */
    private var mRequestCode = 256
    private var isEdit = false

    private val mMediaPickLayoutList: ArrayList<MediaPickLayout> = ArrayList()
    /**
     * Reading this has a side effect: it returns the current counter and then increments it, so
     * the first video layout gets 256, the next 257, and so on.
     */
    private val mRequestCodeNew: Int
        get() = mRequestCode++

    override fun onDestroy() {
        // Balances the register call in initData so the bus no longer holds this presenter.
        EventBus.getDefault().unregister(this)
    }

    override fun initData(activity: AppCompatActivity?) {
        // Throws a NullPointerException if no activity is passed.
        mActivity = activity!!
        EventBus.getDefault().register(this)
        val intent = activity.intent
        // With no intent, neither branch runs, mMaterialDetail stays null and nothing is shown.
        if (intent != null) {
            // 新增
            val typeId = intent.getStringExtra("extra_materials_type_id")
            // A type id in the intent selects add mode; without one the screen is treated as
            // editing.
            if (typeId != null) {
                getMaterialsTypeDetail(typeId)
                view.updateMaterialsCheckState(true)
            } else {
                // 编辑
                isEdit = true
                view.updateTitle("修改消防物资")
                // The safe cast gives null when the extra is missing or of another type, and then
                // nothing is displayed.
                mMaterialDetail = intent.getSerializableExtra("extra_material_detail") as? MaterialDetail
                mMaterialDetail?.let {
                    // When newTemplate is present it replaces template, so dealData builds the
                    // fields from newTemplate.
                    it.newTemplate?.let { newTemplate ->
                        mMaterialDetail?.template = newTemplate
                    }
                }
                mMaterialDetail?.let { dealData(it) }
            }
        }
    }

    private fun getMaterialsTypeDetail(id: String) {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().getMaterialTypeDetail(id).subscribe(object : CityObserver<HttpResult<MaterialDetail>>(this) {
            override fun onCompleted(t: HttpResult<MaterialDetail>?) {
                view.dismissProgressDialog()
                t?.data?.let {
                    mMaterialDetail = it
                    // The type id is copied onto the fetched record so the later addMaterial
                    // payload carries it; toLong throws NumberFormatException for a non-numeric
                    // id.
                    mMaterialDetail?.materialTypeId = id.toLong()
                    dealData(it)
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.toastShort(errorMsg)
                view.dismissProgressDialog()
            }
        })
    }

    /**
     * Pushes each present field of the record into the view; the template layouts are all added
     * before onCustomTemplateCompleted is called.
     */
    fun dealData(it: MaterialDetail) {
        it.name.notNull {
            // The name is filled in only when editing; in add mode the name field starts empty.
            if (isEdit) {
                view.setMaterialsName(it)
            }
        }
        it.serialNo.notNull {
            view.setMaterialsNum(it)
        }
        // Zero or a negative amount leaves the count field empty.
        it.amount?.let { amount ->
            if (amount > 0) {
                view.setMaterialsCount(amount.toString())
            }
        }

        it.tags?.let { tags ->
            view.updateMaterialsTags(tags)
        }

        it.spaceName.notNull {
            view.setMaterialsAddress(it!!)
        }

        it.location.notNull {
            view.setMaterialsLocation(it!!)
        }

        // In add mode the device's last known location overrides any location from the fetched
        // record, stored as [longitude, latitude]; if no fix is known, nothing changes.
        if (!isEdit) {
            val mapLocation = BaseApplication.getInstance().mLocationClient.lastKnownLocation
            mapLocation?.apply {
                view.setMaterialsLocation(address)
                mMaterialDetail?.lnglat = arrayListOf(longitude, latitude)
                mMaterialDetail?.location = address
                onDataChange()
            }
        }
        // An image already on the record counts as uploaded, so it is marked COMPLETE straight
        // away.
        it.image.notNull {
            mImageVideoBean = ImageVideoBean(it!!).also { bean ->
                bean.uploadState = ImageVideoBean.UploadState.COMPLETE
            }
            view.updateMaterialsImage(listOf(mImageVideoBean!!))
        }
        // An empty template list hides the divider and adds no fields; otherwise each entry adds
        // one layout.
        if (it.template != null) {
            if (it.template!!.isEmpty()) {
                view.hideDivider()
            }
            for (template in it.template!!) {
                addLayout(template)
            }
        }
        view.onCustomTemplateCompleted()
        // Only the value 1 checks the inspection-point box; any other value unchecks it.
        it.isInspectionPoint?.let {
            view.updateMaterialsCheckState(it.toInt() == 1)
        }
        it.inspectionCardNo.notNull {
            view.updateCheckNum(it)
        }
    }

    private fun addLayout(template: Template) {
        // Unknown types add no layout. selects, multiSelects, locations and dates all use
        // SelectLayout, and inputs and multiInputs both use InputLayout.
        when (template.type) {
            "multiSelects" ->                 //多选
                view.addView(SelectLayout(mActivity, template, this))
            "selects" ->                 //单选
                view.addView(SelectLayout(mActivity, template, this))
            "inputs" ->                 //输入框
                view.addView(InputLayout(mActivity, template, this))
            "numberInputs" ->
                view.addView(NumberInputLayout(mActivity, template, this))
            "multiInputs" ->
                view.addView(InputLayout(mActivity, template, this))
            "locations" ->                 //位置
                view.addView(SelectLayout(mActivity, template, this))
            "videos" -> {
                // Each video field gets its own request code from mRequestCodeNew.
                val mediaPickLayout = MediaPickLayout(mActivity, mRequestCodeNew, template, this)
                mMediaPickLayoutList.add(mediaPickLayout)
                view.addView(mediaPickLayout)
            }
            "dates" ->
                view.addView(SelectLayout(mActivity, template, this))
            "dateBetweens" -> {
                view.addView(DateBetweenLayout(mActivity, template, this))
            }
        }
    }


    /**
     * type is passed as the scan screen's default tab; the scanned number comes back through the
     * "scan_nfc_result_code" event.
     */
    fun toCheckNumAddActivity(type: Int) {
        mActivity?.let {
            val intent = Intent(it, ScanNfcActivity::class.java)
            fillIntentArguments(intent, arrayOf("extra_default_tab" to type))
            startAC(mActivity, intent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        // Events that arrive after the view is detached are dropped, including the onDataChange at
        // the end.
        if (!isAttachedView) return
        when (eventData.code) {
            "event_material_modify_tag" -> {
                eventData.data?.let {
                    // The tag selection screen's list replaces the record's tags and the shown
                    // tags.
                    if (it is List<*>) {
                        mMaterialDetail?.tags = it as List<String>
                        view.updateMaterialsTags(it as List<String>)
                    }
                }
            }
            "scan_nfc_result_code" -> {
                eventData.data?.let {
                    // Only the text before the first "|" is used, so "A12|x" shows "A12"; text
                    // without "|" is used whole.
                    view.updateCheckNum(it.toString().split("|")[0])
                }
            }
            "event_data_deploy_place" -> {
                val spaceModifyResultModel = eventData.data
                if (spaceModifyResultModel is SpaceModifyResultModel) {
                    // The first id is taken as the chosen space and the rest become its parents,
                    // so [5, 3, 1] gives spaceId 5 and parentSpaceIds [3, 1]; removeAt changes the
                    // event's own list.
                    if (!spaceModifyResultModel.spaceIdsList.isNullOrEmpty()) {
                        val spaceId = spaceModifyResultModel.spaceIdsList.removeAt(0)
                        mMaterialDetail?.spaceId = spaceId
                        mMaterialDetail?.parentSpaceIds = spaceModifyResultModel.spaceIdsList
                        mMaterialDetail?.spaceName = spaceModifyResultModel.spaceName
                        view.setMaterialsAddress(spaceModifyResultModel.spaceName)
                    }
                }
            }
        }
        // Runs for every event code, including codes not matched above.
        onDataChange()
    }

    override fun onDataChange() {
        view.updateSubmitState()
    }


    fun toSelectLocationActivity() {
        DevicePermissionHelper(mActivity).requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), {
            val mapInfoModel = MapInfoModel()
            // Tags the request with this presenter's hashCode so the MapInfoModel handler can
            // recognise its own reply.
            mapInfoModel.sn = hashCode().toString()
            // Existing coordinates are passed only when every value is positive, so [0.0, 30.5]
            // opens the map without a preset point.
            if (mMaterialDetail != null && mMaterialDetail?.lnglat != null && mMaterialDetail?.lnglat!!.all { it -> it > 0 }) {
                mapInfoModel.lngLat = mMaterialDetail?.lnglat!!
            }
            if (mMaterialDetail != null && mMaterialDetail?.location != null) {
                mapInfoModel.location = mMaterialDetail?.location
            }
            val intent = Intent(mActivity, DeployMapActivity::class.java)
            fillIntentArguments(intent, arrayOf(
                    "extra_map_modify_action" to true,
                    "extra_map_modify" to mapInfoModel))
            startAC(mActivity, intent)
        })
    }

    /**
     * Without a threadMode, EventBus delivers this on the thread that posted the event.
     */
    @Subscribe
    fun onMessageEvent(mapInfoModel: MapInfoModel) {
        // Replies tagged for another requester are ignored.
        if (mapInfoModel.sn != hashCode().toString() || !isAttachedView) return
        mapInfoModel.location?.let {
            view.setMaterialsLocation(it)
        }
        // Coordinates and address are overwritten even when the reply leaves them null; the view
        // is updated only for a non-null address.
        mMaterialDetail?.lnglat = mapInfoModel.lngLat
        mMaterialDetail?.location = mapInfoModel.location
        onDataChange()
    }

    fun takeFile() {
        // The album picker allows a single image.
        val selectLimit = 1
        val imagePicker = ImagePicker.getInstance()
        imagePicker.selectLimit = selectLimit
        val intent = Intent(mActivity, ImageGridActivity::class.java)
        // Request code 256 is matched by the album branch of handleActivityResult.
        mActivity?.startActivityForResult(intent, 256)
    }

    fun takePhoto() {
        val intent = Intent(mActivity, ImageGridActivity::class.java)
        intent.putExtra("TAKE", true)
        // The "TAKE" extra opens the picker in capture mode; 258 is matched by the camera branch
        // of handleActivityResult.
        mActivity?.startActivityForResult(intent, 258)
    }


    fun deletePhoto(imageVideoBean: ImageVideoBean) {
        // Cancels any upload still running for this path; uploadImage creates its observer with
        // the path as the first argument.
        RxApiManager.getInstance().cancel(imageVideoBean.path)
        // Clears the stored image so a submit right after deleting sends no image.
        mMaterialDetail?.image = null
        mImageVideoBean = null
        val temp = ArrayList<String>()
        temp.add(imageVideoBean.path)
        delFileFromServer(temp)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the picker's result code is handled. Both branches take the first item, show it as
        // UPLOADING and start its upload.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 258) {
                val images = data.getSerializableExtra("extra_result_items") as? ArrayList<ImageItem>
                if (images != null && images.size > 0 && isAttachedView) {
                    val path = images[0].path
                    mImageVideoBean = ImageVideoBean(path!!).also { bean ->
                        bean.uploadState = ImageVideoBean.UploadState.UPLOADING
                    }
                    mImageVideoBean?.let { bean ->
                        view.updateMaterialsImage(listOf(bean))
                        uploadImage(bean)
                    }
                }
            } else if (data != null && requestCode == 256) {
                val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                if (images != null && images.size > 0 && isAttachedView) {
                    val path = images[0].path
                    mImageVideoBean = ImageVideoBean(path!!).also { bean ->
                        bean.uploadState = ImageVideoBean.UploadState.UPLOADING
                    }
                    mImageVideoBean?.let { bean ->
                        view.updateMaterialsImage(listOf(bean))
                        uploadImage(bean)
                    }
                }
            }
        }
    }

    /**
     * Uploads on a new thread and handles the reply on the main thread. The callbacks change
     * whichever bean mImageVideoBean holds at that moment, not the parameter.
     */
    fun uploadImage(imageVideoBean: ImageVideoBean) {
        RetrofitServiceHelper.getInstance().doUploadFile("fileName", File(imageVideoBean.path))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CityObserver<HttpResult<String>>(imageVideoBean.path, this@MaterialsAddEditDetailPresenter) {
                    override fun onCompleted(t: HttpResult<String>?) {
                        // The returned string becomes the record's image value, and only then is
                        // the submit state refreshed.
                        t?.data?.let {
                            mImageVideoBean?.uploadState = ImageVideoBean.UploadState.COMPLETE
                            view.updateMaterialsImage(listOf(mImageVideoBean!!))
                            mMaterialDetail?.image = it
                            onDataChange()
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        // A failed upload is only marked FAIL; nothing here retries it.
                        mImageVideoBean?.uploadState = ImageVideoBean.UploadState.FAIL
                        view.updateMaterialsImage(listOf(mImageVideoBean!!))
                    }
                })
    }

    /**
     * The chosen space comes back through the "event_data_deploy_place" event.
     */
    fun toSelectAddressActivity() {
        val intent = Intent(mActivity, DeviceSettingSpaceActivity::class.java)
        fillIntentArguments(intent, arrayOf("extra_space_modify" to true))
        startAC(mActivity, intent)
    }

    fun toAddTagActivity() {
        val intent = Intent(mActivity, MaterialManagerTagSelectActivity::class.java)
        // Current tags are passed so they can be preselected; the result returns through
        // "event_material_modify_tag".
        fillIntentArguments(intent, arrayOf("extra_src_tags" to mMaterialDetail?.tags))
        startAC(mActivity, intent)
    }

    private fun addMaterial() {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().addMaterial(mMaterialDetail)
                .subscribe(object : CityObserver<HttpResult<MaterialDetail>>(this) {
                    override fun onCompleted(t: HttpResult<MaterialDetail>?) {
                        view.dismissProgressDialog()
                        view.toastShort("物资添加成功")
                        // Posts the success event before closing the screen so that subscribers
                        // can react to the change.
                        EventBus.getDefault().post(EventData("event_material_modify_success"))
                        finishAc(mActivity)
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.toastShort(errorMsg)
                        view.dismissProgressDialog()
                    }
                })
    }

    fun updateMaterialName(name: String) {
        mMaterialDetail?.name = name
    }

    fun updateMaterialCount(count: String) {
        count.notNull {
            // toLong throws NumberFormatException if the text is not a whole number.
            mMaterialDetail?.amount = it.toLong()
        }
    }

    fun updateMaterialNum(num: String) {
        mMaterialDetail?.serialNo = num
    }

    fun updateMaterialCheckNum(checkNum: String) {
        mMaterialDetail?.inspectionCardNo = checkNum
    }

    fun updateMaterialCheckNumState(selected: Boolean) {
        // Stores 1 or 0, the same encoding that dealData reads back.
        mMaterialDetail?.isInspectionPoint = if (selected) 1 else 0
    }

    private fun updateMaterial() {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().updateMaterial(mMaterialDetail?.id, mMaterialDetail)
                .subscribe(object : CityObserver<HttpResult<MaterialDetail>>(this) {
                    override fun onCompleted(t: HttpResult<MaterialDetail>?) {
                        view.dismissProgressDialog()
                        view.toastShort("物资修改成功")
                        EventBus.getDefault().post(EventData("event_material_modify_success"))
                        finishAc(mActivity)
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.toastShort(errorMsg)
                        view.dismissProgressDialog()
                    }
                })
    }

    /**
     * The mode was fixed in initData, so an edit always goes to updateMaterial and never to
     * addMaterial.
     */
    fun submitData() {
        if (isEdit) {
            updateMaterial()
        } else {
            addMaterial()
        }
    }

    fun doPicAdd() {
        val itemsStr = ArrayList<String>()
        itemsStr.add(R.string.take_photo.toStringValue())
        itemsStr.add(R.string.album.toStringValue())
        val selectDialog = SelectDialog(mActivity, R.style.transparentFrameWindowStyle, object : SelectDialog.SelectDialogListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the take-photo entry and 1 the album entry, matching the order of
                // itemsStr; each asks for its permissions before opening the picker.
                when (position) {
                    0 -> {
                        DevicePermissionHelper(mActivity).requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), {
                            takePhoto()
                        })
                    }
                    1 -> {
                        DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE, {
                            takeFile()
                        })
                    }
                }
            }
        }, itemsStr, R.string.camera_photo_video.toStringValue())
        // Skips showing the dialog once the activity is finishing.
        if (!mActivity.isFinishing) {
            selectDialog.show()
        }
    }
}
