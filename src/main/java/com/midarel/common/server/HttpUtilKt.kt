/*
 * Extension functions that add a disk cache and body logging to an OkHttp builder, callable from
 * Java as HttpUtilKt. The cache setup pairs an offline interceptor, which answers opted-in
 * requests from the cache, with a network interceptor that makes live responses storable.
 */
@file:JvmName("HttpUtilKt")

package com.midarel.common.server

import com.midarel.common.utils.NetworkUtil

import java.io.File

import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

//默认超时时间 秒
private const val DEFAULT_TIMEOUT: Long = 30

//不缓存 这里的最大存储时间 是针对服务器返回的数据 而不是本地存储
private const val DEFAULT_MAX_AGE = 0L
/**
 * Seven days in seconds, 60 * 60 * 24 * 7 = 604800.
 */
private const val DEFAULT_MAX_STALE = 60 * 60 * 24 * 7L

//缓存大小
private const val DEFAULT_CACHE_SIZE = 50 * 1024 * 1024L




private fun getOnlineCacheInterceptor(maxAge: Long): Interceptor {
    return Interceptor { chain ->
        chain.proceed(chain.request())
                .newBuilder()
                .header("Cache-Control", "public, max-age=$maxAge")
                .removeHeader("Pragma")
                .build()
    }
}

private fun getOfflineCacheInterceptor(maxStale: Long): Interceptor {
    return Interceptor { chain ->
        var request = chain.request()
        if (!NetworkUtil.isNetWorkAvailable()) {
            val cache = request.header("cache")
            if (!cache.isNullOrBlank() && request.header("cache") == "true") {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE)
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public," + "only-if-cached," + "max-stale=$maxStale").build()
            }
        }
        chain.proceed(request)
    }
}


fun OkHttpClient.Builder.enableCache( cacheFileDir: File,
                                      cacheSize: Long? = null,
                                      maxStale: Long? = null,
                                      maxAge: Long? = null) {
    // addInterceptor sees each request before the cache, so the forced-cache rewrite applies;
    // addNetworkInterceptor runs only when a request reaches the network, before its response is
    // cached.
    this.addInterceptor(getOfflineCacheInterceptor(maxStale ?: DEFAULT_MAX_STALE))
    this.addNetworkInterceptor(getOnlineCacheInterceptor(maxAge ?: DEFAULT_MAX_AGE))
    this.cache(Cache(cacheFileDir, cacheSize ?: DEFAULT_CACHE_SIZE))
}

fun OkHttpClient.Builder.enableHttpLogging() {
    val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }
    this.addInterceptor(loggingInterceptor)
}
