/*
 * Presenter for a hidden-danger detail screen. It reads the record id from the activity's bundle,
 * requests the detail and its time line, and passes both to the view. The detail is kept in
 * hiddenDangerDetailInfo, and three getters rebuild template lists from it on each read, splitting
 * "videos" entries from the other non-blank entries. The remaining methods answer user actions: a
 * photo preview, a map screen opened after location permission is requested, and a confirm dialog
 * before dialing. initData must run before any other method, because it sets mActivity and
 * confirmDialogUtils, which those actions use.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.content.Intent
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.internal.LinkedTreeMap
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.model.ImageItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.HiddenDangerDetailInfo
import com.midarel.common.server.bean.HiddenDangerTimeLineItem
import com.midarel.common.server.bean.Template
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.AppUtils
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.DeviceDetailMapActivity
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.IHiddenDangerDetailActivityView
import com.midarel.lingsi.utils.TimeLineAnalyzer

import io.reactivex.Observable

import java.io.Serializable

class HiddenDangerDetailActivityPresenter : BasePresenter<IHiddenDangerDetailActivityView>() {
    private lateinit var mActivity: AppCompatActivity
    private lateinit var confirmDialogUtils: ConfirmDialogUtils
    private var dataID: String = ""
    var hiddenDangerDetailInfo: HiddenDangerDetailInfo? = null

    override fun initData(activity: AppCompatActivity?) {
        // A null activity throws here, so the presenter cannot start without one.
        mActivity = activity!!;
        val dataID = getBundleValue(activity, "extra_hidden_id")
        // If the extra is missing or not a String, dataID keeps its previous value and the
        // requests below still run with it.
        if (dataID is String) {
            this.dataID = dataID
        }

        confirmDialogUtils = ConfirmDialogUtils(mActivity)
        requestData(true)
    }

    fun requestData(showProgressDialog: Boolean) {
        // With no attached view the method returns before any request, so no progress dialog is
        // shown and no refresh is finished.
        if (!isAttachedView) return
        if (showProgressDialog) {
            view.showProgressDialog()
        }
        var hiddenDangerDetailInfo_ =
            RetrofitServiceHelper.getInstance().getHiddenDangerDetailInfo(
                dataID
            )
        var timeLine_ = RetrofitServiceHelper.getInstance().getHiddenDangerTimeLine(
            dataID
        )
        // Captured by the observer below. It is only assigned when the returned list is non-empty,
        // so an empty time line leaves it null and updateTimeLine is skipped.
        var timeLineList: ArrayList<HiddenDangerTimeLineItem>? = null
        // Detail and time line arrive through one merged stream; the view is updated once both have finished
        Observable.merge(hiddenDangerDetailInfo_, timeLine_)
            .compose(applySchedulers())
            .subscribe(object : CityObserver<HttpResult<*>>(this) {
                // Only the progress dialog is closed here. The view gets no new data and no error
                // text from this handler.
                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                }

                // Each result of the merged stream lands here, and the runtime type of its payload
                // picks the target: a HiddenDangerDetailInfo replaces the stored detail, and a
                // ResponseListBase fills the time line list.
                override fun onCompleted(data: HttpResult<*>?) {
                    if (data != null) {
                        data.data?.let {
                            if (it is HiddenDangerDetailInfo) {
                                hiddenDangerDetailInfo = it
                            } else if (it is ResponseListBase<*>) {
                                val timeLineResponse = it as ResponseListBase<HiddenDangerTimeLineItem>
                                var data = timeLineResponse.list

                                if (data != null && data.isNotEmpty()) {
                                    timeLineList = data
                                }

                            }
                        }

                    }

                }

                override fun onTaskEndComplete() {
                    super.onTaskEndComplete()
                    view.dismissProgressDialog()
                    view.finishRefresh()
                    // The template lists are read through the getters, which derive them from the
                    // detail stored just above. A null detail leaves the top info, templates and
                    // videos untouched.
                    hiddenDangerDetailInfo?.let {
                        view.updateTopInfo(it)
                        view.updateCommonTempinfo(tempCommonList)
                        view.updateTempInfo(tempList)
                        view.updateVideoInfo(videoList)

                    }
                    timeLineList?.let {
                        view.updateTimeLine(TimeLineAnalyzer.getHiddenDangerTimeLineAnalyzerData(it))

                    }


                }

            })
    }


    /**
     * Rebuilt on every read. Example: entries (text, ""), (text, "a") and (videos, x) give a list
     * with only the (text, "a") entry.
     */
    val tempCommonList: ArrayList<Template>
        get() {
            val templateList: ArrayList<Template> = arrayListOf()
            hiddenDangerDetailInfo?.commonTemplate?.let {
                templateList.addAll(
                    it.filter { value -> !(value.type == "videos") && value.value.checkNotBlank() }
                )
            }
            return templateList
        }

    /**
     * Null, an empty String, an empty ArrayList or an empty LinkedTreeMap count as blank. Any
     * other type, such as a number, always counts as filled.
     */
    private fun Any?.checkNotBlank(): Boolean {
        return when {
            this == null -> false
            this is String -> this.isNotEmpty()
            this is ArrayList<*> -> this.isNotEmpty()
            this is LinkedTreeMap<*, *> -> this.isNotEmpty()
            else -> true
        }
    }

    val tempList: ArrayList<Template>
        get() {
            val templateList: ArrayList<Template> = arrayListOf()
            hiddenDangerDetailInfo?.template?.let {
                templateList.addAll(
                    it.filter { value -> !(value.type == "videos") && value.value.checkNotBlank() }
                )
            }
            return templateList
        }

    /**
     * commonTemplate videos come first, then template videos. No blank check is applied, so video
     * entries with empty values are kept.
     */
    val videoList: ArrayList<Template>
        get() {
            val templateList: ArrayList<Template> = arrayListOf()
            hiddenDangerDetailInfo?.commonTemplate?.let {
                templateList.addAll(
                    it.filter { value -> value.type == "videos" }
                )
            }
            hiddenDangerDetailInfo?.template?.let {
                templateList.addAll(
                    it.filter { value -> value.type == "videos" }
                )
            }
            return templateList
        }

    /**
     * An empty list shows a toast instead of opening the preview. position is forwarded without a
     * range check.
     */
    fun previewDetail(position: Int, list: ArrayList<ImageItem>) {
        if (list.isNotEmpty()) {
            val intent = Intent(mActivity, PhotoPreviewActivity::class.java)
            intent.putExtra("extra_image_list", list as Serializable)
            intent.putExtra("extra_image_position", position)
            intent.putExtra("extra_image_download_enabled", true)
            startAC(mActivity, intent)
        } else {
            view.toastShort(mActivity.getString(R.string.no_photos_added))
        }

    }

    fun doGoLocation(location: String?, lnglat: ArrayList<Double>?) {
        if (!isAttachedView) return
        // Both location permissions are requested first. The lambda then builds the map intent,
        // adding the location text only when it is non-null.
        DevicePermissionHelper(mActivity).requestPermissions(
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            {
                val targetIntent = Intent(mActivity, DeviceDetailMapActivity::class.java)
                location?.let {
                    targetIntent.putExtra("extra_device_location", location)
                }
                lnglat?.let {
                    targetIntent.putExtra("extra_device_lnglat", lnglat)
                } ?: kotlin.run {
                    // No coordinates given: fall back to the last known position of the device
                    val listBaiDuLnglat = ArrayList<Double>()
                    val mApplication = mActivity.application as BaseApplication
                    // Without a location client or a last known location, an empty coordinate list
                    // is sent, and the location extra is only present if the caller passed one.
                    // Longitude is added before latitude.
                    if (mApplication?.mLocationClient != null &&
                        mApplication.mLocationClient.lastKnownLocation != null
                    ) {
                        listBaiDuLnglat.add(mApplication.mLocationClient.lastKnownLocation.longitude)
                        listBaiDuLnglat.add(mApplication.mLocationClient.lastKnownLocation.latitude)
                        targetIntent.putExtra("extra_device_location", mApplication.mLocationClient.lastKnownLocation.address)
                    }
                    targetIntent.putExtra("extra_device_lnglat", listBaiDuLnglat)

                }

                startAC(mActivity, targetIntent)
            })


    }

    /**
     * An empty phone number does nothing. The single dialog instance is reconfigured on each call,
     * and its listener is set after show().
     */
    fun doCall(phone: String) {
        if (!isAttachedView) return
        if (!TextUtils.isEmpty(phone)) {
            confirmDialogUtils.setLogoImageResource(R.drawable.icon_vector_service_call)
            confirmDialogUtils.setTitleTextSize(24F)
            val cancel = mActivity.getString(R.string.cancel)
            confirmDialogUtils.setCancelText(cancel)
            val call = mActivity.getString(R.string.text_call_now)
            confirmDialogUtils.setConfirmText(call)
            confirmDialogUtils.setTitle(phone)
            confirmDialogUtils.setMessageVisible(false)
            confirmDialogUtils.show()
            confirmDialogUtils.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onConfirmClick() {
                    // The dialog is dismissed before dialing, so it does not stay open behind the
                    // call.
                    confirmDialogUtils.dismiss()
                    AppUtils.diallPhoneNow(phone, mActivity)
                }

                override fun onCancelClick() {
                    confirmDialogUtils.dismiss()
                }

            })
        }
    }


    override fun onDestroy() {

    }
}
