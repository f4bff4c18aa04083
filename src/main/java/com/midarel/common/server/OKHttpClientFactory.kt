/*
 * Builds one shared OkHttpClient whose application interceptor adds platform, language, bearer
 * token, merchant and view-level headers to every request, then follows at most one 307 or 308
 * redirect itself. Each exchange the interceptor makes then passes through a network-level logging
 * interceptor that writes headers and bodies to the log but hides the Authorization value. Header
 * values are read from PreferenceManager and AppUtils on every request, so changes there take
 * effect on the next call without rebuilding the client.
 */
package com.midarel.common.server

import android.os.Build
import android.text.TextUtils
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.midarel.common.base.ContextUtils
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.LogUtils
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

object OKHttpClientFactory {
    private const val HEADER_USER_AGENT = "User-Agent"
    private const val HEADER_INTERNATIONALIZATION_HEADER = "Accept-Language"
    private const val HEADER_USER_AGENT1 = "x-client-system"
    private const val HEADER_SESSION_TOKEN = "Authorization"
    private const val HEADER_MULTI_LEVEL = "x-lins-view"
    private const val MULTI_LEVEL_ALL = "all"
    private const val MULTI_LEVEL_DEFAULT = "default"

    private const val MERCHANTID = "X-LINS-MERCHANTID"

    /**
     * The SYNCHRONIZED lazy runs the builder block once, on first access, even when several
     * threads reach it together; every later read returns that same instance.
     */
    @JvmStatic
    val myClient: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {


        val nonCachedLogging =
            HttpLoggingInterceptor.Logger { message -> LogUtils.loge("retrofit------------>$message") }

        val loggingInterceptor = HttpLoggingInterceptor(nonCachedLogging)
        loggingInterceptor.level =
            HttpLoggingInterceptor.Level.BODY
        // BODY level would otherwise print the bearer token in every logged request.
        loggingInterceptor.redactHeader(HEADER_SESSION_TOKEN)

        val builder = OkHttpClient().newBuilder()
        // Limiting the list to HTTP/1.1 stops the client from negotiating HTTP/2 with servers that
        // offer it.
        builder.protocols(listOf(Protocol.HTTP_1_1))
        val cookieJar =
            PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(ContextUtils.getContext()))


        val myCache = Cache(
            File(ContextUtils.getContext().cacheDir, "responses"),
            10 * 1024 * 1024
        ) // 10 MiB

        builder.addInterceptor {

            val original = it.request()
            // Copying the caller's headers first means the header() calls below replace any value
            // of the same name instead of adding a second one.
            val request1 = original.newBuilder()
                .headers(original.headers)
                .header(HEADER_USER_AGENT, "Android/" + Build.VERSION.RELEASE)
                .header(HEADER_USER_AGENT1, "Android/" + Build.VERSION.RELEASE)

                .apply {

                    if (AppUtils.isChineseLanguage()) {
                        header(HEADER_INTERNATIONALIZATION_HEADER, "zh-CN")
                    } else {
                        header(HEADER_INTERNATIONALIZATION_HEADER, "en-US")
                    }
                    val token = PreferenceManager.token
                    // A null or empty token sends no Authorization header at all, so the request
                    // goes out unauthenticated.
                    if (!TextUtils.isEmpty(token)) {
                        header(HEADER_SESSION_TOKEN, "Bearer $token")
                    }
                    // The merchant header is added only when both merchantInfo and its id are
                    // non-null.
                    PreferenceManager.merchantInfo?.let { merchantInfo ->
                        merchantInfo.id?.let { id ->
                            header(MERCHANTID, id)
                        }
                    }

                    header(
                        HEADER_MULTI_LEVEL,
                        if (PreferenceManager.isMultiLevelView) MULTI_LEVEL_ALL else MULTI_LEVEL_DEFAULT
                    )

                }
                .method(original.method, original.body)
                .build()

            // On 307/308, resend the request to an absolute Location as is, or else to BASE_URL
            // plus the Location path.
            var response = it.proceed(request1)

            val code = response.code
            if (code == 308 || code == 307) {
                var location = response.header("Location")
                // A Location of one character or less, such as a bare "/", is ignored and the
                // redirect response itself is returned.
                if (location != null && location.length > 1) {
                    if (location.startsWith("/")) {
                        location = location.substring(1) // BASE_URL already ends the path
                    }
                    // Example: "/v2/items" becomes "v2/items" and is appended to BASE_URL, while
                    // an absolute http or https value, matched case-insensitively, is used
                    // unchanged; building from request1 carries the added headers, method and body
                    // into the retry.
                    val request2 = request1.newBuilder().url(
                        if (location.startsWith("http://", true) || location.startsWith("https://", true)) location
                        else RetrofitServiceHelper.getInstance().BASE_URL
                                + location
                    ).build()
                    // The first response has to be closed before proceeding again on the same
                    // chain, or its connection stays held.
                    response.close()
                    // Only one hop is followed; a second 307 or 308 is returned to the caller as
                    // is.
                    response = it.proceed(request2)

                }
            }

            response
        }

            .addNetworkInterceptor(loggingInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(120, TimeUnit.SECONDS)
            .pingInterval(5, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

}
