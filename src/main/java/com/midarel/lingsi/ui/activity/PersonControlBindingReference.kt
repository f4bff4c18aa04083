/*
 * Forwards the activity's person control view stub binding through a nullable property: getting
 * returns the activity's field as it is, while setting null fails at !!.
 */
package com.midarel.lingsi.ui.activity

import com.midarel.lingsi.databinding.ViewstubAlarmDetailEventDetailPersonControlBinding

/**
 * 重点人员布控
 */
internal class PersonControlBindingReference(private val activity: RelationAlarmDetailActivity) {
    var binding: ViewstubAlarmDetailEventDetailPersonControlBinding?
        get() = activity.viewstubAlarmDetailEventDetailPersonControlBinding
        set(value) {
            activity.viewstubAlarmDetailEventDetailPersonControlBinding = value!!
        }
}
