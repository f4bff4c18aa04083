/*
 * Fills list rows with alarm-type counts. Each item is cast to AlarmTypeCountBean, so any other
 * item type throws ClassCastException. Its label goes into the name text. Its total goes into the
 * value text after formatting by StringUtils.getCountStringValue, drawn in the application-wide
 * typeface.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.AlarmTypeCountBean
import com.midarel.common.utils.StringUtils
import com.midarel.lingsi.databinding.ItemWarnTopConutBinding

class WarnTopCountAdapter : BaseAdapter<Any, ViewBinding>() {

    /**
     * Inflated without a parent, so the layout_* attributes on the row's root view are not applied
     * when it is created.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemWarnTopConutBinding = ItemWarnTopConutBinding.inflate(inflater)

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        val item: AlarmTypeCountBean = mData[position] as AlarmTypeCountBean
        val itemViewHolder = holder.mBind as ItemWarnTopConutBinding
        itemViewHolder.tvName.text = item.label
        // Set on every bind, so recycled rows also carry the shared typeface.
        itemViewHolder.tvValue.typeface = BaseApplication.getInstance().typeface
        itemViewHolder.tvValue.text = StringUtils.getCountStringValue(item.total)
    }
}
