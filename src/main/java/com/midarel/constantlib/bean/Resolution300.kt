/*
 * Resolution implementation whose option list is always empty.
 */
package com.midarel.constantlib.bean

class Resolution300 : Resolution {
    override fun resolutionList(): List<ResolutionItem> {
        return emptyList()
    }
}
