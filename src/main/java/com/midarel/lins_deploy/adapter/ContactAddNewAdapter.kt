/*
 * Builds the same row shape as a contact list, with name, formatted phone and delete/edit icons.
 * Icon taps are reported by row index to a listener set through setOnContactAddAdapterListener.
 * The adapter declares its own listener interface, so an implementation of the one nested in
 * ContactAdapter does not fit here.
 */
package com.midarel.lins_deploy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.Contact
import com.midarel.common.utils.RegexUtils
import com.midarel.lins_deploy.databinding.ItemAdapterContactAddBinding

class ContactAddNewAdapter : BaseAdapter<Any, ItemAdapterContactAddBinding>() {

    private var listener: OnContactAddAdapterListener? = null
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterContactAddBinding {
        return ItemAdapterContactAddBinding.inflate(inflater, parent, attachToRoot)
    }

    fun setOnContactAddAdapterListener(listener: OnContactAddAdapterListener) {
        this.listener = listener
    }


    override fun convert(context: Context, holder: BaseHolder<ItemAdapterContactAddBinding>, position: Int, mData: List<Any>) {
        // The cast fails with ClassCastException for any non-Contact item in the Any-typed list.
        val contact = mData[position] as Contact
        holder.mBind.tvContactName.text = contact.name
        holder.mBind.tvContactPhone.text = RegexUtils.handleMobilePhoneStyle(contact.contact)
        // The lambdas capture the bind-time position; if no listener is set, taps are dropped.
        holder.mBind.ivContactDel.setOnClickListener { listener?.onContactDel(position) }
        holder.mBind.ivContactEdit.setOnClickListener { listener?.onContactEdit(position) }
    }

    interface OnContactAddAdapterListener {
        fun onContactDel(position: Int)
        fun onContactEdit(position: Int)
    }
}
