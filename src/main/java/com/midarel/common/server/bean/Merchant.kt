/*
 * Java-serializable merchant record; belongTo defaults to null when a constructor call omits it.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class Merchant(
        val address: String,
        val contacts: List<Contact>,
        val id: String,
        val lnglat: List<Double>,
        val name: String,
        val type: String,
        val belongTo: String? = null  //上级商家id
) : Serializable
