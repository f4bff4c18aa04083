/*
 * Mutable, Java-serializable media holder whose fields are set after construction.
 */
package com.midarel.common.server.bean

import java.io.Serializable

class MediaData : Serializable {
    /**
     * Reading a lateinit field before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var url: String
    lateinit var type: String
    lateinit var thumbUrl: String
    var captureTime: Long? = null
}
