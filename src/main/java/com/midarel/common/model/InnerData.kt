/*
 * Immutable capture record whose only nullable fields are app and attribute.
 */
package com.midarel.common.model

data class InnerData(
    val baseUrl: String,
    val captureTime: Long,
    val id: String,
    val imgKey: String,
    val personId: String,
    val app: InnerApp?,
    val type: String,
    val attribute: InnerAttributeData?
)
