/*
 * Resolution implementation with no options: its list is always empty.
 */
package com.midarel.constantlib.bean

class Resolution100 : Resolution {
    override fun resolutionList(): List<ResolutionItem> {
        return emptyList()
    }
}
