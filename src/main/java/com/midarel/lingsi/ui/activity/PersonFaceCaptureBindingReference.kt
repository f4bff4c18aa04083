/*
 * Forwards the activity's face capture view stub binding through a nullable property: getting
 * returns the activity's field as it is, while setting null fails at !!.
 */
package com.midarel.lingsi.ui.activity

import com.midarel.lingsi.databinding.ViewstubAlarmDetailEventDetailFaceCaptureBinding

/**
 * 人脸抓拍
 */
internal class PersonFaceCaptureBindingReference(private val activity: RelationAlarmDetailActivity) {
    var binding: ViewstubAlarmDetailEventDetailFaceCaptureBinding?
        get() = activity.viewstubAlarmDetailEventDetailFaceCaptureBinding
        set(value) {
            activity.viewstubAlarmDetailEventDetailFaceCaptureBinding = value!!
        }
}
