/*
 * Renders date filter options from BaseCheckModel items. Each row puts the title in both an
 * unchecked and a checked container and shows only the one that matches isChecked.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.model.BaseCheckModel
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.databinding.ItemAdapterDateConditionListBinding

class DateFilterAdapter : BaseAdapter<Any, ViewBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterDateConditionListBinding {
        return ItemAdapterDateConditionListBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        val baseCheckModel = mData[position] as BaseCheckModel
        holder.mBind.apply {
            this as ItemAdapterDateConditionListBinding
            // Both views receive the same title, so a change of check state only swaps visibility.
            tvTitle.text = baseCheckModel.title
            tvTitleCheck.text = baseCheckModel.title
            // Exactly one container is shown: isChecked true shows slTitleChecked and hides
            // slTitle, and false does the reverse. Both calls run on every bind, so a recycled row
            // never keeps a stale state.
            slTitle.visibleOrGone(!baseCheckModel.isChecked)
            slTitleChecked.visibleOrGone(baseCheckModel.isChecked)
        }
    }
}
