/*
 * Groups a label and type with a list of Reason entries; equality also compares the list elements.
 */
package com.midarel.common.server.bean

data class ProcessBean(
    val label: String,
    val reasons: List<Reason>,
    val type: String
)
