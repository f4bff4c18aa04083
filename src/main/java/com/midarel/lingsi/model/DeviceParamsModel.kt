/*
 * Holds one titled parameter value together with an integer text color.
 */
package com.midarel.lingsi.model

data class DeviceParamsModel(var title: String, var value: String, var textColor: Int)
