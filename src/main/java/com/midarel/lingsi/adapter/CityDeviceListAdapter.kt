/*
 * Binds one CityDeviceListInfo into each row of a device list: its name, a status flag, the
 * category name and icon from the cached sensor config, online state, signal quality, last report
 * time, sn, space names, tags and project. BaseAdapter inflates each row through createViewBinding
 * and fills it through convert for each position. The optional sections (report time, address,
 * tags) are shown or hidden in both branches of their checks. The project row depends on a global
 * preference rather than on the item.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.analyzer.SpaceNamesAnalyzer
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.bean.CityDeviceListInfo
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.setTagUiStyle
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.CityDeviceListItemLayoutBinding

class CityDeviceListAdapter :
    BaseAdapter<CityDeviceListInfo, CityDeviceListItemLayoutBinding>() {


    /**
     * Passes the caller's attachToRoot flag straight through to the generated binding.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ) = CityDeviceListItemLayoutBinding.inflate(inflater, parent, attachToRoot)


    override fun convert(
        context: Context,
        holder: BaseHolder<CityDeviceListItemLayoutBinding>,
        position: Int,
        mData: List<CityDeviceListInfo>
    ) {
        // Reads mData by position with no bounds check, so position must be a valid index into
        // mData.
        val cityDeviceListInfo = mData[position]
        holder.mBind.deviceNameTv.text = cityDeviceListInfo.deployment.name
        // Maps the raw status string to an object whose name and colour drive the flag view below.
        val deviceStatus = ConfigStatusAnalyzer.getDeviceStatus(cityDeviceListInfo.status)
        holder.mBind.flagTv.text = deviceStatus.name
        // mutate() gives this row its own drawable state, so the tint does not spread to other
        // views that share the same background drawable.
        holder.mBind.flagTv.background.mutate().setTint(deviceStatus.backgroundColorResId)
        // The flag is shown only when status is not exactly "NORMAL". For example, "ALARM" shows
        // it and "NORMAL" hides it.
        holder.mBind.flagTv.visibleOrGone(cityDeviceListInfo.status != "NORMAL")
        //加载对应的logo
        PreferenceManager.sensorDeviceConfig?.apply {
            // Looks up the item's category in the cached config map. If the config, the map or the
            // entry is null, the block is skipped and neither the type name nor the icon is set.
            deviceCategory?.get(cityDeviceListInfo.category)?.apply {
                holder.mBind.deviceTypeNameTv.text = name
                holder.mBind.deviceIconIv.loadImage(logo)
            }
        }
        // Picks the online or offline string resource from the boolean networkStatus.
        holder.mBind.deviceStatusTv.text =
            if (cityDeviceListInfo.networkStatus) R.string.online.toStringValue() else R.string.offline
                .toStringValue()
        // The signal text is set only when the analyzer returns a non-null match for the raw
        // quality value.
        ConfigStatusAnalyzer.getSignalQuality(cityDeviceListInfo.sensorStatus.signalQuality)?.let {
            holder.mBind.deviceNetTv.text = it.name//信号质量
        }
        // A time of 0 or less counts as no report. In that case the divider and the time view are
        // both hidden instead of showing a date.
        if (cityDeviceListInfo.sensorStatus.time > 0) {
            //最近上报时间
            holder.mBind.divider3.visible()
            holder.mBind.deviceTimeTv.visible()
            holder.mBind.deviceTimeTv.text =
                DateUtil.getStrTimeTodayYesBefore(
                    context,
                    cityDeviceListInfo.sensorStatus.time
                )
        } else {
            holder.mBind.divider3.gone()
            holder.mBind.deviceTimeTv.gone()
        }
        //sn
        holder.mBind.deviceSnTv.text = cityDeviceListInfo.sn
        //空间名
        val spaceNameStr =
            SpaceNamesAnalyzer.getInstance().getSpaceNameStr(cityDeviceListInfo.device.spaces)
        // A null or empty space-name string hides both the label and the value view.
        if (TextUtils.isEmpty(spaceNameStr)) {
            holder.mBind.deviceAddress.gone()
            holder.mBind.deviceAddressTv.gone()
        } else {
            holder.mBind.deviceAddress.visible()
            holder.mBind.deviceAddressTv.visible()
            holder.mBind.deviceAddressTv.text = spaceNameStr
        }

        //标签
        if (cityDeviceListInfo.deployment.tags.isNullOrEmpty()) {
            holder.mBind.deviceTagFlv.gone()
            holder.mBind.deviceTag.gone()
        } else {
            holder.mBind.deviceTagFlv.visible()
            holder.mBind.deviceTag.visible()
            // The tag layout is configured again on every bind: not editable, wrapping, with
            // dividers between items. Only after that are the tags passed in with updateData.
            holder.mBind.deviceTagFlv.Builder().setTagUiStyle()
                .setEditable(false)
                .build().apply {
                    setFlexWrap(FlexWrap.WRAP)
                    setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
                    setDividerDrawable(R.drawable.divider_6.toDrawable())
                }
            holder.mBind.deviceTagFlv.updateData(cityDeviceListInfo.deployment.tags)
        }
        //项目
        holder.mBind.project.visibleOrGone(PreferenceManager.isMultiLevelView)
        // Visibility follows PreferenceManager.isMultiLevelView for every row alike, not any field
        // of the item.
        holder.mBind.projectTv.visibleOrGone(PreferenceManager.isMultiLevelView)
        // The text is set even when the view is hidden. A null merchant leaves the text null.
        holder.mBind.projectTv.text = cityDeviceListInfo.merchant?.name
    }
}
