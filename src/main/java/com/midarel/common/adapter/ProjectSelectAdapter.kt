/*
 * Renders selectable project filter rows, with selection stored on each
 * ProjectFilterModel.isSelect. updateAdapterDataList(data, merchantIds) records the ids to
 * preselect as pending entries. Each pending entry is applied to the matching model on its first
 * bind and then removed, so later taps are not overridden. A tap flips isSelect and refreshes that
 * item through changeDataItemNow.
 */
package com.midarel.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.midarel.common.R
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.ItemPopProjectFilterBinding
import com.midarel.common.model.ProjectFilterModel
import com.midarel.common.utils.toColorInt

class ProjectSelectAdapter : BaseAdapter<Any, ViewBinding>() {
    /**
     * Pending preselections keyed by model id; only true is ever stored.
     */
    private val selects = HashMap<String?, Boolean?>()
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemPopProjectFilterBinding {
        return ItemPopProjectFilterBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        val mViewDataBinding = holder.mBind as ItemPopProjectFilterBinding
        val projectFilterModel = mData[position] as ProjectFilterModel
        mViewDataBinding.tvName.text = projectFilterModel.name
        val select = selects[projectFilterModel.id]
        // Pending entries only set models to selected; a model missing from merchantIds keeps
        // whatever isSelect it already had.
        if (select != null) {
            projectFilterModel.isSelect = select
            selects.remove(projectFilterModel.id)
        }
        if (projectFilterModel.isSelect) {
            mViewDataBinding.tvName.setTextColor(R.color.c_2b6de5.toColorInt())
            mViewDataBinding.ivSelect.setImageResource(R.drawable.icon_item_selected)
        } else {
            mViewDataBinding.tvName.setTextColor(R.color.c_0d1014.toColorInt())
            mViewDataBinding.ivSelect.setImageResource(R.drawable.icon_protocol_normal)
        }
        // Uses the position captured at bind time to refresh the item after toggling.
        mViewDataBinding.itemPopSelectLlRoot.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val select = projectFilterModel.isSelect
                projectFilterModel.isSelect = !select
                changeDataItemNow(projectFilterModel, position)
            }
        })
    }

    fun updateAdapterDataList(data: MutableList<ProjectFilterModel>, merchantIds: List<String?>?): ProjectSelectAdapter {
        // Drops pending ids left over from the last call; duplicate ids collapse into one entry,
        // and a null list preselects nothing.
        selects.clear()
        if (merchantIds != null) {
            val iterator: Iterator<String?> = merchantIds.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                selects[next] = true
            }
        }
        this.updateAdapterDataList(data)
        return this
    }
}
