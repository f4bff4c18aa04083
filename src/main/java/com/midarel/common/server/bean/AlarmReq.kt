/*
 * Holds one integer lightingAlarm value; as a plain class it compares by reference.
 */
package com.midarel.common.server.bean

class AlarmReq(
    val lightingAlarm: Int
)
