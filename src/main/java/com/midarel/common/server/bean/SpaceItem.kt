/*
 * Describes one listed space, whose pinyinName getter returns only an uppercase first letter or
 * "#".
 */
package com.midarel.common.server.bean

import java.util.ArrayList

data class SpaceItem(val parentIds: ArrayList<String>?, val name: String, val orderWeight: Int, val childCount: Int) {
    var id: String? = null
    var type: String? = null
    var pinyinName: String? = "#"
        get() {
            // A null or blank value yields "#"; for example, "beijing" returns "B".
            field?.let {
                if (it.isBlank()) {
                    return "#"
                }
                val upperCase = it.first().toString().toUpperCase()
                return upperCase
            }
            return "#"
        }
    var firstPosition: Int = -1
}
