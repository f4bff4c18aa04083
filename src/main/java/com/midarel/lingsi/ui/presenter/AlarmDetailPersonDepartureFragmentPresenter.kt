/*
 * Holds the alarm detail taken from the fragment arguments and, in initData, sends its trigger
 * metadata and card to the person-departure view. The view is not updated if the bundle lacks an
 * AlarmDetailInfo or the metadata is null.
 */
package com.midarel.lingsi.ui.presenter

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.server.bean.AlarmDetailInfo
import com.midarel.lingsi.ui.imainviews.IAlarmDetailPersonDepartureFragmentView

class AlarmDetailPersonDepartureFragmentPresenter : BaseAlarmBusinessFragmentPresenter<IAlarmDetailPersonDepartureFragmentView>() {
    private var alarmDetailInfo: AlarmDetailInfo? = null

    fun initArguments(bundle: Bundle?): AlarmDetailPersonDepartureFragmentPresenter {
        val data = bundle?.getSerializable("alarm_detail")
        if (data is AlarmDetailInfo) {
            alarmDetailInfo = data
        }
        return this
    }

    override fun initData(activity: AppCompatActivity?) {
        super.initData(activity)
        alarmDetailInfo?.let {
            it.triggerEvent?.metadata?.let { metadata -> view.updateView(metadata, it.card) }
        }
    }


    override fun onDestroy() {}

}
