/*
 * Serializable class with no properties, so its instances carry no data.
 */
package com.midarel.common.server.bean

import java.io.Serializable

class DangerState : Serializable {
}
