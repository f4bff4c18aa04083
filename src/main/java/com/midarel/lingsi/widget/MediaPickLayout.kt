package com.midarel.lingsi.widget

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.midarel.common.base.CaptureActivity
import com.midarel.common.base.ImageVideoBean
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.Template
import com.midarel.common.server.response.HttpResult
import com.midarel.lingsi.adapter.EleCheckImageVideoEditListAdapter
import com.midarel.lingsi.databinding.HiddenDangerMediaPickLayoutBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Form row of a "videos" template: photos and videos taken with CaptureActivity are uploaded one
 * by one, and the uploaded ones are written into template.value as a list of {url, shortType}
 * maps ("image" or "video"), the form the detail screens read back. A failed upload can be retried
 * from its cell.
 */
class MediaPickLayout(
    private val mActivity: AppCompatActivity,
    private val requestCode: Int,
    var template: Template,
    var dataChangedListener: DataChangedListener?
) : ConstraintLayout(mActivity), CustomLayoutAttachListener {

    private val mBind = HiddenDangerMediaPickLayoutBinding.inflate(LayoutInflater.from(mActivity), this, true)
    /**
     * Only beans whose upload succeeded have an entry; checkDataReady and updateTemplateValue read
     * this map.
     */
    private val uploadedUrlMap = HashMap<ImageVideoBean, String>()
    /**
     * -1 means no add is pending; handleActivityResult then appends the result.
     */
    private var mAddIndex = -1

    private val mAdapter = EleCheckImageVideoEditListAdapter().apply {
        maxCount = MAX_COUNT
        mAddListener = { position ->
            DevicePermissionHelper(mActivity).requestPermissions(
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                {
                    // The slot is recorded only once permission is granted, just before the camera
                    // opens.
                    mAddIndex = position
                    mActivity.startActivityForResult(Intent(mActivity, CaptureActivity::class.java), requestCode)
                }
            )
        }
        mDelListener = { index, bean ->
            data.removeAt(index)
            uploadedUrlMap.remove(bean)
            updateTemplateValue()
        }
        mRetryListener = { _, bean ->
            bean?.let { upload(it) }
        }
    }

    init {
        mBind.keyTv.text = template.name
        // Only required == 1 hides the optional mark, as in the other form rows.
        mBind.requireTv.text = if (template.required == 1) "" else "(选填)"
        // The grid has four cells per row.
        mBind.mediaRv.layoutManager = GridLayoutManager(mActivity, 4)
        mBind.mediaRv.adapter = mAdapter
    }

    override fun checkDataReady(): Boolean {
        // A row with required 0 is always ready. Any other value needs at least one uploaded item;
        // items still uploading or failed don't count.
        return template.required == 0 || uploadedUrlMap.isNotEmpty()
    }

    override fun onLastViewAttached() {
        // This row draws no bottom divider, so being the last row changes nothing here.
    }

    /**
     * Every picker of a form sees every result; only the one whose request code matches takes it.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK || data == null) return
        val bean = data.getSerializableExtra(CaptureActivity.RESULT_DATA) as? ImageVideoBean ?: return
        // The pending slot may be anywhere from 0 to size inclusive, where size appends. For
        // example, with 3 items, mAddIndex 1 inserts second, while 5 or -1 appends at 3.
        val index = if (mAddIndex in 0..mAdapter.data.size) mAddIndex else mAdapter.data.size
        // The pending slot is reset so that a later result not started by an add cell is appended.
        mAddIndex = -1
        mAdapter.data.add(index, bean)
        mAdapter.notifyDataSetChanged()
        upload(bean)
    }

    private fun upload(bean: ImageVideoBean) {
        bean.uploadState = ImageVideoBean.UploadState.UPLOADING
        mAdapter.notifyDataSetChanged()
        RetrofitServiceHelper.getInstance().doUploadFile("fileName", File(bean.path))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CityObserver<HttpResult<String>>(bean.path) {
                override fun onCompleted(t: HttpResult<String>?) {
                    val url = t?.data
                    // A bean deleted while uploading is left out.
                    if (url.isNullOrEmpty() || !mAdapter.data.contains(bean)) {
                        bean.uploadState = ImageVideoBean.UploadState.FAIL
                    } else {
                        bean.uploadState = ImageVideoBean.UploadState.COMPLETE
                        uploadedUrlMap[bean] = url
                    }
                    mAdapter.notifyDataSetChanged()
                    updateTemplateValue()
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    // A failed upload puts nothing in uploadedUrlMap, so template.value stays
                    // unchanged until a retry succeeds.
                    bean.uploadState = ImageVideoBean.UploadState.FAIL
                    mAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Rewrites template.value from the uploaded items in list order; with none it is null, so a
     * required row reads as not filled.
     */
    private fun updateTemplateValue() {
        val files = ArrayList<HashMap<String, String>>()
        mAdapter.data.forEach { bean ->
            uploadedUrlMap[bean]?.let { url ->
                files.add(hashMapOf("url" to url, "shortType" to if (bean.isRecord == true) "video" else "image"))
            }
        }
        // An empty list is never written; with no uploads, value is null.
        template.value = if (files.isEmpty()) null else files
        dataChangedListener?.onDataChange()
    }

    companion object {
        private const val MAX_COUNT = 9
    }
}
