/*
 * Creates a contact list adapter for the alarm detail screen: every item uses one fixed text
 * colour, and tapping an item asks the activity's presenter to call that item's contact.
 */
package com.midarel.lingsi.ui.activity

import com.midarel.common.utils.toColorInt
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.DeviceContactListAdapter
import kotlin.jvm.functions.Function0

internal class RelationAlarmDetailDeviceContactAdapterCreator(private val activity: RelationAlarmDetailActivity) : Function0<DeviceContactListAdapter> {
    override fun invoke(): DeviceContactListAdapter {
        return DeviceContactListAdapter()
            .apply {
                textColor = R.color.c_505359.toColorInt()
                // The position argument is ignored; only the tapped item's contact field reaches
                // doCallContact.
                setOnItemClickListener { position, contact ->
                    activity.mPresenter.doCallContact(contact.contact)
                }
            }
    }
}
