/*
 * Forwards the activity's simple record view stub binding through a nullable property: getting
 * returns the activity's field as it is, while setting null fails at !!.
 */
package com.midarel.lingsi.ui.activity

import com.midarel.lingsi.databinding.ViewstubAlarmDetailEventDetailSimpleRecordBinding

/**
 * 简单业务处置记录
 */
internal class SimpleRecordBindingReference(private val activity: RelationAlarmDetailActivity) {
    var binding: ViewstubAlarmDetailEventDetailSimpleRecordBinding?
        get() = activity.viewstubAlarmDetailEventDetailSimpleRecordBinding
        set(value) {
            activity.viewstubAlarmDetailEventDetailSimpleRecordBinding = value!!
        }
}
