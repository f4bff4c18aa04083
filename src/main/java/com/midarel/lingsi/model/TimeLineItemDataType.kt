/*
 * Lists four kinds of entries that a timeline item can hold.
 */
package com.midarel.lingsi.model

enum class TimeLineItemDataType {
    NORMAL,
    CONTACT,
    RECORD,
    IMAGE,
}
