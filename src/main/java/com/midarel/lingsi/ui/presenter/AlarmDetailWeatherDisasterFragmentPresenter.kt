/*
 * Shows a weather disaster alarm. initArguments stores the Bundle's alarm detail, and initData
 * fills the view with the trigger's text and description, the location and the formatted creation
 * time.
 */
package com.midarel.lingsi.ui.presenter

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.server.bean.AlarmDetailInfo
import com.midarel.common.utils.DateUtil
import com.midarel.lingsi.ui.imainviews.IAlarmDetailWeatherDisasterFragmentView

class AlarmDetailWeatherDisasterFragmentPresenter : BaseAlarmBusinessFragmentPresenter<IAlarmDetailWeatherDisasterFragmentView>() {

    private var detailInfo: AlarmDetailInfo? = null

    fun initArguments(bundle: Bundle?): AlarmDetailWeatherDisasterFragmentPresenter {

        val obj = bundle?.getSerializable("alarm_detail")
        if (obj is AlarmDetailInfo) {
            detailInfo = obj
        }
        return this
    }

    override fun onDestroy() {

    }

    override fun initData(activity: AppCompatActivity?) {
        super.initData(activity)
        // Without alarm detail nothing is shown; without trigger metadata the title and
        // description are skipped, but position and time are still set.
        detailInfo?.let {
            it.triggerEvent?.metadata?.let {metadata->
                view.setDisasterTitle(metadata.text)
                view.setDisasterDesc(metadata.description)
            }
            view.setPosition(it.location)
            view.setTime(DateUtil.getFullDate(it.createdTime))
        }
    }
}
