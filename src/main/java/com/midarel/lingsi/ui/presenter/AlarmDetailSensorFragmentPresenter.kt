/*
 * Stores the alarm detail read from the fragment arguments and, once initData runs, passes the
 * whole object to the sensor view in one call. initArguments must be called first, and without a
 * parsed AlarmDetailInfo the view receives nothing.
 */
package com.midarel.lingsi.ui.presenter

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.server.bean.AlarmDetailInfo
import com.midarel.lingsi.ui.imainviews.IAlarmDetailSensorFragmentView

class AlarmDetailSensorFragmentPresenter : BaseAlarmBusinessFragmentPresenter<IAlarmDetailSensorFragmentView>() {
    private var alarmDetailInfo: AlarmDetailInfo? = null

    fun initArguments(bundle: Bundle?): AlarmDetailSensorFragmentPresenter {
        val data = bundle?.getSerializable("alarm_detail")
        if (data is AlarmDetailInfo) {
            alarmDetailInfo = data
        }
        return this
    }

    override fun initData(activity: AppCompatActivity?) {
        super.initData(activity)
        alarmDetailInfo?.let {
            view.updateView(it)
        }
    }


    override fun onDestroy() {}
}
