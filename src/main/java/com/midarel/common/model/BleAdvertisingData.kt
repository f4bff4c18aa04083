/*
 * Immutable value of sn, an open flag and a nullable blePassword, compared on all three.
 */
package com.midarel.common.model

data class BleAdvertisingData(val sn: String, val isOpen: Boolean, val blePassword: String?)
