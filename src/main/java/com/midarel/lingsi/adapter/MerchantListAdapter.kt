/*
 * Lists merchants by name and marks the row whose id equals the stored current merchant id with a
 * state icon. setCurrentMerchantId stores that id and rebinds the list so the mark follows it, and
 * the stored id stays null until that call.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.MerchantInfo
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.databinding.MerchantListItemLayoutBinding

class MerchantListAdapter : BaseAdapter<MerchantInfo, MerchantListItemLayoutBinding>() {
    /**
     * convert compares this against each item's id, and only setCurrentMerchantId changes it.
     */
    private var mMerchantId: String? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): MerchantListItemLayoutBinding {
        return MerchantListItemLayoutBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<MerchantListItemLayoutBinding>,
        position: Int,
        mData: List<MerchantInfo>
    ) {
        val merchantInfo = mData[position] as MerchantInfo
        (holder.mBind as MerchantListItemLayoutBinding).merchantNameTv.text = merchantInfo.name
        (holder.mBind as MerchantListItemLayoutBinding).stateIv.visibleOrGone(mMerchantId == merchantInfo.id)
    }

    fun setCurrentMerchantId(merchantId: String) {
        mMerchantId = merchantId
        // The whole list is rebound because both the previously marked row and the newly matching
        // row must update their icon.
        notifyDataSetChanged()

    }

}
