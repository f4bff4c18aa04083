/*
 * Holds one channel record as a serializable value, along with a mutable selection flag.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class Channel(
        val ability:String,
        val channel:Int,
        val model:String,
        val name:String,
        val serial:String,
        val snapurl:String,
        val status: Int,
        val version:String
):Serializable
{
    // This is declared in the class body, so the generated equals, hashCode, toString and copy
    // ignore it.
    var isChecked = false
}
