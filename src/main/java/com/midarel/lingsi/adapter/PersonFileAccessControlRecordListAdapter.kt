/*
 * Fills one access-control pass record per row. It shows the pass photo with rounded corners, the
 * device name and the formatted pass time. Direction and mode appear as labels looked up in fixed
 * maps from ConfigConstants. The row binding is inflated unattached, whatever attachToRoot holds.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.server.bean.AccessControlRecordListBean
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.loadCornerImage
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemAdapterPersonFileAccessControlRecordListBinding
import java.util.Locale

class PersonFileAccessControlRecordListAdapter :
    BaseAdapter<AccessControlRecordListBean, ItemAdapterPersonFileAccessControlRecordListBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterPersonFileAccessControlRecordListBinding {
        return ItemAdapterPersonFileAccessControlRecordListBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<ItemAdapterPersonFileAccessControlRecordListBinding>,
        position: Int,
        mData: List<AccessControlRecordListBean>
    ) {
        val bean: AccessControlRecordListBean = mData[position]
        // Corner radius is 4f, and the default header drawable fills both trailing drawable
        // arguments.
        holder.mBind.ivHead.loadCornerImage(
            bean.passPhoto,
            4f,
            R.drawable.icon_header_default_access_control_record,
            R.drawable.icon_header_default_access_control_record
        )
        holder.mBind.tvName.text = bean.deviceName
        holder.mBind.tvTime.text = DateUtil.getFullDate(bean.passTime)
        // The direction is upper-cased with the default locale before lookup, so a lowercase value
        // still finds its upper-case key. A direction missing from the map yields null, which
        // leaves the text view empty.
        holder.mBind.tvPassDirection.text =
            ConfigConstants.accessControlPassTypeMap[bean.deviceDirection.uppercase(Locale.getDefault())]
        // Pass mode is looked up exactly as stored, with no case change, and an unmapped mode also
        // leaves the label empty.
        holder.mBind.tvPassMode.text =
            ConfigConstants.accessControlPassModeMap[bean.passMode]
    }
}
