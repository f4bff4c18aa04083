/*
 * Holds regex patterns for name input, integer codes identifying the server environment, and a
 * storage key name.
 */
package com.midarel.common

object Constants {
    const val REGEX_CHINESE = "[\\u4e00-\\u9fa5]"

    const val REGEX_DEVICE_NAME = "^[\\u4e00-\\u9fa5_0-9A-Za-z]{1,50}"
    const val REGEX_GROUP_NAME = "^[\\u4e00-\\u9fa5_0-9A-Za-z]{1,20}"
    const val TEST = "^[\\u4e00-\\u9fa5_0-9A-Za-z]{1,5}"

    const val SERVER_RELEASE = 0
    const val SERVER_TEST = 1
    const val SERVER_DEV = 2
    const val KEY_LAST_LOGIN_SERVER = "key_last_login_server"
}
