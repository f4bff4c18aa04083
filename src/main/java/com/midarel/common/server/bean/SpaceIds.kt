/*
 * Groups an id with space names and space ids; Serializable, so it can be stored or passed whole.
 */
package com.midarel.common.server.bean

import java.io.Serializable
import java.util.ArrayList

data class SpaceIds(val id: String, val names: ArrayList<SpaceName>, val spaceIds: ArrayList<String>) : Serializable
