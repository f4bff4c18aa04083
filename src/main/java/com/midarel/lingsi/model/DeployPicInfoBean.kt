/*
 * Mutable serializable bundle for deployment pictures: category, sn, extra strings, request
 * parameters and origin.
 */
package com.midarel.lingsi.model

import com.midarel.common.server.bean.DeployInfoOrigin

import java.io.Serializable

class DeployPicInfoBean : Serializable {
    var category: String? = null
    var sn: String? = ""
    var otherList = ArrayList<String>()
    var requestMap = HashMap<String, String>()
    /**
     * Defaults to SensorDetail unless a caller sets another origin.
     */
    var originPath: DeployInfoOrigin? = DeployInfoOrigin.SensorDetail
}
