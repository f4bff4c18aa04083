/*
 * Shows each TemplateModel as a name and value text pair; items are typed Any but cast to
 * TemplateModel, so other item types throw.
 */
package com.midarel.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.ItemAdapterTemplateConentBinding
import com.midarel.common.model.TemplateModel

class TemplateContentAdapter : BaseAdapter<Any, ViewBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterTemplateConentBinding {
        // attachToRoot is ignored and false is always passed, because the RecyclerView attaches
        // the item view itself.
        return ItemAdapterTemplateConentBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<ViewBinding>,
        position: Int,
        mData: List<Any>
    ) {
        val mViewDataBinding = holder.mBind as ItemAdapterTemplateConentBinding
        val templateModel = mData[position] as TemplateModel
        mViewDataBinding.tvName.text = templateModel.name
        mViewDataBinding.tvContent.text = templateModel.value
    }

    /**
     * Implemented by a screen that receives the template list to display; nothing in this adapter
     * calls it.
     */
    interface TemplateContentAdapterView {
        fun updateTemplateContentAdapter(data: MutableList<TemplateModel>)
    }
}
