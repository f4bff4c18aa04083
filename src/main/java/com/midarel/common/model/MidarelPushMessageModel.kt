/*
 * Holds one push notification as an immutable Serializable value; only dataReceiverRole may be
 * null.
 */
package com.midarel.common.model

import java.io.Serializable

data class MidarelPushMessageModel(
    val title: String,
    val message: String,
    val type: String,
    val dataID: String,
    val msgId: String,
    val dataReceiverRole: String?
) : Serializable {
    /**
     * Quotes every field except the nullable role, which prints as bare null.
     */
    override fun toString(): String {
        return "MidarelPushMessageModel(title='$title', message='$message', type='$type', dataID='$dataID', msgId='$msgId', dataReceiverRole=$dataReceiverRole)"
    }
}
