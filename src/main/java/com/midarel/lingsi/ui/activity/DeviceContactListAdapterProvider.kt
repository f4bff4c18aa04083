/*
 * Each invoke returns a new DeviceContactListAdapter with its text color already set.
 */
package com.midarel.lingsi.ui.activity

import com.midarel.common.utils.toColorInt
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.DeviceContactListAdapter

/**
 * 联系人列表适配器
 */
internal object DeviceContactListAdapterProvider :
    () -> DeviceContactListAdapter {
    override fun invoke(): DeviceContactListAdapter =
        DeviceContactListAdapter().apply {
            textColor = R.color.c_0d1014.toColorInt()
        }
}
