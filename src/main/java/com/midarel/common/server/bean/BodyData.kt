/*
 * Serializable set of body-attribute option lists, one list per attribute category, where each
 * entry is a CameraCapturesConfigBean name/value pair.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * All thirteen lists are non-null and have no defaults, so callers must supply every category,
 * passing an empty list where none apply.
 */
data class BodyData constructor(
    val bag: List<CameraCapturesConfigBean>,
    val headwear: List<CameraCapturesConfigBean>,
    val upperColor: List<CameraCapturesConfigBean>,
    val lowerColor: List<CameraCapturesConfigBean>,
    val ageRange: List<CameraCapturesConfigBean>,
    val upperTexture: List<CameraCapturesConfigBean>,
    val lowerType: List<CameraCapturesConfigBean>,
    val humanBodyGender: List<CameraCapturesConfigBean>,
    val appendix: List<CameraCapturesConfigBean>,
    val hairStyle: List<CameraCapturesConfigBean>,
    val sleeveStyle: List<CameraCapturesConfigBean>,
    val shoesStyle: List<CameraCapturesConfigBean>,
    val shoesColor: List<CameraCapturesConfigBean>,
) : Serializable
