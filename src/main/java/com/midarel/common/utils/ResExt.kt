package com.midarel.common.utils

/**
 * The colour of a colour resource id (see Int.toColorInt), called with the id as argument.
 */
fun toColorInt(colorRes: Int): Int = colorRes.toColorInt()

/**
 * The text of a string resource id (see Int.toStringValue), called with the id as argument.
 */
fun toStringValue(stringRes: Int, vararg formatArgs: Any?): String = stringRes.toStringValue(*formatArgs)

/**
 * A short toast of the text (see ToastHelper.shortMsg).
 */
fun shortMsg(text: String) {
    ToastHelper.shortMsg(text)
}
