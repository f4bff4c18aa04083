/*
 * Shows each contact as a single line made of its name and its number, with the number formatted
 * by RegexUtils.handleMobilePhoneStyle.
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
import com.midarel.lingsi.databinding.ItemWarnContactPhoneBinding

class ContactPhoneAdapter : BaseAdapter<Any, ViewBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemWarnContactPhoneBinding {
        return ItemWarnContactPhoneBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        // The list is typed as Any, so any element that is not a Contact fails here with
        // ClassCastException.
        val contact = mData[position] as Contact
        holder.mBind.apply {
            this as ItemWarnContactPhoneBinding
            // A full-width bar separates the two parts, so a contact named Ann renders as "Ann｜"
            // followed by the formatted number.
            tvContent.text = contact.name + "｜" + RegexUtils.handleMobilePhoneStyle(contact.contact)
        }
    }
}
