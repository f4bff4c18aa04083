/*
 * A Serializable preset id and name; two presets are equal only when both strings match.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class Preset(val presetId: String, val presetName: String) : Serializable
