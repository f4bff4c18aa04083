/*
 * Opens PhotoPreviewActivity for a list of image paths with the download control turned off;
 * initData must run first to set mActivity.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.IEmptyView

class ProtectionImagePresenter : BasePresenter<IEmptyView>() {

    private lateinit var mActivity:AppCompatActivity


    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
    }
    /**
     * The extra keys match those PhotoPreviewActivityPresenter.initData reads; there each String
     * becomes an ImageItem, and false hides the download control.
     */
    fun previewImage(position: Int, list: ArrayList<String>) {
        val intent = Intent(mActivity, PhotoPreviewActivity::class.java)
        intent.putExtra("extra_image_list", list)
        intent.putExtra("extra_image_position", position)
        intent.putExtra("extra_image_download_enabled", false)
        startAC(mActivity, intent)
    }

    override fun onDestroy() {
    }

}
