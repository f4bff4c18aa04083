/*
 * Pairs a list of admin users with an isAuthAdmin flag.
 */
package com.midarel.common.server.bean

data class AdminDataAuthData(val users: List<AdminUserInfo>, val isAuthAdmin: Boolean)
