/*
 * Mutable request body for creating a work order, with every field null until set except the fixed
 * type and the default priority.
 */
package com.midarel.common.server.bean

class CreateWorkOrderReq {
    var merchant: WorkMerchant? = null
    var description: String? = null
    var title: String? = null
    var deadline: String? = null
    /**
     * Declared with val, so every request carries this same type and it cannot be reassigned.
     */
    val type = "event"
    var source: String? = null
    var sourceId: String? = null
    var user: OrderWorkerListInfo? = null
    var priority = "common"
    var files: List<OrderFiles>? = null
    var guidance: String? = null
}
