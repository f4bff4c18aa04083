/*
 * Pairs a nullable face record and a nullable car record in one Serializable object.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class Snapshot(var face: Face?,
                    var car: Car?) : Serializable
