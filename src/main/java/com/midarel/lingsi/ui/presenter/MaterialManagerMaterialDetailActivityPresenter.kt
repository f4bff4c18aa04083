/*
 * Loads one material's detail by the id passed to the activity, pushes each field to the view, and
 * opens the photo preview, map and edit screens from the loaded record. initData must run first,
 * because it sets the activity, registers for EventBus events and sends the first request;
 * onDestroy unregisters. The fetched MaterialDetail is kept in detail and shared by fillInfo,
 * previewDetail, doGoLocation and toEditMaterialsDetailActivity. Until a response arrives, those
 * actions use fallbacks or do nothing. An "event_material_modify_success" event reloads the record
 * with a progress dialog.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.internal.LinkedTreeMap
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.EventData
import com.midarel.common.model.ImageItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.MaterialDetail
import com.midarel.common.server.bean.Template
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.fillIntentArguments
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.DeviceDetailMapActivity
import com.midarel.lingsi.ui.activity.MaterialsAddEditDetailActivity
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.IMaterialManagerMaterialDetailActivityView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

class MaterialManagerMaterialDetailActivityPresenter : BasePresenter<IMaterialManagerMaterialDetailActivityView>() {
    private lateinit var mActivity: AppCompatActivity
    /**
     * Holds the last non-null data from a successful response, and stays null until one arrives; a
     * reload that returns no data keeps the previous record.
     */
    private var detail: MaterialDetail? = null
    /**
     * Set only from the "extra_material_id" extra, so the request is sent with this initial value
     * if that extra is absent.
     */
    private var materialId: String = ""
    override fun onDestroy() {
        // Pairs with the register call in initData, so the presenter stops getting events once the
        // screen is gone.
        EventBus.getDefault().unregister(this)
    }

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        EventBus.getDefault().register(this)
        // Only a String extra is taken; any other type leaves materialId unchanged.
        getBundleValue(mActivity, "extra_material_id")?.let {
            if (it is String) {
                materialId = it
            }
        }
        requestData(true)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so requestData can call the view
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventData) {
        // Only the modify-success code reloads; every other code is ignored.
        when (event.code) {
            "event_material_modify_success" -> requestData(true)
            else -> {
            }
        }
    }

    /**
     * Returns without sending anything when no view is attached; isShowDialog only decides whether
     * the dialog opens, and both callbacks dismiss it and end the pull-to-refresh.
     */
    fun requestData(isShowDialog: Boolean) {
        if (!isAttachedView) {
            return
        }
        if (isShowDialog) {
            view!!.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().getMaterialDetailInfo(materialId).compose(applySchedulers())
                .subscribe(object : CityObserver<HttpResult<MaterialDetail?>?>(this) {
                    override fun onCompleted(t: HttpResult<MaterialDetail?>?) {
                        view!!.dismissProgressDialog()
                        view!!.finishFresh()
                        // A null result or null data leaves detail and the displayed fields as
                        // they were.
                        if (t != null) {
                            val model = t.data
                            if (model != null) {
                                detail = model
                                fillInfo()

                            }
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view!!.dismissProgressDialog()
                        view!!.finishFresh()
                        // Network and generic failures get dedicated views; any other code shows
                        // the server's message as a toast.
                        when (errorCode) {
                            CityObserver.ERR_CODE_NET -> view!!.showNetError()
                            CityObserver.ERR_CODE_FAIL -> view!!.showFailError()
                            else -> view!!.toastShort(errorMsg)
                        }
                    }
                })
    }

    /**
     * Copies the loaded record field by field into the view; with no record it does nothing.
     */
    private fun fillInfo() {
        detail?.run {
            view!!.updateMaterialName(name)
            view!!.updateMaterialCode(serialNo)
            view!!.updateMaterialType(materialTypeName)
            view!!.updateMaterialCount(amount)
            // A fresh list is always passed, so the view gets an empty list rather than null when
            // the record has no tags.
            val tagsArray = ArrayList<String>()
            tags?.let {
                tagsArray.addAll(it)
            }
            view!!.updateTags(tagsArray)

            view!!.updatePlace(spaceName)
            view!!.updatePosition(location)
            // Only the value 1 marks an inspection point; 0, any other number or null shows as not
            // checked.
            view!!.updateIsCheck(isInspectionPoint == 1)
            view!!.updateCheckCode(inspectionCardNo)
            view!!.updateImages(image)
            view!!.updateTempInfo(getTempList())
            // The edit control depends on the global permission set, not on the record itself.
            view!!.setEditorVisible(PermissionHelper.getPermission().hasMaterialModify)
        }

    }

    /**
     * Keeps templates that are not of type "videos" and whose value is not blank, in their
     * original order; for [text "a", videos X, text ""] only the first survives.
     */
    private fun getTempList(): ArrayList<Template> {
        val templateList = ArrayList<Template>()
        detail?.run {
            val templates = detail!!.template
            templates?.let { templates ->
                val size = templates.size
                for (i in 0 until size) {
                    val template = templates[i]
                    val isVideos = template.type == "videos"
                    if (!isVideos && checkNotBlank(template.value)) {
                        templateList.add(template)
                    }
                }
            }
        }
        return templateList
    }

    /**
     * Gson turns untyped JSON objects into LinkedTreeMap and arrays into ArrayList, so empty
     * strings, objects and arrays count as blank. Any other non-null value, such as the number 0,
     * counts as filled.
     */
    private fun checkNotBlank(value: Any?): Boolean {
        return when (value) {
            is String -> {
                value.isNotEmpty()
            }
            is LinkedTreeMap<*, *> -> {
                value.isNotEmpty()
            }
            is ArrayList<*> -> {
                value.isNotEmpty()
            }
            else -> {
                value != null
            }
        }
    }

    /**
     * Builds a one-item list from the record's single image field, then opens the preview at index
     * 0 with download and watermark turned on; with no record or no image it only shows a toast.
     */
    fun previewDetail() {
        val imageList: ArrayList<ImageItem?> = ArrayList()
        detail?.run {
            image?.let { url ->
                val item = ImageItem()
                item.path = url
                imageList.add(item)
            }
        }

        if (imageList.isNotEmpty()) {
            val intent = Intent(mActivity, PhotoPreviewActivity::class.java)
            intent.putExtra("extra_image_list", imageList as Serializable)
            intent.putExtra("extra_image_position", 0)
            intent.putExtra("extra_image_download_enabled", true)
            intent.putExtra("extra_image_has_water", true)
            // Falls back to an empty watermark text when no user info or nickname is stored.
            val nickname = PreferenceManager.userInfo?.nickname ?: ""
            intent.putExtra("extra_image_water_text", nickname)
            startAC(mActivity, intent)
        } else {
            view!!.toastShort(mActivity.getString(R.string.no_photos_added))
        }
    }

    fun doGoLocation() {
        if (!isAttachedView) {
            return
        }
        // The map intent is built inside the callback handed to DevicePermissionHelper for the
        // coarse and fine location permissions.
        DevicePermissionHelper(mActivity).requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), {
            var location:String? = null
            var lnglat: List<Double>? =null
            detail?.run {
                location = this.location
                lnglat = this.lnglat
            }
            val intent = Intent(mActivity, DeviceDetailMapActivity::class.java)
            // The location text extra is added only when the record has one.
            location?.let {
                intent.putExtra("extra_device_location", location)
            }
            lnglat?.let {
                intent.putExtra("extra_device_lnglat", it as Serializable)
            } ?: run {
                // Without stored coordinates fall back to the last known position
                val doubles = ArrayList<Double>()
                // With no location client or no last known fix, an empty coordinate list is still
                // sent.
                val baseApplication = mActivity.application as BaseApplication
                val mLocationClient = baseApplication.mLocationClient
                if (mLocationClient != null) {
                    val location1 = mLocationClient.lastKnownLocation
                    if (location1 != null) {
                        // Longitude goes first and latitude second, matching the [lng, lat] order
                        // of the record's lnglat field.
                        doubles.add(location1.longitude)
                        doubles.add(location1.latitude)
                        // Replaces any location text already put above with the address of the
                        // device's last known position.
                        intent.putExtra("extra_device_location", location1.address)
                    }
                }
                intent.putExtra("extra_device_lnglat", doubles as Serializable)
            }
            startAC(mActivity, intent)
        })
    }

    /**
     * Passes the whole loaded record to the add/edit screen; nothing happens before a record has
     * loaded.
     */
    fun toEditMaterialsDetailActivity() {
        detail?.run {
            val intent = Intent(mActivity, MaterialsAddEditDetailActivity::class.java)
            intent.fillIntentArguments("extra_material_detail" to this)
            startAC(mActivity, intent)
        }

    }


}
