/*
 * Serializable immutable pair of strings: a bucket name and an object key.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class Ks3Snapshots(
    val bucketName: String,
    val objectKey: String
):Serializable
