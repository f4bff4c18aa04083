/*
 * Acts as the first step after the biometric-login call. It stores the token from the login
 * response and returns the user/merchant info request, which therefore runs with the new token.
 * When the response has no data, it saves nothing and returns null.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.LoginRsp
import com.midarel.common.server.bean.UserMerchantRsp
import com.midarel.common.server.response.HttpResult
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object LoginRspFunction : Function<HttpResult<LoginRsp>, ObservableSource<out HttpResult<UserMerchantRsp>>?> {
    override fun apply(t: HttpResult<LoginRsp>): ObservableSource<HttpResult<UserMerchantRsp>>? {
        val data = t.data
        if (data != null) {
            //更新token
            PreferenceManager.saveToken(data.token)
            return RetrofitServiceHelper.getInstance().userMerchantInfo
        }
        return null
    }
}
