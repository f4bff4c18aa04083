package com.midarel.common.analyzer

import com.midarel.libbleserver.ble.entity.MidarelDevice

/**
 * The electrical-fire sensors that take an initial configuration over BLE: the rated-current range
 * each accepts and the configuration frame written to it (command 0x05).
 *
 * Frame, little-endian: byte 0 phase count (1 single-phase, 3 three-phase), bytes 1-2 switch spec
 * in A, bytes 3-4 transformer rating in A (0 when none), byte 5 length of the SN, then the SN in
 * ASCII, so a device can refuse a frame meant for another one.
 */
object DeployConfigurationAnalyzer {

    /**
     * Phase count and the rated-current range in A.
     */
    private class ElecDeviceConfig(val phases: Int, val minRated: Int, val maxRated: Int)

    private val elecDeviceConfigMap = hashMapOf(
        "elec_sp_2g" to ElecDeviceConfig(1, 10, 63),
        "elec_sp_alpha" to ElecDeviceConfig(1, 10, 63),
        "elec_tp_2g" to ElecDeviceConfig(3, 10, 1000),
        "elec_tp_alpha" to ElecDeviceConfig(3, 10, 1000)
    )

    /**
     * Rated-current range [min, max] in A that the device type accepts; a type not in the table
     * gets the full span of the transformer ratings, 1 to 1000 A.
     */
    fun analyzeDeviceType(type: String?): IntArray {
        val config = elecDeviceConfigMap[type] ?: return intArrayOf(1, 1000)
        return intArrayOf(config.minRated, config.maxRated)
    }

    /**
     * The configuration frame for the device, or null when its type takes no configuration.
     * Three-phase devices carry the transformer rating; single-phase ones always send 0.
     */
    fun configurationData(type: String?, device: MidarelDevice, switchSpec: Int, transformer: Int?): ByteArray? {
        val config = elecDeviceConfigMap[type] ?: return null
        // A three-phase device with no transformer given also sends 0.
        val transformerValue = if (config.phases == 3) transformer ?: 0 else 0
        // A null SN is sent with length 0, giving a 6-byte frame; characters outside ASCII become
        // '?'.
        val snBytes = (device.sn ?: "").toByteArray(Charsets.US_ASCII)
        val data = ByteArray(6 + snBytes.size)
        data[0] = config.phases.toByte()
        // Each value goes out as its low 16 bits, low byte first: 630 (0x0276) becomes 76 02.
        data[1] = (switchSpec and 0xFF).toByte()
        data[2] = ((switchSpec shr 8) and 0xFF).toByte()
        data[3] = (transformerValue and 0xFF).toByte()
        data[4] = ((transformerValue shr 8) and 0xFF).toByte()
        // The SN length takes one byte, the low 8 bits of the count.
        data[5] = snBytes.size.toByte()
        System.arraycopy(snBytes, 0, data, 6, snBytes.size)
        return data
    }
}
