/*
 * Renders material entries as rows showing a name, a type name, a quantity with an X prefix, an
 * optional place and a divider. createViewBinding supplies the row binding, and convert fills it
 * per position from the shared data list. Rows are recycled, so a value convert does not set on a
 * bind keeps an earlier row's content.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.MaterialManagementListBean
import com.midarel.common.utils.gone
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.databinding.ItemMaterialManagementListBinding

class MaterialManagementListAdapter : BaseAdapter<MaterialManagementListBean, ItemMaterialManagementListBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemMaterialManagementListBinding {
        return ItemMaterialManagementListBinding.inflate(inflater, parent, attachToRoot)
    }


    override fun convert(
        context: Context,
        holder: BaseHolder<ItemMaterialManagementListBinding>,
        position: Int,
        mData: List<MaterialManagementListBean>
    ) {
        val data = mData[position] as MaterialManagementListBean

        val name = data.name
        // A null name skips the assignment and leaves whatever text the view already had; the type
        // name below behaves the same way.
        name?.let {
            holder.mBind.tvName.text = name
        }
        val nickName = data.materialTypeName
        nickName?.let {
            holder.mBind.tvType.text = nickName
        }

        val amount = data.amount
        // An amount of 5 shows as "X5".
        holder.mBind.tvCount.text = "X${amount}"

        val spaceName = data.spaceName
        // A null or blank place name hides the view entirely instead of leaving an empty line.
        if (spaceName.isNullOrBlank()) {
            holder.mBind.tvPlace.gone()
        } else {
            holder.mBind.tvPlace.visible()
            holder.mBind.tvPlace.text = data.spaceName
        }
        // The divider shows on every row but the last: with 3 items, position 2 hides it.
        holder.mBind.line.visibleOrGone(position != mData.size - 1)
    }
}
