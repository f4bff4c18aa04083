package com.midarel.common.utils

import android.content.Context
import com.amap.api.maps.model.LatLng

object CityAppUtils {

    /**
     * Starts navigation to the position in a map app (see MapUtil.doNavigation). Returns false
     * when there is no position, true once navigation was handed on.
     */
    @JvmStatic
    fun doNavigation(context: Context, latLng: LatLng?): Boolean {
        if (latLng == null) {
            return false
        }
        // An empty name is passed. True only means the request was handed on, not that a map app
        // opened.
        MapUtil.doNavigation(context, latLng.latitude, latLng.longitude, "")
        return true
    }
}
