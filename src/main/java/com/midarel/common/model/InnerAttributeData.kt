/*
 * Immutable vehicle attribute set whose brand, subBrand and modelYear each come with a Double
 * confidence.
 */
package com.midarel.common.model

import com.midarel.common.server.bean.PlateText

/**
 * Only plateText and plateColor are nullable, so consumers must handle missing plate data.
 */
data class InnerAttributeData(
    val brand: String,
    val brandConfidence: Double,
    val modelYear: String,
    val modelYearConfidence: Double,
    val specialVehicle: String,
    val subBrand: String,
    val subBrandConfidence: Double,
    val vehicleClass: String,
    val vehicleColor: String,
    val vehicleHead: String,
    val plateText: List<PlateText>?,
    val plateColor: String?
)
