/*
 * Wraps a single string in a data class, so two instances are equal when their strings match.
 */
package com.midarel.common.server.bean

data class PlateText(val value: String)
