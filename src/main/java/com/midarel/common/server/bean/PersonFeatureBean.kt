/*
 * The nullable tag starts empty, and count and percent start at zero; outside code can only read
 * them.
 */
package com.midarel.common.server.bean

import java.io.Serializable

class PersonFeatureBean : Serializable {
    val tag: String? = ""
    var count: Int = 0
        private set
    var percent: Int = 0
        private set
}
