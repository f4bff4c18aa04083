/*
 * Wraps an UpDataMqtt payload with its action, message id and timestamp.
 */
package com.midarel.common.model

import java.io.Serializable

data class UpdataMqttResult(val action:String,val data:UpDataMqtt,val msgId:String,val timestamp:Long): Serializable
