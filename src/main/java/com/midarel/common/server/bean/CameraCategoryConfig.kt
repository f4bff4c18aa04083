/*
 * Immutable value of three strings; generated data-class equality compares all three.
 */
package com.midarel.common.server.bean

data class CameraCategoryConfig(val category: String, val name: String, val domain: String)
