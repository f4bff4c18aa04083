/*
 * Binds access-control pass records into list rows with the person name, a colored direction tag,
 * the person type, temperature, device, pass mode, time and two thumbnails. Record codes are
 * turned into display text through lookup maps in ConfigConstants. Taps on the row and on the
 * person-file label go to the optional onClickListener set by the host. Taps on a non-blank avatar
 * or capture photo open a photo preview through the two listener classes.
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
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.setMarginBottom
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.visibleOrInvisible
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemAdapterAccessControlRecordListBinding

class AccessControlRecordAdapter : BaseAdapter<AccessControlRecordListBean, ItemAdapterAccessControlRecordListBinding>() {

    /**
     * Optional: while it is null, row and person-file taps do nothing.
     */
    var onClickListener: OnClickListener? = null
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterAccessControlRecordListBinding {
        return ItemAdapterAccessControlRecordListBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<ItemAdapterAccessControlRecordListBinding>,
        position: Int,
        mData: List<AccessControlRecordListBean>
    ) {
        val item = mData[position] as AccessControlRecordListBean
        holder.mBind.tvName.text = item.personName

        // The match ignores case, so "in" and "In" get the blue style and every other value gets
        // the teal style.
        if ("IN".equals(item.deviceDirection, true)) {
            holder.mBind.tvPassDirection.setTextColor(toColorInt(R.color.c_2b6de5))
            holder.mBind.tvPassDirection.setBackgroundResource(R.drawable.shape_bg_solid_162b6de5_corner_2dp)
        } else {
            holder.mBind.tvPassDirection.setTextColor(toColorInt(R.color.c_1dccbb))
            holder.mBind.tvPassDirection.setBackgroundResource(R.drawable.shape_bg_solid_161dccbb_corner_2dp)
        }

        // The lookup uses the upper-cased code to agree with the case-insensitive check above. A
        // code missing from the map gives null text.
        holder.mBind.tvPassDirection.text =
            ConfigConstants.accessControlPassTypeMap[item.deviceDirection.toUpperCase()]
        holder.mBind.tvPeopleType.text =
            ConfigConstants.accessControlPeopleTypeMap[item.personType]
        holder.mBind.tvPeopleTemp.text = "${item.temperature}${('℃')}"
        // The text is always set, but it stays visible only for a positive reading; for example, 0
        // hides it.
        holder.mBind.tvPeopleTemp.visibleOrGone(item.temperature > 0)
        holder.mBind.tvAccessControlName.text = item.deviceName
        holder.mBind.tvPassMode.text = ConfigConstants.accessControlPassModeMap[item.passMode]
        holder.mBind.tvTime.text = DateUtil.getFullDate(item.passTime)
        // Hide the person file block only when there is nothing to show or open
        (item.personAvatar.isNullOrBlank() && item.passPhoto.isNullOrBlank() && !item.accessible).let {
            holder.mBind.clPersonFile.visibleOrGone(!it)
        }
        holder.mBind.ivPersonFileHead.loadCornerImage(item.personAvatar,
            corner = 4f,
            placeResId = R.drawable.icon_header_default_access_control_record,
            errorResId = R.drawable.icon_header_default_access_control_record)
        holder.mBind.ivCaptureHead.loadCornerImage(item.passPhoto,
            corner = 4f,
            placeResId = R.drawable.icon_header_default_access_control_record,
            errorResId = R.drawable.icon_header_default_access_control_record)
        // The top view is invisible but keeps its space on the first row. Every row shows the
        // bottom view, and only the last row (position itemCount - 1) gets a 12dp bottom margin.
        // Other rows reset the margin to 0 so reused holders do not keep it.
        holder.mBind.viewTop.visibleOrInvisible(position > 0)
        holder.mBind.viewBottom.visible()
        if (position == itemCount - 1) {
            holder.mBind.viewBottom.setMarginBottom(DensityUtil.dp2px(12f))
        } else {
            holder.mBind.viewBottom.setMarginBottom(0)
        }
        // The lambda captures position and item as they were at bind time, and those are what the
        // host receives.
        holder.mBind.root.setOnClickListener {
            onClickListener?.onItemClick(position, item)
        }
        holder.mBind.tvPersonFile.visibleOrGone(item.accessible)
        holder.mBind.tvPersonFile.setOnClickListener {
            onClickListener?.onPersonFileClick(position, item)
        }

        // An image tap is enabled only when that image's URL is non-blank. Otherwise the listener
        // is cleared so a reused holder does not keep a previous record's handler.
        if (!item.personAvatar.isNullOrBlank()) {
            holder.mBind.ivPersonFileHead.setOnClickListener(
                PersonAvatarClickListener(
                    item,
                    context
                )
            )
        } else {
            holder.mBind.ivPersonFileHead.setOnClickListener(null)
        }
        if (!item.passPhoto.isNullOrBlank()) {
            holder.mBind.ivCaptureHead.setOnClickListener(
                CapturePhotoClickListener(
                    item,
                    context
                )
            )
        } else {
            holder.mBind.ivCaptureHead.setOnClickListener(null)
        }
    }

    /**
     * Implemented by the host to handle a row tap or a person-file label tap. Both callbacks
     * receive the bound position and record.
     */
    interface OnClickListener {
        fun onItemClick(position: Int, data: AccessControlRecordListBean)
        fun onPersonFileClick(position: Int, data: AccessControlRecordListBean)
    }

}
