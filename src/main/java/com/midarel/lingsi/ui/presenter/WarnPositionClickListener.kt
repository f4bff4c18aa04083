/*
 * Handles clicks in the warning-position popup. A view click asks for coarse and fine location
 * permissions and passes a lambda that opens the device map screen with the location and
 * coordinates. The presenter and activity are reached through the provider that created this
 * listener.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.content.Intent

import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.lingsi.ui.activity.DeviceDetailMapActivity
import com.midarel.lingsi.widget.WarnPositionPopUtils

internal class WarnPositionClickListener(private val provider: WarnPositionPopUtilsProvider)
    : WarnPositionPopUtils.OnWarnPositionPopUtilsClickListener {
    override fun onDismissIt(){

    }
    override fun onViewClick(location: String?, lnglat: ArrayList<Double>) {
        DevicePermissionHelper(provider.presenter.mActivity).requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), {
            val bundle = Intent(provider.presenter.mActivity, DeviceDetailMapActivity::class.java)
            // The location extra is added only when non-null; the coordinates are always added.
            location?.let {
                bundle.putExtra("extra_device_location", it)
            }
            bundle.putExtra("extra_device_lnglat", lnglat)
            provider.presenter.startAC(provider.presenter.mActivity, bundle)
        })
    }
}
