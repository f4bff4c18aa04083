/*
 * Holds a set of display settings as nullable mutable properties, all defaulting to null, so an
 * instance can start empty and be filled field by field. Being a data class, it gets value
 * equality and copy from its constructor properties.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * For Java serialization to succeed, the nested logo, name, time and custom objects must also be
 * Serializable when set.
 */
data class OSD(
    var sOsdLogo: OsdLogo? = null,
    var sOsdName: OsdName? = null,
    var sOsdTime: OsdTime? = null,
    var sOsdCustom0: OsdCustom? = null,
    var sOsdCustom1: OsdCustom? = null,
    var sOsdCustom2: OsdCustom? = null,
    var iEnableWeek: Int? = null,
    var iDateFormat: Int? = null,
    var iFontSize: Int? = null,
    var iOsdColorReverse: Int? = null,
    var iFontColor: Int? = null,
    var iBgColor: Int? = null,
    var iBgTransparency: Int? = null,
    var strLogoUrl: String? = null,
    var iLogoWidth: Int? = null,
    var iLogoHeight: Int? = null,
): Serializable
