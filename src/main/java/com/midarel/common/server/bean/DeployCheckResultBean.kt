/*
 * Mutable serializable record of one device's deploy check, covering identity, spaces, contacts,
 * pictures, network, location and wiring. Callers set fields one at a time. Lists start empty, and
 * other fields start null, false, zero or a fixed string.
 */
package com.midarel.common.server.bean

import com.midarel.common.model.ImageItem
import com.midarel.common.model.RecommendedTransformerValueModel
import java.io.Serializable

class DeployCheckResultBean : Serializable {
    var spaceName: String? = null
    var deviceName: String? = null
    var macAddress: String? = null
    var sn: String? = null
    var bleMac: String? = null
    var type: String? = null
    var id: String? = null
    /**
     * As a val, this list is changed in place by adding or clearing, never replaced; tags and
     * transformerValueList work the same way.
     */
    val spaceIdList: ArrayList<String> = ArrayList<String>()
    var subsystemName: String? = null
    var deployed = false
    var blePwd: String? = null
    var lastUplinkTime: Long = 0
    var isForceDeploy = false
    var forceDeployReasonStr: String? = null
    /**
     * Stays DeploySensor unless a caller sets the flow the record came from.
     */
    var originPath: DeployInfoOrigin = DeployInfoOrigin.DeploySensor
    val tags: ArrayList<String> = ArrayList<String>()
    /**
     * Starts as "NORMAL", not null; signalQuality and currentSignal start as "NONE".
     */
    var status: String = "NORMAL"
    var contacts: ArrayList<Contact> = ArrayList<Contact>()
    var signalQuality: String = "NONE"
    var category: String? = null
    var deployType: String? = null
    var picList: ArrayList<DeployPicInfo> = ArrayList<DeployPicInfo>()
    /**
     * Typed as a read-only Map, so changing results means assigning a new map.
     */
    var picResultMap: Map<String, String> = HashMap()
    var otherPicList: ArrayList<ImageItem> = ArrayList()
    var otherPicResultList: ArrayList<String> = ArrayList()
    var networkSupport: NetworkSupport? = null
    var networkType: Int? = null
    /**
     * The setter is private and no code in the class calls it, so outside code can only read this;
     * the same holds for baiduSdkCode and the four fields closing the class.
     */
    var networkStatus: Boolean? = null
        private set
    var lnglat: ArrayList<Double> = ArrayList()
    var location: String? = null
    var token: String? = null
    var baiduSdkCode: String? = null
        private set
    var installationMethod: Int? = null
    var installationDirection: Int? = null
    var installGuideUrl: String? = null
    var recommTrans: Int? = null
    var transformer: Int? = null
    var currentSignal: String = "NONE"
    var switchSpec: Int? = null
    val transformerValueList: ArrayList<RecommendedTransformerValueModel> = ArrayList()
    var input: ArrayList<DeployControlSettingData.wireData> = ArrayList()
    var output: ArrayList<DeployControlSettingData.wireData> = ArrayList()
    var installationOrientation: Int? = null
    var inputValue: Int? = null
    var mqttServerUrl: String? = null
        private set
    var ossServerUrl: String? = null
        private set
    var rootKey: String? = null
        private set
    var extraCheck: String? = null
        private set
}
