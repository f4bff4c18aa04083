package com.midarel.common.model

/**
 * One wire line of the initial configuration: material ("cu" or "al"), diameter label in mm²
 * (a key of ConfigConstants.MATERIAL_VALUE_MAP) and how many such wires run in parallel.
 */
class WireMaterialDiameterModel {
    /**
     * The code picks cuValue or alValue of WireMaterialDiameterValueModel.
     */
    var material: String? = null
    var diameter: String? = null
    /**
     * 0 until set.
     */
    var count: Int = 0
}
