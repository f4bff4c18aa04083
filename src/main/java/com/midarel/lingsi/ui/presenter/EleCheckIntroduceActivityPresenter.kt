/*
 * Loads and shows the reference description and sample images for one inspection type, and opens a
 * full-screen preview of those images. initData reads the type id from the launching intent, under
 * the key the execution screen sets, and requests the data at once. requestData is public, so it
 * can be called again later with the same stored type.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.ImageItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.EleCheckPointIntroduce
import com.midarel.common.server.response.HttpResult
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.IEleCheckIntroduceView

class EleCheckIntroduceActivityPresenter : BasePresenter<IEleCheckIntroduceView>() {
    private lateinit var mActivity: AppCompatActivity
    /**
     * Stays null if the extra is missing or not a String; the request is then still sent with
     * null.
     */
    private var inspectionType: String? = null
    private var eleCheckPointIntroduce: EleCheckPointIntroduce? = null

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        val serializableExtra = getBundleValue(activity, "extra_ele_check_point_type")
        if (serializableExtra is String) {
            inspectionType = serializableExtra
        }
        requestData()
    }

    fun requestData() {
        // Shows progress only while a view is attached.
        if (isAttachedView) view.showProgressDialog()
        RetrofitServiceHelper.getInstance()
            .getEleCheckPointIntroduce(inspectionType)
            .subscribe(object : CityObserver<HttpResult<EleCheckPointIntroduce?>?>(this) {
                override fun onCompleted(eleCheckPointIntroduceHttpResult: HttpResult<EleCheckPointIntroduce?>?) {
                    view.dismissProgressDialog()
                    // The page switches to normal on every successful call, even when data is null
                    // and nothing is filled in.
                    view.showPageNormal()
                    if (eleCheckPointIntroduceHttpResult != null) {
                        val eleCheckPointIntroduce1 = eleCheckPointIntroduceHttpResult.data
                        if (eleCheckPointIntroduce1 != null) {
                            eleCheckPointIntroduce = eleCheckPointIntroduce1
                            view.updateDescription(eleCheckPointIntroduce1.description)
                            val imgList = ArrayList<String>()
                            // A null imgs list gives an empty list, so loadSampleImage runs
                            // whenever data is present.
                            if (eleCheckPointIntroduce1.imgs != null) {
                                for (img in eleCheckPointIntroduce1.imgs!!) {
                                    imgList.add(img.url)
                                }
                            }
                            view.loadSampleImage(imgList)
                        }
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    // Error code -0x1001 shows the network error page, -0x1002 the failure page,
                    // and any other code a toast with the server message.
                    when (errorCode) {
                        -0x1001 -> {
                            view.showNetError()
                        }
                        -0x1002 -> {
                            view.showFailError()
                        }
                        else -> {
                            view.toastShort(errorMsg)
                        }
                    }
                }
            })
    }

    /**
     * position indexes into data; each URL is wrapped as an ImageItem path because the preview
     * screen takes ImageItem lists, and download is disabled there.
     */
    fun previewDetail(position: Int, data: ArrayList<String>) {
        if (isAttachedView) {
            val lookList = ArrayList<ImageItem>()
            for (url in data) {
                val imageItem = ImageItem()
                imageItem.path = url
                lookList.add(imageItem)
            }
            val intent = Intent(mActivity, PhotoPreviewActivity::class.java)
            intent.putExtra("extra_image_list", lookList)
            intent.putExtra("extra_image_position", position)
            intent.putExtra("extra_image_download_enabled", false)
            startAC(mActivity, intent)
        }
    }

    override fun onDestroy() {
    }
}
