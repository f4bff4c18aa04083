/*
 * Declares a map detail contract with navigation and toasts that shows the location and distance
 * as strings.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IToast

interface IDeviceDetailMapActivityView:IActivityIntent,IToast {
    fun updateLoaction(location : String)
    fun updateDistance(value : String)
}
