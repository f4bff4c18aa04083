/*
 * One timeline entry for a ticket, with its progress state, creation time, content and the media
 * files attached to it.
 */
package com.midarel.common.server.bean

data class HiddenDangerTimeLineItem(
        val content: Content,
        val createdTime: Long,
        val id: String,
        val name: String,
        val progressState: Int,
        val ticketId: String,
        val ticketNo: String,
        val type: String,
       val ticketFiles: List<MediaFile>

)
