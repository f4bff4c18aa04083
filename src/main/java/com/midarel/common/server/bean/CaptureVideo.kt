/*
 * Serializable record of an integer duration and from, plus a string objectSignUrl.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class CaptureVideo(val duration:Int,val from:Int,val objectSignUrl:String): Serializable
