/*
 * Shows read-only contact rows, each binding the name and the phone number formatted by
 * RegexUtils.handleMobilePhoneStyle, with no click handling or listener.
 */
package com.midarel.lins_deploy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.Contact
import com.midarel.common.utils.RegexUtils
import com.midarel.lins_deploy.databinding.ItemAdapterContactHistoryBinding

class ContactHistoryAdapter : BaseAdapter<Contact, ItemAdapterContactHistoryBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterContactHistoryBinding {
        return ItemAdapterContactHistoryBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(context: Context, holder: BaseHolder<ItemAdapterContactHistoryBinding>, position: Int, mData: List<Contact>) {
        val contact: Contact = mData[position] as Contact
        holder.mBind.tvName.text = contact.name
        // Unlike ContactsListAdapter, this row does not show the raw contact field; the value goes
        // through the phone formatter first.
        holder.mBind.tvPhone.text = RegexUtils.handleMobilePhoneStyle(contact.contact)

    }
}
