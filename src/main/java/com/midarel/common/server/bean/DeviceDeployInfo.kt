/*
 * Mutable deployment record for a device: callers set its nullable fields and add entries to its
 * lists and image map.
 */
package com.midarel.common.server.bean

import java.util.ArrayList
import java.util.HashMap

class DeviceDeployInfo {
    var rawConfig: RawConfig? = null
    var sn: String? = null
    /**
     * The collections are val, so each reference stays fixed and callers must add to it rather
     * than replace it.
     */
    val tags = ArrayList<String>()
    val spacesIds = ArrayList<String>()
    var spacesName: String? = null
    var sourceId: String? = null
    var subsystemName: String? = null
    var name: String? = null
    var category: String? = null
    val lnglat = ArrayList<Double>()
    var location: String? = null
    /**
     * Defaults to 0, not null, although the type allows null.
     */
    var deployTime: Long? = 0
    val contacts = ArrayList<Contact>()
    /**
     * The setter is private, so only code inside this class can assign it.
     */
    var forceDeployType: String? = null
        private set

    val images = HashMap<String, String>()
    val otherImages = ArrayList<String>()

}
