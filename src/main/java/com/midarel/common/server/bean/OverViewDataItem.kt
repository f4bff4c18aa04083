/*
 * Fixed label paired with a mutable count that stays null until assigned; unlike its sibling beans
 * it is not Serializable.
 */
package com.midarel.common.server.bean

data class OverViewDataItem(val label: String, var count: Long? = null)
