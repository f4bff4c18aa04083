/*
 * Mutable settings holder: its four nullable Int fields stay null until assigned, while its three
 * lists are fixed references that callers fill in place.
 */
package com.midarel.common.server.bean

import com.midarel.common.model.RecommendedTransformerValueModel

class RawConfig {
    var inputValue: Int? = null
    var transformer: Int? = null
    var recommTrans: Int? = null
    var switchSpec: Int? = null
    val transformerValueList = arrayListOf<RecommendedTransformerValueModel>()
    val input = arrayListOf<DeployControlSettingData.wireData>()
    val output = arrayListOf<DeployControlSettingData.wireData>()
}
