/*
 * Shows weather record history as rows. Each row has a corner-rounded cover image from the item's
 * media and a time formatted from its timestamp with DateUtil_K.TIME_PATTERN_7. Items are cast to
 * WeatherRecordHistoryInfo, so any other type throws.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.WeatherRecordHistoryInfo
import com.midarel.common.utils.DateUtil_K
import com.midarel.common.utils.loadCornerImage
import com.midarel.lingsi.databinding.ItemWeatherRecordListLayoutBinding

class WeatherRecordHistoryAdapter: BaseAdapter<Any, ViewBinding>() {
    /**
     * Passes parent and attachToRoot through, so the row's root layout attributes are resolved
     * against the list.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean)= ItemWeatherRecordListLayoutBinding.inflate(inflater, parent, attachToRoot)
    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        val item: WeatherRecordHistoryInfo= mData[position] as WeatherRecordHistoryInfo
        val itemViewHolder=holder.mBind as ItemWeatherRecordListLayoutBinding
        // Reloaded on every bind, so a recycled row always gets this item's cover.
        itemViewHolder.ivWeatherItem.loadCornerImage(item.media.cover)
        itemViewHolder.tvTime.text=DateUtil_K.formatDateFromPattern(DateUtil_K.TIME_PATTERN_7,item.timestamp)
    }
}
