/*
 * Lists a device's contacts as a name and a formatted phone number. The name and tvLine are
 * colored with an adjustable textColor, and the trailing spacer is hidden on the last row.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.Contact
import com.midarel.common.utils.RegexUtils
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemAdapterDeviceContactListBinding

class DeviceContactListAdapter : BaseAdapter<Contact, ItemAdapterDeviceContactListBinding>() {
    /**
     * Holds a resolved color int, not a resource id. convert reads it on each bind, so it must be
     * set before rows are bound.
     */
    var textColor: Int = R.color.c_0d1014.toColorInt()
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterDeviceContactListBinding {
        // Inflated without a parent, so the item root's XML layout params are not applied here.
        return ItemAdapterDeviceContactListBinding.inflate(inflater)
    }

    override fun convert(context: Context, holder: BaseHolder<ItemAdapterDeviceContactListBinding>, position: Int, mData: List<Contact>) {
        val contact = mData[position]
        holder.mBind.apply {
            this as ItemAdapterDeviceContactListBinding
            tvPeopleName.text = contact.name
            tvMobile.text = RegexUtils.handleMobilePhoneStyle(contact.contact)
            tvPeopleName.setTextColor(textColor)
            tvLine.setTextColor(textColor)
            // The spacer appears only between rows: with 3 contacts, positions 0 and 1 show it,
            // and position 2 (size - 1) hides it.
            viewSpace.visibleOrGone(position != mData.size - 1)
        }
    }
}
