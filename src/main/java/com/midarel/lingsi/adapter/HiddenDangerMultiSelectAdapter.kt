/*
 * Lists options by name and marks the ones held in a selection list that the adapter keeps.
 * Callers either replace the selection with setCurrentSelectOptions or toggle one option with
 * updateSelectOption. Both refresh the whole list, so convert redraws each check mark from the
 * current selection.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.StringListItemLayoutBinding
import com.midarel.common.server.bean.Option
import com.midarel.common.utils.visibleOrGone

class HiddenDangerMultiSelectAdapter : BaseAdapter<Option, StringListItemLayoutBinding>() {
    /**
     * Membership uses Option equality through contains and remove, so an equal copy counts as
     * selected.
     */
    private val mCurrentSelectOptions: MutableList<Option> = mutableListOf();

    /**
     * Returns the backing list itself rather than a copy, so later toggles are visible through the
     * returned reference.
     */
    fun getSelectOptions(): List<Option> = mCurrentSelectOptions

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): StringListItemLayoutBinding {
        return StringListItemLayoutBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(context: Context, holder: BaseHolder<StringListItemLayoutBinding>, position: Int, mData: List<Option>) {
        val option = mData[position]
        holder.mBind.nameTv.text = option.name
        holder.mBind.flagIv.visibleOrGone(mCurrentSelectOptions.contains(option))
    }

    /**
     * Clears the old selection first, so passing an empty list deselects everything.
     */
    fun setCurrentSelectOptions(options: List<Option>) {
        mCurrentSelectOptions.clear();
        mCurrentSelectOptions.addAll(options)
        notifyDataSetChanged()
    }

    /**
     * Toggles one option: if A and B are selected, passing A leaves only B, and passing C adds it.
     */
    fun updateSelectOption(option: Option) {
        if (mCurrentSelectOptions.contains(option)) {
            mCurrentSelectOptions.remove(option)
        } else {
            mCurrentSelectOptions.add(option)
        }
        notifyDataSetChanged()
    }
}
