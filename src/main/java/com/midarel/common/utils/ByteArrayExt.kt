package com.midarel.common.utils

/**
 * Writes value as an unsigned 16-bit little-endian number into the first two bytes and returns
 * the same array: 300 gives 0x2C 0x01.
 */
fun ByteArray.writeInt16LE(value: Int): ByteArray {
    // Needs at least two bytes. Only the low 16 bits are kept, so 65536 writes 0x00 0x00.
    this[0] = (value and 0xff).toByte()
    this[1] = (value shr 8 and 0xff).toByte()
    return this
}

/**
 * Reads the first two bytes as an unsigned 16-bit little-endian number: 0x2C 0x01 gives 300.
 */
fun ByteArray.readInt16LE(): Int {
    // The masks undo the sign of Java bytes: 0xFF reads as 255, not -1.
    return (this[0].toInt() and 0xff) or (this[1].toInt() and 0xff shl 8)
}

/**
 * The bytes as UTF-8 text.
 */
fun ByteArray.readStringLE(): String = String(this, Charsets.UTF_8)
