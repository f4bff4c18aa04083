package com.midarel.common.server.bean

import java.io.Serializable

/**
 * A file attached to a new work order: its uploaded address and MIME type.
 */
class OrderFiles : Serializable {
    /**
     * The uploaded file's address, not a local path.
     */
    var url: String? = null
    var mimeType: String? = null
}
