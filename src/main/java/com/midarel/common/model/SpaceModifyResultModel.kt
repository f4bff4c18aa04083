package com.midarel.common.model

import java.io.Serializable

/**
 * The space chosen on the space setting screen: its ids from leaf to root and the display name
 * joined root first, e.g. "building/floor/room".
 */
class SpaceModifyResultModel : Serializable {
    /**
     * Leaf first: index 0 is the chosen space and the last the root, the reverse of the order in
     * spaceName.
     */
    var spaceIdsList: ArrayList<String> = ArrayList()
    var spaceName: String = ""
}
