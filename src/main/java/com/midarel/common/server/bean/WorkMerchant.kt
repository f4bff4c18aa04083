package com.midarel.common.server.bean

import java.io.Serializable

/**
 * The merchant a new work order is assigned to.
 */
class WorkMerchant : Serializable {
    /**
     * Both fields start null until the caller sets them.
     */
    var id: String? = null
    var name: String? = null
}
