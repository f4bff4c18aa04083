/*
 * Lists access-control devices by name and lets the user pick several of them, showing a check
 * icon on each picked one. The picked items live in mCurrentSelectOptions, which can be seeded
 * with setCurrentSelectData and toggled one item at a time with updateSelectData. convert reads
 * that list on every bind, and both mutators redraw the whole list afterward.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.StringListItemLayoutBinding
import com.midarel.common.server.bean.AccessControlListInfo
import com.midarel.common.utils.visibleOrGone

class AddVisitorDeviceMultiSelectAdapter :
    BaseAdapter<AccessControlListInfo, StringListItemLayoutBinding>() {
    /**
     * Membership is tested with contains and remove, so it depends on equals of
     * AccessControlListInfo, not on row position.
     */
    private val mCurrentSelectOptions: MutableList<AccessControlListInfo> = ArrayList()

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): StringListItemLayoutBinding {
        return StringListItemLayoutBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(
        context: Context, holder: BaseHolder<StringListItemLayoutBinding>, position: Int,
        mData: List<AccessControlListInfo>
    ) {
        val accessControlListInfo = mData[position]
        holder.mBind.nameTv.text = (accessControlListInfo.name)
        holder.mBind.flagIv.visibleOrGone(mCurrentSelectOptions.contains(accessControlListInfo))
    }

    /**
     * Replaces the selection with a copy of the given items, so later changes to the caller's list
     * do not affect it.
     */
    fun setCurrentSelectData(options: List<AccessControlListInfo>) {
        mCurrentSelectOptions.clear()
        mCurrentSelectOptions.addAll(options)
        notifyDataSetChanged()
    }

    /**
     * Toggles one item: a selected item is removed, any other item is added.
     */
    fun updateSelectData(option: AccessControlListInfo) {
        if (mCurrentSelectOptions.contains(option)) {
            mCurrentSelectOptions.remove(option)
        } else {
            mCurrentSelectOptions.add(option)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the internal list itself, so it reflects later toggles.
     */
    val selectData: List<AccessControlListInfo>
        get() = this.mCurrentSelectOptions
}
