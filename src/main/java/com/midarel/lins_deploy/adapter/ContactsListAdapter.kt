/*
 * Lists contacts with the name and the unformatted contact value. Taps on a row's delete text are
 * reported through the mOnContactDeleteListener callback.
 */
package com.midarel.lins_deploy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.Contact
import com.midarel.lins_deploy.databinding.ContactsListItemLayoutBinding

class ContactsListAdapter : BaseAdapter<Contact, ContactsListItemLayoutBinding>() {

    /**
     * Receives the bind-time index and the Contact bound to that row, so the handler has both the
     * item and where it was; while this is null, taps are ignored.
     */
    var mOnContactDeleteListener: ((Int, Contact) -> Unit)? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ContactsListItemLayoutBinding {
        return ContactsListItemLayoutBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(context: Context, holder: BaseHolder<ContactsListItemLayoutBinding>, position: Int, mData: List<Contact>) {

        val contact = mData[position] as Contact
        holder.mBind.nameTv.text = contact.name
        holder.mBind.phoneTv.text = contact.contact
        holder.mBind.delTv.setOnClickListener {
            this.mOnContactDeleteListener?.invoke(position, contact)
        }
    }

}
