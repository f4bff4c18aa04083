/*
 * Holds a nullable PersonFeatureBean list and an Int total; with private setters, outside code can
 * only read them.
 */
package com.midarel.common.server.bean

import java.io.Serializable
import java.util.ArrayList

class PersonFeature : Serializable {
    var list: ArrayList<PersonFeatureBean>? = null
        private set
    var total: Int = 0
        private set
}
