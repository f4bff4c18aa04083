/*
 * Serializable class with no members, so its instances carry no state.
 */
package com.midarel.common.server.bean

import java.io.Serializable

class AlarmState : Serializable
