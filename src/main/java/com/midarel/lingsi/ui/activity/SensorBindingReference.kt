/*
 * Forwards the activity's sensor view stub binding through a nullable property: getting returns
 * the activity's field directly, while setting null fails at !!.
 */
package com.midarel.lingsi.ui.activity

import com.midarel.lingsi.databinding.ViewstubAlarmDetailEventDetailSensorBinding

/**
 * 传感器事件处置基础信息
 */
internal class SensorBindingReference(private val activity: RelationAlarmDetailActivity) {
    var binding: ViewstubAlarmDetailEventDetailSensorBinding?
        get() = activity.viewstubAlarmDetailEventDetailSensorBinding
        set(value) {
            activity.viewstubAlarmDetailEventDetailSensorBinding = value!!
        }
}
