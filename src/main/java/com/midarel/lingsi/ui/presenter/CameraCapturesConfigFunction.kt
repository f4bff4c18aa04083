/*
 * Acts as one step of an RxJava flatMap chain. It takes the camera-captures config response,
 * stores its data through PreferenceManager, and returns the alarm-config request as the next
 * source.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AlarmConfigInfo
import com.midarel.common.server.bean.CameraCapturesConfigResult
import com.midarel.common.server.response.HttpResult
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object CameraCapturesConfigFunction : Function<HttpResult<CameraCapturesConfigResult>, ObservableSource<out HttpResult<AlarmConfigInfo>>?> {
    override fun apply(t: HttpResult<CameraCapturesConfigResult>): ObservableSource<HttpResult<AlarmConfigInfo>>? {
        val httpResult = t
        val data = httpResult.data
        // When the response has no data, nothing is stored and null is returned in place of a next
        // request.
        if (data != null) {
            PreferenceManager.saveCameraCapturesConfig(data)
            return RetrofitServiceHelper.getInstance().alarmConfig
        }
        return null
    }
}
