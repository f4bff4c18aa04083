/*
 * Binds each DeviceInfoBean to a device list row showing its name, status flag, category name and
 * icon, online state, signal quality, last report time, serial number, space names and tags.
 * ConfigStatusAnalyzer supplies the status and signal labels. The category details come from the
 * sensorDeviceConfig cached in PreferenceManager, keyed by the bean's category, and
 * SpaceNamesAnalyzer builds the address text. The time, address and tag sections are shown or
 * hidden for each row, and both branches set visibility so a reused holder does not keep the
 * previous row's layout.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.analyzer.SpaceNamesAnalyzer
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.bean.DeviceInfoBean
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.setTagUiStyle
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.CityDeviceListItemLayoutBinding

/**
 * The adapter's binding type is the general ViewBinding, so convert must cast holder.mBind to
 * CityDeviceListItemLayoutBinding before it can reach the row views.
 */
class SubDeviceListAdapter : BaseAdapter<DeviceInfoBean, ViewBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): CityDeviceListItemLayoutBinding {
        return CityDeviceListItemLayoutBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<DeviceInfoBean>) {
        val bean = mData[position] as DeviceInfoBean
        // After this cast, the following lines use the row views through a smart cast. A holder
        // built from a different binding would throw ClassCastException here.
        holder.mBind as CityDeviceListItemLayoutBinding
        holder.mBind.deviceNameTv.text = bean.deployment.name
        val deviceStatus = ConfigStatusAnalyzer.getDeviceStatus(bean.status)
        holder.mBind.flagTv.text = deviceStatus.name
        // mutate() gives this flag its own background drawable state, so tinting it does not
        // recolour other views that share the same drawable.
        holder.mBind.flagTv.background.mutate().setTint(deviceStatus.backgroundColorResId)
        // The flag is visible for every status except the exact string NORMAL.
        holder.mBind.flagTv.visibleOrGone(bean.status != "NORMAL")

        // If the cached config is null, or it has no entry for bean.category, this row's type name
        // and icon are not set.
        val deviceCategory = PreferenceManager.sensorDeviceConfig?.deviceCategory
        deviceCategory?.let { categoryTypes ->
            val first = categoryTypes[bean.category]
            first?.let {
                holder.mBind.deviceTypeNameTv.text = it.name

                holder.mBind.deviceIconIv.loadImage(it.logo)
            }
        }
        holder.mBind.deviceStatusTv.text =
            if (bean.networkStatus) R.string.online.toStringValue() else R.string.offline.toStringValue()
        // A missing sensorStatus passes null to the analyzer. The network text is set only when a
        // quality comes back.
        val signalQuality = ConfigStatusAnalyzer.getSignalQuality(bean.sensorStatus?.signalQuality)
        if (signalQuality != null) {
            holder.mBind.deviceNetTv.text = signalQuality.name
        }
        // Only a positive report time counts as a report. For example, a time of 0 hides both the
        // time text and its divider3 separator.
        if (bean.sensorStatus != null && bean.sensorStatus!!.time > 0) {
            holder.mBind.divider3.visible()
            holder.mBind.deviceTimeTv.visible()
            holder.mBind.deviceTimeTv.text = DateUtil.getStrTimeTodayYesBefore(
                context,
                bean.sensorStatus!!.time
            )
        } else {
            holder.mBind.divider3.gone()
            holder.mBind.deviceTimeTv.gone()
        }
        holder.mBind.deviceSnTv.text = bean.sn
        val spaceNameStr =
            SpaceNamesAnalyzer.getInstance().getSpaceNameStr(bean.device?.spaces)
        // An empty or null space string hides both the address label and its value.
        if (TextUtils.isEmpty(spaceNameStr)) {
            holder.mBind.deviceAddress.gone()
            holder.mBind.deviceAddressTv.gone()
        } else {
            holder.mBind.deviceAddress.visible()
            holder.mBind.deviceAddressTv.visible()
            holder.mBind.deviceAddressTv.text = spaceNameStr
        }
        val tags = bean.deployment.tags
        // This test is false for both a null and an empty tag list, so either case hides the tag
        // section.
        if (tags?.isNotEmpty() == true) {
            holder.mBind.deviceTagFlv.visible()
            holder.mBind.deviceTag.visible()
            // The builder configuration is applied again on every bind, before the tags are passed
            // in with updateData.
            holder.mBind.deviceTagFlv.Builder().setTagUiStyle()
                .setEditable(false)
                .build().apply {
                    // wrap onto new lines, divider between items
                    flexWrap = 1
                    showDivider = 2
                    dividerDrawable = R.drawable.divider_6.toDrawable()
                }
            holder.mBind.deviceTagFlv.updateData(bean.deployment.tags)
        } else {
            holder.mBind.deviceTagFlv.gone()
            holder.mBind.deviceTag.gone()
        }
    }
}
