/*
 * Creates the merchant contact list adapter with the same setup as the device contact adapter: a
 * fixed text colour, and a tap asks the activity's presenter to call that item's contact.
 */
package com.midarel.lingsi.ui.activity

import com.midarel.common.utils.toColorInt
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.DeviceContactListAdapter
import kotlin.jvm.functions.Function0

internal class RelationAlarmDetailMerchantContactAdapterCreator(private val activity: RelationAlarmDetailActivity) : Function0<DeviceContactListAdapter> {
    override fun invoke(): DeviceContactListAdapter {
        return DeviceContactListAdapter().apply {
            textColor = R.color.c_505359.toColorInt()
            setOnItemClickListener { position, contact ->
                activity.mPresenter.doCallContact(contact.contact)
            }
        }
    }
}
