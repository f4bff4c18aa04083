package com.midarel.common.utils

/**
 * Drops the whitespace between JSON tokens (spaces, tabs, line breaks) and keeps the text inside
 * quoted strings as it is, so a frame built from an indented template gets as short as it can
 * without changing any value.
 */
fun String.trimBlank(): String {
    // For example, { "a" : "b c" } gives {"a":"b c"}, with the space inside the quotes kept.
    val builder = StringBuilder(length)
    var inString = false
    var escaped = false
    for (c in this) {
        if (inString) {
            builder.append(c)
            if (escaped) {
                escaped = false
            } else if (c == '\\') {
                escaped = true
            } else if (c == '"') {
                inString = false
            }
        } else if (c == '"') {
            inString = true
            builder.append(c)
        } else if (!c.isWhitespace()) {
            builder.append(c)
        }
    }
    return builder.toString()
}

/**
 * Inserts insert at index; a text shorter than index comes back unchanged. "京A12345" with 2 and
 * "·" gives "京A·12345".
 */
fun String.insertString(index: Int, insert: String): String {
    // An index equal to the length appends at the end. A negative index returns the text
    // unchanged.
    if (index < 0 || index > length) {
        return this
    }
    return StringBuilder(this).insert(index, insert).toString()
}

/**
 * The camera's Bluetooth MAC derived from its serial number: the serial's last twelve characters,
 * which are hex digits, upper case, in pairs joined by ":" ("...a1b2c3d4e5f6" gives
 * "A1:B2:C3:D4:E5:F6"). Null when the serial does not end in twelve hex digits.
 */
fun String.snToBluetoothMac(): String? {
    // Trimming first keeps trailing spaces or a line break out of the last twelve characters.
    val tail = trim().takeLast(12)
    if (tail.length < 12 || !tail.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }) {
        return null
    }
    return tail.uppercase().chunked(2).joinToString(":")
}
