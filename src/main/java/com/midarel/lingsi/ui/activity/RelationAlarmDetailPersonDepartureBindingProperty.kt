/*
 * Exposes the activity's person-departure view stub binding as a mutable property reference tied
 * to one activity instance, so code that takes such a reference can read and write that field.
 * Both get and set cast the stored receiver back to RelationAlarmDetailActivity on each call.
 */
package com.midarel.lingsi.ui.activity

import com.midarel.lingsi.databinding.ViewstubAlarmDetailEventDetailPersonDepartureBinding
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class RelationAlarmDetailPersonDepartureBindingProperty(activity: RelationAlarmDetailActivity) : MutablePropertyReference0Impl(
    activity,
    RelationAlarmDetailActivity::class.java,
    "viewstubAlarmDetailEventDetailPersonDepartureBinding",
    "getViewstubAlarmDetailEventDetailPersonDepartureBinding()Lcom/midarel/lingsi/databinding/ViewstubAlarmDetailEventDetailPersonDepartureBinding;",
    0
) {
    override fun get(): Any? {
        return (this.receiver as RelationAlarmDetailActivity).viewstubAlarmDetailEventDetailPersonDepartureBinding
    }

    /**
     * The cast is to a non-null type, so passing null or any other type throws instead of
     * assigning.
     */
    override fun set(value: Any?) {
        (this.receiver as RelationAlarmDetailActivity).viewstubAlarmDetailEventDetailPersonDepartureBinding =
            value as ViewstubAlarmDetailEventDetailPersonDepartureBinding
    }
}
