/*
 * Serializable selectable item whose key is fixed at construction, while title, group and the
 * flags stay mutable.
 */
package com.midarel.common.model

import java.io.Serializable

class BaseCheckModel(keyValue: String, titleValue: String) : Serializable {
    var title: String? = ""
    var isChecked = false
    var group: String? = null
    val key: String
    var isCustomerDefined = false

    init {
        title = titleValue
        key = keyValue
    }
}
