/*
 * Acts as one step of an RxJava flatMap chain. It takes the sensor-device config response, stores
 * its data through PreferenceManager, and returns the camera-captures config request as the next
 * source.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraCapturesConfigResult
import com.midarel.common.server.bean.DeviceConfigBean
import com.midarel.common.server.response.HttpResult
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object DeviceConfigFunction : Function<HttpResult<DeviceConfigBean>, ObservableSource<out HttpResult<CameraCapturesConfigResult>>?> {
    override fun apply(t: HttpResult<DeviceConfigBean>): ObservableSource<HttpResult<CameraCapturesConfigResult>>? {
        val httpResult = t
        val data = httpResult.data
        // When the response has no data, nothing is stored and null is returned in place of a next
        // request.
        if (data != null) {
            PreferenceManager.saveSensorDeviceConfig(data)
            return RetrofitServiceHelper.getInstance().cameraCapturesConfig
        }
        return null
    }
}
