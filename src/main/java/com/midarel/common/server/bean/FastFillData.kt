/*
 * Serializable holder of five nullable strings and six collections, such as tags, an images map,
 * coordinates and contacts, all of which start empty.
 */
package com.midarel.common.server.bean

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class FastFillData : Serializable {
    /**
     * Private setters let outside code read these strings but not assign them.
     */
    var name: String? = null
        private set
    var sn: String? = null
        private set
    var subsystemName: String? = null
        private set
    var spacesName: String? = null
        private set
    var location: String? = null
        private set
    /**
     * Each reference is final, but the contents are mutable, so callers fill them in place.
     */
    val tags: ArrayList<String> = ArrayList()
    val images: MutableMap<String, String> = HashMap()
    val lnglat: ArrayList<Double> = ArrayList()
    val contacts: ArrayList<Contact> = ArrayList()
    val spaceIds: ArrayList<String> = ArrayList()
    val otherImages: ArrayList<String> = ArrayList()
}
