/*
 * Binds each capture record to one row of the personal files inner list, showing its capture time
 * formatted with pattern, a rounded image loaded from its URL and the name of the device that
 * captured it.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.loadCornerImage
import com.midarel.lingsi.databinding.ItemAdapterPersonalFilesListInnerBinding

class PersonalFilesRecordInnerAdapter : BaseAdapter<CameraFaceListBean, ItemAdapterPersonalFilesListInnerBinding>() {

    /**
     * Date pattern passed to DateUtil for every row. Changing it only affects rows bound
     * afterwards, so rows already on screen need a refresh to be reformatted.
     */
    var pattern = DateUtil.TIME_PATTERN_8

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterPersonalFilesListInnerBinding {
        return ItemAdapterPersonalFilesListInnerBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<ItemAdapterPersonalFilesListInnerBinding>,
        position: Int,
        mData: List<CameraFaceListBean>
    ) {
        val dataBean = mData[position]
        holder.mBind.tvTime.text = DateUtil.formatDateFromPattern(pattern, dataBean.captureTime)
        holder.mBind.ivHead.loadCornerImage(dataBean.imageUrl)
        holder.mBind.tvName.text = dataBean.deviceInfo?.name
    }

}
