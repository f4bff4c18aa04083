/*
 * Loads vehicle-search tags from the server, keeps them in a list, and opens
 * VehicleSearchListActivity with that list plus either a typed search key or a picked photo URI.
 * initData must run first, because it stores the activity that goDetail, getPhoto and handlePhoto
 * need. The tags list is shared state, filled by getTagsInfo and attached to every outgoing
 * intent, so a search started before the response arrives carries an empty or older list.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.qingmei2.rximagepicker.core.RxImagePicker
import com.qingmei2.rximagepicker.entity.Result
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.lingsi.ui.activity.VehicleSearchListActivity
import com.midarel.lingsi.ui.imainviews.IMainVehicleSearchActivityView
import com.yanzhenjie.permission.runtime.Permission

class MainVehicleSearchActivityPresenter : BasePresenter<IMainVehicleSearchActivityView>() {
    /**
     * Cleared and refilled on each successful tag response, and left unchanged after a failed one,
     * since only onCompleted touches it.
     */
    private val tags = ArrayList<String>()
    private lateinit var mActivity: AppCompatActivity
    override fun initData(activity: AppCompatActivity?) {
        // Throws if initData gets null, and every later method relies on mActivity being set here.
        mActivity = activity!!
        getTagsInfo()
    }

    override fun onDestroy() {

    }

    fun getTagsInfo() {
        // With no view attached, neither the progress dialog nor the request is started.
        if (!isAttachedView) {
            return
        }
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().getVehicleSearchTags()
            .subscribe(object : CityObserver<HttpResult<ResponseListBase<String>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<String>>?) {
                    view.dismissProgressDialog()
                    tags.clear()
                    // A null response, null data or null list leaves tags empty, and updateTags is
                    // still called, with the empty list.
                    if (t != null && t.data?.list != null) {
                        tags.addAll(t.data!!.list!!)
                    }
                    view.updateTags(tags)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    // The network and failure codes get dedicated views, and any other code shows
                    // the server message as a toast.
                    when (errorCode) {
                        CityObserver.ERR_CODE_NET -> {
                            view.showNetError()
                        }
                        CityObserver.ERR_CODE_FAIL -> {
                            view.showFailError()
                        }
                        else -> {
                            view.toastShort(errorMsg)
                        }
                    }

                }

            })
    }

    fun goDetail(text: String) {
        val intent = Intent(mActivity, VehicleSearchListActivity::class.java)
        intent.putExtra("extra_search_key", text)
        // ArrayList is Serializable, so the whole tag list travels as one extra.
        intent.putExtra("extra_person_file_tags", tags)
        startAC(mActivity, intent)
    }

    fun getPhoto(position: Int) {
        // Any position other than 0 or 1 does nothing.
        when (position) {
            0 -> {//拍照
                // The picker is opened only inside the lambda handed to requestPermissions, after
                // the camera and both storage permissions are requested.
                DevicePermissionHelper(mActivity).requestPermissions(arrayOf(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE), {
                    RxImagePicker.create().openCamera(mActivity)
                        .subscribe(object : CityObserver<Result>(this) {
                            override fun onCompleted(t: Result?) {
                                // A result without a URI is dropped silently.
                                if (t != null && t.uri != null) {
                                    handlePhoto(t.uri!!)
                                }
                            }

                            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                view.toastShort("\u8c03\u7528\u6444\u50cf\u673a\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5")
                            }
                        })
                })

            }
            1 -> {//相册
                DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE, {
                    RxImagePicker.create().openGallery(mActivity).subscribe(object : CityObserver<Result>(this) {
                        override fun onCompleted(t: Result?) {
                            if (t != null && t.uri != null) {
                                handlePhoto(t.uri!!)
                            }
                        }

                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            view.toastShort("\u6253\u5f00\u56fe\u7247\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
                        }
                    })
                })
            }
        }


    }

    /**
     * Unlike goDetail, no search key is sent, and the photo URI goes as a string extra alongside
     * the tags.
     */
    fun handlePhoto(uri: Uri) {
        val intent = Intent(mActivity, VehicleSearchListActivity::class.java)
        intent.putExtra("extra_person_file_tags", tags)
        intent.putExtra("extra_image_url", uri.toString())
        startAC(mActivity, intent)
    }

}
