/*
 * Supplies the selectable resolution options for a kind of camera.
 */
package com.midarel.constantlib.bean

interface Resolution {
    fun resolutionList(): List<ResolutionItem>
}
