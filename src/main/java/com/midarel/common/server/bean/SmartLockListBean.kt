/*
 * Holds one smart lock's identity, network state, status and open mode.
 */
package com.midarel.common.server.bean

class SmartLockListBean {

    var isAlwaysOpening: Int = 0
    val id: String = ""
    val name: String = ""
    val networkStatus: String = ""
    val signalQuality: String = ""
    val sn: String = ""
    val status: String = ""
    val type: String = ""
    var updatedTime: Long = 0
        /**
         * Readable anywhere, but only this class can set it.
         */
        private set

}
