/*
 * Presenter for a multi-capture alarm detail that turns the alarm's capture image URLs into
 * ImageItems while reading arguments, and hands that list to the view on initData. For thermal
 * camera alarms, the first image is tagged as visible light and the second as thermal.
 */
package com.midarel.lingsi.ui.presenter

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.model.ImageItem
import com.midarel.common.server.bean.AlarmDetailInfo
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.imainviews.IAlarmDetailMultiCaptureFragmentView

class AlarmDetailMultiCaptureFragmentPresenter : BaseAlarmBusinessFragmentPresenter<IAlarmDetailMultiCaptureFragmentView>() {
    private var alarmDetailInfo: AlarmDetailInfo? = null
    private val imageList:ArrayList<ImageItem> = ArrayList<ImageItem>()
    fun initArguments(arguments: Bundle?): AlarmDetailMultiCaptureFragmentPresenter {
        arguments?.getSerializable("alarm_detail")?.run {
            if (this is AlarmDetailInfo) {
                alarmDetailInfo = this
                // Clearing first stops a repeated initArguments call from adding duplicate images.
                imageList.clear()
                // Only the first two images are used: visible light and thermal
                alarmDetailInfo?.card?.capture?.imageUrls?.forEachIndexed { index, s ->
                    if(index==0) {
                        val imageItem=ImageItem()
                        imageItem.path = s
                        imageItem.fromUrl = true
                        // Tags are set only on an exact match of actionType, so images from other
                        // rules stay untagged.
                        if(alarmDetailInfo?.rule?.actionType=="gbThermalCamera.alarm") {
                            imageItem.tag = toStringValue(R.string.visible_light)
                        }
                        imageList.add(imageItem)
                    }else if(index==1) {
                        val imageItem=ImageItem()
                        imageItem.path = s
                        imageItem.fromUrl = true
                        if(alarmDetailInfo?.rule?.actionType=="gbThermalCamera.alarm") {
                            imageItem.tag = toStringValue(R.string.hot_light)
                        }
                        imageList.add(imageItem)
                    }
                }
            }
        }
        return this
    }


    override fun initData(activity: AppCompatActivity?) {
        super.initData(activity)
        // The list is empty if initArguments found no AlarmDetailInfo or no image URLs.
        view.updateView(imageList)
    }

    override fun onDestroy() {
    }

}
