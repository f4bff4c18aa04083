/*
 * Serializable user record whose roleList defaults to a new empty ArrayList.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class AlarmUser(val id:String, val nickname:String, val mobile:String,val roleList:ArrayList<UserRoleItem> = arrayListOf()) :Serializable
