/*
 * Serializable pairing of a list of CaptureVideo entries with a serial string.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class CaptureVideoX(val list:List<CaptureVideo>,val serial:String):Serializable
