/*
 * Holds one immutable snapshot of a weather station's state in a single data class: device and
 * firmware identifiers, power status, temperature, humidity, pressure, rain, wind, UV and
 * luminance readings, plus an offline flag. Many quantities are carried several times in different
 * units or as a level, and nothing in the class links or recomputes them, so whoever builds an
 * instance must keep those copies consistent.
 */
package com.midarel.common.server.bean

/**
 * Every property is non-null with no default, so construction needs all arguments; being a data
 * class, equals, hashCode, toString and copy cover every property, and copy is the way to change a
 * field.
 */
data class MeteorologyData(
        val Battery_level: Int,
        val ChargerStatus: Int,
        val Condition: Int,
        val CoverageRate: Int,
        val DeviceID1: String,
        val DeviceID2: String,
        val DeviceType: String,
        val Dewpoint: Double,
        val Dewpoint_f: Int,
        val FWVersion1: String,
        val FWVersion2: String,
        val Form: Int,
        val Humidity: Int,
        val ImageURL: String,
        val Luminance: Int,
        val Pressure: Int,
        val Pressure_inch: Double,
        val Rain: Int,
        val RainDaily: Int,
        val RainDailyNew: Int,
        val RainDailyNew_inch: Int,
        val RainDailyNew_mm: Int,
        val RainDaily_inch: Int,
        val RainDaily_mm: Int,
        val RainRate: Int,
        val RainRate_inch: Int,
        val RainRate_mm: Int,
        val Rain_inch: Int,
        val Rain_mm: Int,
        val RecordTS: Int,
        val SeaLevelPressure: Int,

        val SkyDeviceID: String,
        val SustainedWindDirection: Int,

        val SustainedWindSpeed: Int,
        val SustainedWindSpeed_2min: Int,
        val SustainedWindSpeed_2min_kph: Int,
        val SustainedWindSpeed_2min_level: Int,
        val SustainedWindSpeed_2min_mph: Int,

        val SustainedWindSpeed_2min_mps: Int,
        val SustainedWindSpeed_kph: Int,
        val SustainedWindSpeed_level: Int,
        val SustainedWindSpeed_mph: Int,

        val SustainedWindSpeed_mps: Int,
        val TS: Int,
        val Temperature: Double,
        val Temperature_f: Double,

        val Type: Int,
        val UV: Int,
        val UVIndex: Int,
        val UV_level: Int,
        val UV_level_max: Int,
        val VERSION1: String,

        val Voltage: Int,
        val WindDirection: Int,

        val WindGust: Int,
        val WindGust_kph: Int,
        val WindGust_level: Int,
        val WindGust_mph: Int,

        val WindGust_mps: Int,
        val WindSpeed: Int,
        val WindSpeed_kph: Int,
        val WindSpeed_level: Int,

        val WindSpeed_mph: Int,
        val WindSpeed_mps: Double,
        val isOffline: Boolean,
        val seaLevelPressure_inch: Double
)
