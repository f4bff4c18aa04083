/*
 * Shows admin users as a list of nickname and formatted phone number, with exactly one row marked
 * as chosen. The chosen row is tracked by index in currentPos; convert compares each bound
 * position against it to pick the highlight or plain styling. Callers move the mark with
 * updateCurrentPos, which redraws every row.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.ItemAdapterAdminChosePhoneBinding
import com.midarel.common.server.bean.AdminUserInfo
import com.midarel.common.utils.RegexUtils
import com.midarel.common.utils.gone
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.lingsi.R

class AdapterUnlockAdminChose : BaseAdapter<AdminUserInfo, ItemAdapterAdminChosePhoneBinding>() {

    /**
     * Starts at 0, so the first row is marked before any call to updateCurrentPos.
     */
    private var currentPos = 0

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterAdminChosePhoneBinding {
        return ItemAdapterAdminChosePhoneBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<ItemAdapterAdminChosePhoneBinding>,
        position: Int,
        mData: List<AdminUserInfo>
    ) {
        val adminUserInfo = mData[position]
        holder.mBind.tvName.text = adminUserInfo.nickname
        holder.mBind.tvPhone.text = RegexUtils.handleMobilePhoneStyle(adminUserInfo.mobile)
        // Both branches set every color and the check icon, because a recycled holder may still
        // carry the other row's styling.
        if (position == currentPos) {
            holder.mBind.tvName.setTextColor(R.color.c_2b6de5.toColorInt())
            holder.mBind.tvPhone.setTextColor(R.color.c_2b6de5.toColorInt())
            holder.mBind.viewLine.setBackgroundColor(R.color.c_2b6de5.toColorInt())
            holder.mBind.ivCheck.visible()
        } else {
            holder.mBind.tvName.setTextColor(R.color.c_0d1014.toColorInt())
            holder.mBind.tvPhone.setTextColor(R.color.c_0d1014.toColorInt())
            holder.mBind.viewLine.setBackgroundColor(R.color.c_0d1014.toColorInt())
            holder.mBind.ivCheck.gone()
        }

    }


    /**
     * Stores the new index and rebinds all rows; a value outside the list's range leaves no row
     * marked.
     */
    fun updateCurrentPos(pos: Int) {
        this.currentPos = pos

        notifyDataSetChanged()
    }
}
