/*
 * Base for Retrofit clients: subclasses give the service interface and base URL, both read only
 * when api is first used. The lazy api passes an OkHttp builder through setUp, then builds
 * Retrofit with Gson conversion and RxJava2 adapters.
 */
package com.midarel.common.server

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class HttpUtil<T>(){
    abstract val apiClazz: Class<T>
    abstract val baseUrl:String

    protected val api: T by lazy {
        val clientBuilder = OkHttpClient.Builder()
        // setUp runs before build, so overrides that call super keep the 30-second connect timeout
        // and can add interceptors.
        setUp(clientBuilder)
        val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        retrofitBuilder
                .client(clientBuilder.build())
                .baseUrl(baseUrl)
        retrofitBuilder.build().create(apiClazz)
    }

    open fun setUp(clientBuilder: OkHttpClient.Builder){
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS)
    }
    protected fun getJsonRequestBody(jsonStr:String):RequestBody{
        return RequestBody.create("application/json".toMediaTypeOrNull(),jsonStr)
    }

    /**
     * Pass to compose(): upstream work subscribes on the IO scheduler and results reach observers
     * on the Android main thread.
     */
    protected fun <T> applySchedulers(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
