/*
 * Mutable pair of an image string and a command string.
 */
package com.midarel.lingsi.model

data class DeviceCMDModel(var img: String, var cmd: String)
