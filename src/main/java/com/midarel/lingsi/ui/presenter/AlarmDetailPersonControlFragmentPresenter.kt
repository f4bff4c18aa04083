/*
 * Presents a person-control alarm. initArguments stores the alarm detail from the bundle, and
 * initData sends its trigger metadata and card to the view. doViewIdentifyRecord opens the
 * identification record screen, passing person, device and capture fields as extras. initArguments
 * must run first: without it initData shows nothing and the string extras fall back to empty
 * strings.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.server.bean.AlarmDetailInfo
import com.midarel.lingsi.ui.activity.IdentificationRecordNewActivity
import com.midarel.lingsi.ui.imainviews.IAlarmDetailPersonControlFragmentView

class AlarmDetailPersonControlFragmentPresenter : BaseAlarmBusinessFragmentPresenter<IAlarmDetailPersonControlFragmentView>() {
    private var alarmDetailInfo: AlarmDetailInfo? = null

    fun initArguments(bundle: Bundle?): AlarmDetailPersonControlFragmentPresenter {
        val data = bundle?.getSerializable("alarm_detail")
        if (data is AlarmDetailInfo) {
            alarmDetailInfo = data
        }
        return this
    }

    override fun initData(activity: AppCompatActivity?) {
        super.initData(activity)
        alarmDetailInfo?.let {
            // The view is updated only when the trigger event carries metadata.
            it.triggerEvent?.metadata?.let { metadata -> view.updateView(metadata, it.card) }
        }
    }

    /**
     * 点击查看基于人脸抓拍的身份识别记录
     */
    fun doViewIdentifyRecord() {
        // Does nothing while no view is attached.
        if (isAttachedView) {
            val intent = Intent(mActivity,IdentificationRecordNewActivity::class.java)
            intent.putExtra("extra_person_id", alarmDetailInfo?.person?.virtualId ?: "")
            intent.putExtra("extra_device_sn", alarmDetailInfo?.device?.sn ?: "")
            intent.putExtra("extra_face_id", alarmDetailInfo?.triggerEvent?.metadata?.capture?.faceId ?: "")
            // Unlike the other extras, the capture time has no fallback, so the extra may be null
            // when the capture data is missing.
            intent.putExtra("extra_capture_time", alarmDetailInfo?.triggerEvent?.metadata?.capture?.captureTime)
            intent.putExtra("extra_device_name", alarmDetailInfo?.device?.name ?: "")
            intent.putExtra("extra_image_url", alarmDetailInfo?.triggerEvent?.metadata?.capture?.imageUrl ?:"")
            startAC(mActivity, intent)
        }
    }


    override fun onDestroy() {}
}
