/*
 * Presenter for a face-capture alarm detail. It takes the AlarmDetailInfo from the Bundle and, on
 * initData, passes the trigger event's metadata and the card to the view.
 */
package com.midarel.lingsi.ui.presenter

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.server.bean.AlarmDetailInfo
import com.midarel.lingsi.ui.imainviews.IAlarmDetailFaceCaptureFragmentView

class AlarmDetailFaceCaptureFragmentPresenter :
    BaseAlarmBusinessFragmentPresenter<IAlarmDetailFaceCaptureFragmentView>() {
    private var alarmDetailInfo: AlarmDetailInfo? = null
    fun initArguments(bundle: Bundle?): AlarmDetailFaceCaptureFragmentPresenter {
        bundle?.getSerializable("alarm_detail")?.run {
            if (this is AlarmDetailInfo) {
                alarmDetailInfo = this
            }
        }
        return this
    }

    override fun initData(activity: AppCompatActivity?) {
        super.initData(activity)
        // If the detail or its metadata is missing, the view is not updated.
        alarmDetailInfo?.let {
            it.triggerEvent?.metadata?.let { metadata -> view.updateView(metadata, it.card) }
        }
    }

    override fun onDestroy() {
    }

}
