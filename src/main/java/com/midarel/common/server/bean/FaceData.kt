/*
 * Groups ten lists of CameraCapturesConfigBean, one per face attribute, into a serializable data
 * class whose equals, hashCode and copy cover all ten lists.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class FaceData(
    val new:List<CameraCapturesConfigBean>,
    val age: List<CameraCapturesConfigBean>,
    val gender: List<CameraCapturesConfigBean>,
    val glass: List<CameraCapturesConfigBean>,
    val hat: List<CameraCapturesConfigBean>,
    val mask: List<CameraCapturesConfigBean>,
    val helmet: List<CameraCapturesConfigBean>,
    val skinColor: List<CameraCapturesConfigBean>,
    val faceExpression: List<CameraCapturesConfigBean>,
    val faceBeauty: List<CameraCapturesConfigBean>
) :Serializable
