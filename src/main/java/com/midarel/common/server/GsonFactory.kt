/*
 * Builds one shared Gson on first access, under a lock so concurrent callers get the same
 * instance. Before fetching it, the lazy block registers a callback with the imported factory that
 * logs type mismatches and adapter failures and reports them to Bugly as caught exceptions.
 */
package com.midarel.common.server

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.midarel.common.server.gson.factory.GsonFactory
import com.midarel.common.server.gson.factory.JsonCallback
import com.midarel.common.utils.LogUtils
import com.tencent.bugly.crashreport.CrashReport

/**
 * GsonFactory here resolves to the imported class, since explicit imports take priority over the
 * object declared below.
 */
val gson: Gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    GsonFactory.setJsonCallback(object : JsonCallback {
        override fun onTypeException(typeToken: TypeToken<*>?, fieldName: String?, jsonToken: JsonToken?) {
            val message = "类型解析异常 onTypeException ：typeToken = $typeToken# fieldName = $fieldName，后台返回的类型为：jsonToken = $jsonToken"
            LogUtils.loge("GsonFactory", message)
            CrashReport.postCatchedException(IllegalArgumentException(message))
        }

        override fun onTypeAdapterException(content: String?, json: JsonReader?, e: java.lang.Exception?) {
            val message = "类型解析异常 onTypeAdapterException ：$content json in ${json?.peek()} + ${json?.path} e = ${e}"
            LogUtils.loge("GsonFactory", message)
            CrashReport.postCatchedException(IllegalArgumentException(message))
        }
    })
    GsonFactory.getSingletonGson()
}

object GsonFactory {
    @JvmStatic
    fun getGson(): Gson = gson
}
