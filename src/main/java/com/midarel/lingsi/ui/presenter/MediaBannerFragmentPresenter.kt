/*
 * Opens the photo preview screen for a list of images at a chosen position. The watermark and
 * download settings held here are passed to that screen as intent extras. initData must run before
 * preview.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.ImageItem
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.IEmptyView

class MediaBannerFragmentPresenter : BasePresenter<IEmptyView>() {
    private lateinit var mActivity: AppCompatActivity
   /**
    * Defaults are empty text, no watermark and downloads off, until the caller sets them.
    */
   var waterText=""
   var hasWater=false
   var downloadAble=false

    override fun initData(activity: AppCompatActivity?) {
        mActivity=activity!!
    }

    override fun onDestroy() {

    }

    /**
     * The position is passed on as it is, without checking it against the list size.
     */
    fun preview(position: Int, list: ArrayList<ImageItem>) {
        startAC(mActivity,Intent(mActivity, PhotoPreviewActivity::class.java).apply {
            putExtra("extra_image_list",list)
            putExtra("extra_image_position",position)
            putExtra("extra_image_download_enabled",downloadAble)
            putExtra("extra_image_has_water",hasWater)
            putExtra("extra_image_water_text",waterText)
        })
    }
}
