/*
 * Mutable serializable holder for one camera's details: device identity, network, firmware,
 * deployment, location, merchant, spaces and contacts.
 */
package com.midarel.lingsi.model

import com.midarel.common.server.bean.Contact
import com.midarel.common.server.bean.MediaData
import com.midarel.common.server.bean.Merchant
import com.midarel.common.server.bean.SpaceIds

import java.io.Serializable

class CameraPopModel : Serializable {
    var sdState: String? = null
    var cloudSupport: Boolean = false
    var deployTime: String? = null
    var dectorArea: Int = 0
    var deviceID: String? = null
    var deviceType: Int? = null
    var firmwareVersion: String? = null
    /**
     * The val list fields are never replaced, so callers fill them in place with add or addAll.
     */
    val deployImageList = ArrayList<MediaData>()
    var ip: String? = null
    /**
     * Empty until filled; nothing here enforces its size or the order of its values.
     */
    val lnglat = ArrayList<Double>()
    var location: String? = null
    var manufacturerName: String? = null
    var merchant: Merchant? = null
    var nationDeviceType: String? = null
    var netType: String? = null
    var period: Int = 0
    var sn: String? = null
    val tagList = ArrayList<String>()
    /**
     * Unlike the other lists, this one is a var and can be swapped for a new list.
     */
    var spaces = ArrayList<SpaceIds>()
    val contacts = ArrayList<Contact>()
}
