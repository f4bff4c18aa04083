/*
 * Fills each deploy record row with the time formatted by DateUtil.getFullDate and with the name
 * and serial number, using a placeholder when either is blank. The space, location and tags
 * sections are hidden when empty, and tags appear in a read-only wrapping list. The device type is
 * looked up by category in the sensor device config held by PreferenceManager.
 */
package com.midarel.lins_deploy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.bean.DeployRecordItem
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.setDeployRecordTagUiStyle
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visibleOrGone
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.databinding.ItemAdapterDeployRecordBinding

class DeviceDeployRecordListAdapter : BaseAdapter<DeployRecordItem, ItemAdapterDeployRecordBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterDeployRecordBinding {
        // Always inflates the row unattached, whatever attachToRoot the caller passes.
        return ItemAdapterDeployRecordBinding.inflate(inflater, parent, false)
    }

    override fun convert(context: Context, holder: BaseHolder<ItemAdapterDeployRecordBinding>, position: Int, mData: List<DeployRecordItem>) {
        val deployRecordItem = mData[position] as DeployRecordItem
        // A null deployTime sets the text to null, which clears any time left over from a recycled
        // row.
        holder.mBind.tvDeployTime.text = deployRecordItem.deployTime?.let { DateUtil.getFullDate(it) }
        // Both null and empty names fall back to the shot_line string, so this field is never left
        // blank.
        if (deployRecordItem.name.isNullOrEmpty()) {
            holder.mBind.tvDeviceName.text = R.string.shot_line.toStringValue()
        } else {
            holder.mBind.tvDeviceName.text = deployRecordItem.name
        }
        if (deployRecordItem.sn.isNullOrEmpty()) {
            holder.mBind.tvDeviceSn.text = R.string.shot_line.toStringValue()
        } else {
            holder.mBind.tvDeviceSn.text = deployRecordItem.sn
        }
        holder.mBind.llSpace.visibleOrGone(!deployRecordItem.spacesName.isNullOrEmpty())
        holder.mBind.tvDevicePlace.text = deployRecordItem.spacesName
        holder.mBind.llLocation.visibleOrGone(!deployRecordItem.location.isNullOrEmpty())
        holder.mBind.tvDeployPosition.text = deployRecordItem.location
        holder.mBind.llTags.visibleOrGone(!deployRecordItem.tags.isNullOrEmpty())
        // A new builder configures the tag view on every bind, and editing is turned off so the
        // tags are display-only.
        val build = holder.mBind.flvDeviceTags.Builder().setDeployRecordTagUiStyle()
            .setEditable(false).build()
        // wrap onto new lines
        build.setFlexWrap(1)
        // dividers between items only
        build.setShowDivider(2)
        build.dividerDrawable = R.drawable.divider_6.toDrawable()
        // The empty branch still calls updateData, so a recycled row drops the tags of its
        // previous record.
        if (deployRecordItem.tags.isNullOrEmpty().not()) {
            holder.mBind.flvDeviceTags.updateData(deployRecordItem.tags!!)
        } else {
            holder.mBind.flvDeviceTags.updateData(ArrayList())
        }
        // If the config, its category map or the entry for this category is missing, tvDeviceType
        // is not set and keeps the row's earlier text.
        PreferenceManager.sensorDeviceConfig?.deviceCategory?.let {
            val get = it[deployRecordItem.category]
            if (get != null) {
                holder.mBind.tvDeviceType.text = get.name
            }
        }
    }
}
