/*
 * Three connectivity states: no network, mobile data, or Wi-Fi.
 */
package com.midarel.common.utils

/** 枚举表示网络状态 */
enum class NetState {
    NO_NETWORK, MOBILE, WIFI
}
