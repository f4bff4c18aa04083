/*
 * Holds the media folder name and builds three web-page URLs from RetrofitServiceHelper's BASE_URL
 * on every read, so each URL reflects whatever BASE_URL holds at that moment.
 */
package com.midarel.common.constant

import com.midarel.common.server.RetrofitServiceHelper

/**
 * 路径常量
 */
object PathConst {
    /**
     * 灵思根目录文件夹
     */
    const val DCIM_DIR = "lins"

    /**
     * 灵思服务协议
     */
    val serverAgreementUrl: String
        get() {
            var baseUrl = RetrofitServiceHelper.getInstance().BASE_URL
            // Kotlin's replace strips every "-api" in the string, and no slash is added after it.
            // For example, "host-api/" gives "host/launcher/agreement-service.html", so BASE_URL
            // must end with "/".
            baseUrl = baseUrl.replace("-api", "")
            return baseUrl + "launcher/agreement-service.html"
        }

    /**
     * 灵思隐私协议
     */
    val privacyAgreementUrl: String
        get() {
            var baseUrl = RetrofitServiceHelper.getInstance().BASE_URL
            baseUrl = baseUrl.replace("-api", "")
            return baseUrl + "launcher/agreement-privacy.html"
        }

    /**
     * Builds the same page as serverAgreementUrl.
     */
    val linsHelpUrl: String
        get() {
            var baseUrl = RetrofitServiceHelper.getInstance().BASE_URL
            baseUrl = baseUrl.replace("-api", "")
            return baseUrl + "launcher/agreement-service.html"
        }
}
