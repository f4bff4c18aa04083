/*
 * Serializable deploy result joining ids, Deployment, Space and sensor status; every field starts
 * null.
 */
package com.midarel.common.server.bean

import java.io.Serializable

class DeployResultBean :Serializable{
    var id: String? = null
    var sourceId: String? = null
    var deployment: Deployment?=null
    var spaces: Space?=null
    var sensorStatus:String?=null
    var sensorSignalQuality:String?=null
}
