/*
 * Mutable visitor request whose fields callers set one by one; visitTime passes through DateUtil_K
 * on every write.
 */
package com.midarel.common.server.bean

import com.midarel.common.utils.DateUtil_K

class AddVisitorReq {
    var name: String? = null
    var mobile: String? = null
    // Always stored as the start of the given day
    var visitTime: Long = DateUtil_K.getMillisOfDateStart(System.currentTimeMillis())
        set(value) {
            // The initializer above bypasses this setter, so it calls the same normalizer itself.
            field = DateUtil_K.getMillisOfDateStart(value)
        }
    var reason: String? = null
    var validLength: Int = 1
    var isAllDevice: Int = 1
    var deviceIdList: List<String>? = null
}
