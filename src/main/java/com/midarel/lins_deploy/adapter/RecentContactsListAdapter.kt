/*
 * Shows each Contact as one list row holding only its name: the base adapter builds rows through
 * createViewBinding and fills them through convert.
 */
package com.midarel.lins_deploy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.Contact
import com.midarel.lins_deploy.databinding.RecentContactsListItemLayoutBinding

class RecentContactsListAdapter : BaseAdapter<Contact, ViewBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean
    ) = RecentContactsListItemLayoutBinding.inflate(inflater, parent, attachToRoot)

    /**
     * The holder's binding is typed as plain ViewBinding, so it is cast to the item binding that
     * createViewBinding inflates before the name is set.
     */
    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Contact>) {
        with(mData[position] as Contact) {
            (holder.mBind as RecentContactsListItemLayoutBinding).nameTv.text = name
        }
    }
}
