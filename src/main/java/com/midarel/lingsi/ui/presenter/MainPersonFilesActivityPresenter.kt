/*
 * Fetches a list of tag strings from the server on init, keeps them in a presenter-owned list and
 * pushes them to the view. It then opens PersonFilesListActivity with either a search text or a
 * camera/gallery image URI, and every launch carries the current tags. initData must run first,
 * because it sets the activity that all later calls use. If the fetch has not finished or has
 * failed, the tags sent are empty or stale.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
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
import com.midarel.lingsi.ui.activity.PersonFilesListActivity
import com.midarel.lingsi.ui.imainviews.IMainPersonFilesActivityView
import com.yanzhenjie.permission.runtime.Permission

class MainPersonFilesActivityPresenter : BasePresenter<IMainPersonFilesActivityView>() {
    /**
     * Set only in initData; goDetail, getPhoto and handlePhoto throw
     * UninitializedPropertyAccessException if called before it.
     */
    private lateinit var mActivity: AppCompatActivity
    /**
     * Shared between the fetch callback and every launch; it is put into each Intent as an extra
     * holding the list at that moment.
     */
    private val tags = ArrayList<String>()
    override fun initData(context: AppCompatActivity?) {
        // A null context fails here with NullPointerException before any request starts.
        mActivity = context!!
        getTagsInfo()
    }

    fun getTagsInfo() {
        // With no view attached, nothing is requested and the tags keep their earlier contents.
        if (isAttachedView) {
            view.showProgressDialog()
            RetrofitServiceHelper.getInstance().queryPersonFilesTags()
                    .subscribe(object : CityObserver<HttpResult<ResponseListBase<String>>>(this) {
                        override fun onCompleted(o: HttpResult<ResponseListBase<String>>?) {
                            view.dismissProgressDialog()
                            // Clearing before adding makes a refetch replace the list rather than
                            // append; a null data or list leaves the view with an empty list.
                            tags.clear()
                            if (o?.data?.list != null) {
                                tags.addAll(o.data.list!!)
                            }
                            view.updateTags(tags)
                        }

                        override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                            // The dialog is dismissed on both success and error, so it never stays
                            // open after a response.
                            view.dismissProgressDialog()
                            // A network error code shows the network error state, a failure code
                            // shows the failure state, and any other code toasts the raw message.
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
    }

    /**
     * The text goes in as the search key alongside the tags; no image extra is set, unlike
     * handlePhoto.
     */
    fun goDetail(text: String) {
        val intent = Intent(mActivity, PersonFilesListActivity::class.java)
        intent.putExtra("extra_search_key", text)
        intent.putExtra("extra_person_file_tags", tags)
        startAC(mActivity, intent)
    }

    /**
     * Type 0 opens the camera after asking for camera and storage permissions, 1 opens the gallery
     * after the storage group; any other value does nothing.
     */
    fun getPhoto(type: Int) {
        when (type) {
            0 -> {
                val dph = DevicePermissionHelper(mActivity)
                dph.requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    RxImagePicker
                            .create()
                            .openCamera(mActivity)
                            .subscribe(object : CityObserver<Result?>(this) {
                                override fun onCompleted(t: Result?) {
                                    // A cancelled pick or a result without a URI is ignored
                                    // without feedback.
                                    t?.uri?.let { handlePhoto(it) }
                                }

                                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                                    // Any picker error shows one fixed toast, whatever the code or
                                    // message.
                                    view.toastShort("调用摄像机失败，请稍后尝试")
                                }
                            })
                }
            }
            1 -> {
                val dph = DevicePermissionHelper(mActivity)
                dph.requestPermissions(Permission.Group.STORAGE) {
                    RxImagePicker
                            .create()
                            .openGallery(mActivity)
                            .subscribe(object : CityObserver<Result?>(this) {
                                override fun onCompleted(t: Result?) {
                                    t?.uri?.let { handlePhoto(it) }
                                }

                                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                                    view.toastShort("打开图片失败，请稍后再试")
                                }

                            })
                }
            }
        }
    }

    /**
     * Launches the same list activity as goDetail, but with the image URI as a string instead of a
     * search key.
     */
    internal fun handlePhoto(uri: Uri) {
        val intent = Intent(mActivity, PersonFilesListActivity::class.java)
        intent.putExtra("extra_person_file_tags", tags)
        intent.putExtra("extra_image_url", uri.toString())
        startAC(mActivity, intent)

    }

    override fun onDestroy() {}
}
