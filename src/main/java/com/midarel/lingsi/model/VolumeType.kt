/*
 * Names two volume targets, MIC and SPEAKER, which carry no extra data.
 */
package com.midarel.lingsi.model

enum class VolumeType {
    MIC,

    SPEAKER;
}
