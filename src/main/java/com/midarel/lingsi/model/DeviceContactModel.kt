/*
 * Holds one contact as a mutable pair of name and mobile number.
 */
package com.midarel.lingsi.model

data class DeviceContactModel(var name: String, var mobile: String)
