package com.midarel.common.server.bean

import java.io.Serializable

/**
 * The electrical configuration stored with a deployed controller: the wires on its input and
 * output side, the rated input current, the switch size and the transformer.
 */
data class DeployControlSettingData(
    val input: ArrayList<wireData>? = null,
    val output: ArrayList<wireData>? = null,
    val inputValue: Int? = null,
    val switchSpec: Int? = null,
    val transformer: Int? = null
) : Serializable {

    /**
     * One group of identical wires: material ("cu" or "al"), cross-section and how many.
     */
    class wireData : Serializable {
        var wireMaterial: String? = null
        /**
         * The cross-section is kept as text, as the server sends it.
         */
        var wireDiameter: String? = null
        /**
         * Stays 0 when the answer gives no count for this group.
         */
        var count: Int = 0
    }
}
