/*
 * Exposes the activity's multi video view stub binding as a nullable property: reads pass straight
 * through, but assigning null throws at !!.
 */
package com.midarel.lingsi.ui.activity

import com.midarel.lingsi.databinding.ViewstubAlarmDetailEventMultiVideoBinding

internal class MultiVideoBindingReference(private val activity: RelationAlarmDetailActivity) {
    var binding: ViewstubAlarmDetailEventMultiVideoBinding?
        get() = activity.viewstubAlarmDetailEventMultiVideoBinding
        set(value) {
            activity.viewstubAlarmDetailEventMultiVideoBinding = value!!
        }
}
