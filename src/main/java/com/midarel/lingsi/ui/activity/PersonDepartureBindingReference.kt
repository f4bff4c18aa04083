/*
 * Forwards the activity's person departure view stub binding through a nullable property: getting
 * returns the activity's field as it is, while setting null fails at !!.
 */
package com.midarel.lingsi.ui.activity

import com.midarel.lingsi.databinding.ViewstubAlarmDetailEventDetailPersonDepartureBinding

/**
 * 重点人员离岗
 */
internal class PersonDepartureBindingReference(private val activity: RelationAlarmDetailActivity) {
    var binding: ViewstubAlarmDetailEventDetailPersonDepartureBinding?
        get() = activity.viewstubAlarmDetailEventDetailPersonDepartureBinding
        set(value) {
            activity.viewstubAlarmDetailEventDetailPersonDepartureBinding = value!!
        }
}
