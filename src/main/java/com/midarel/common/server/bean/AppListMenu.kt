/*
 * Serializable menu entry whose fields start null, zero or empty. Only code inside this class can
 * set id, icon and description.
 */
package com.midarel.common.server.bean

import java.io.Serializable

class AppListMenu : Serializable {

    var appType:String? = null

    var id: String? = null
        private set
    val tags: List<String> = ArrayList<String>()
    var resId: Int? = null
    var icon: String? = null
        private set
    var activeIcon: String? = null
    var inactiveIcon: String? = null
    var appName: String? = null
    var description: String? = null
        private set
    var openApp: Int = 0
}
