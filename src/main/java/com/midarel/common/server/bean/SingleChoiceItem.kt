/*
 * Pairs an id with a value and lets callers attach an untyped extra.
 */
package com.midarel.common.server.bean

data class SingleChoiceItem(val id: String, val value: String) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var extra: Any? = null
}
