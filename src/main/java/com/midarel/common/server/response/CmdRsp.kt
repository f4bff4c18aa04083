/*
 * Immutable value holder for four integer fields and one URL string, with generated equals and
 * copy.
 */
package com.midarel.common.server.response

data class CmdRsp(val id: Int, val videoDefinition: Int, val steamUrl: String,
                  val lightingAlarm: Int, val countdown: Int)
