/*
 * Shows contacts as rows with the name and a formatted phone number. Taps on each row's delete and
 * edit icons go to one registered listener as the row's index. Items are held as Any, so every
 * item must be a Contact when it is bound.
 */
package com.midarel.lins_deploy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.Contact
import com.midarel.common.utils.RegexUtils
import com.midarel.lins_deploy.databinding.ItemAdapterContactBinding

class ContactAdapter : BaseAdapter<Any, ItemAdapterContactBinding>() {
    /**
     * Stays null until setOnContactAddAdapterListener is called; because of the safe call, taps
     * before then do nothing.
     */
    private var listener: OnContactAddAdapterListener? = null;

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterContactBinding {
        return ItemAdapterContactBinding.inflate(inflater, parent, attachToRoot);
    }

    override fun convert(context: Context, holder: BaseHolder<ItemAdapterContactBinding>, position: Int, mData: List<Any>) {
        // Throws ClassCastException if the list holds anything other than a Contact.
        val contact: Contact = mData[position] as Contact;
        holder.mBind.tvContactName.text = contact.name;
        holder.mBind.tvContactPhone.text = RegexUtils.handleMobilePhoneStyle(contact.contact);
        holder.mBind.ivContactDel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The closure captures the index at bind time, and the listener must map it back
                // to its own list.
                listener?.onContactDel(position);
            }
        });
        holder.mBind.ivContactEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onContactEdit(position);
            }
        });
    }

    fun setOnContactAddAdapterListener(listener: OnContactAddAdapterListener) {
        this.listener = listener;
    }

    interface OnContactAddAdapterListener {
        fun onContactDel(position: Int);
        fun onContactEdit(position: Int);
    }
}
