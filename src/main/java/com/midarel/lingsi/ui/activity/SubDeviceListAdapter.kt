/*
 * Binds each row of a sub-device list. The name and serial number come from the DeviceInfoBean,
 * and the type name and icon are looked up by category in PreferenceManager's sensor device
 * config. A status badge comes from ConfigStatusAnalyzer, and a divider appears under every row
 * except the last. createViewBinding supplies the row binding, which convert then casts back from
 * the generic ViewBinding.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.bean.DeviceInfoBean
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.databinding.ItemAdapterDeviceDetailSubDeviceListBinding

internal class SubDeviceListAdapter : BaseAdapter<DeviceInfoBean, ViewBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterDeviceDetailSubDeviceListBinding {
        return ItemAdapterDeviceDetailSubDeviceListBinding.inflate(inflater, parent, attachToRoot)
    }

    /**
     * Every view is assigned or reset on each call, so a reused holder does not keep text from an
     * earlier device. The casts rely on createViewBinding having produced this binding type.
     */
    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<DeviceInfoBean>) {
        val bean = mData[position] as DeviceInfoBean
        (holder.mBind as ItemAdapterDeviceDetailSubDeviceListBinding).tvName.text = bean.deployment.name
        (holder.mBind as ItemAdapterDeviceDetailSubDeviceListBinding).tvSn.text = bean.sn
        val sensorDeviceConfig = PreferenceManager.sensorDeviceConfig
        // Type name and icon are set only when a config entry exists for the category; otherwise
        // they are cleared.
        (holder.mBind as ItemAdapterDeviceDetailSubDeviceListBinding).tvDeviceType.text = ""
        (holder.mBind as ItemAdapterDeviceDetailSubDeviceListBinding).ivDeviceType.loadImage("")
        if(sensorDeviceConfig != null && sensorDeviceConfig.deviceCategory != null) {
            // A missing category key leaves the cleared text and empty icon in place. A null name
            // or logo falls back to an empty string.
            val config = sensorDeviceConfig.deviceCategory!![bean.category]
            if(config != null) {
                var deviceTypeName = config.name
                if (deviceTypeName == null) {
                    deviceTypeName = ""
                }
                var deviceTypePicUrl = config.logo
                if (deviceTypePicUrl == null) {
                    deviceTypePicUrl = ""
                }
                (holder.mBind as ItemAdapterDeviceDetailSubDeviceListBinding).tvDeviceType.text = deviceTypeName
                (holder.mBind as ItemAdapterDeviceDetailSubDeviceListBinding).ivDeviceType.loadImage(deviceTypePicUrl)
            }
        }
        val deviceStatus = ConfigStatusAnalyzer.getDeviceStatus(bean.status)
        // NORMAL devices hide the badge, but the text, color and tint below are set either way.
        if ("NORMAL" == bean.status) {
            (holder.mBind as ItemAdapterDeviceDetailSubDeviceListBinding).tvStatus.visibleOrGone(false)
        } else {
            (holder.mBind as ItemAdapterDeviceDetailSubDeviceListBinding).tvStatus.visibleOrGone(true)
        }
        (holder.mBind as ItemAdapterDeviceDetailSubDeviceListBinding).tvStatus.text = "• " + deviceStatus.name
        (holder.mBind as ItemAdapterDeviceDetailSubDeviceListBinding).tvStatus.setTextColor(deviceStatus.textColor)
        (holder.mBind as ItemAdapterDeviceDetailSubDeviceListBinding).tvStatus.background.mutate().setTint(deviceStatus.backgroundColorResId)
        (holder.mBind as ItemAdapterDeviceDetailSubDeviceListBinding).viewLine.visibleOrGone(position != itemCount - 1)
    }
}
