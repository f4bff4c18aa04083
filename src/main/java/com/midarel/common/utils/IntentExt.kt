package com.midarel.common.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Puts each pair into the intent's extras under its key, with the putExtra that fits the value's
 * type; a null value is stored as a null extra. A value of a type extras cannot hold throws
 * IllegalArgumentException.
 */
fun Intent.fillIntentArguments(vararg params: Pair<String, Any?>): Intent {
    params.forEach { (key, value) -> putIntentExtra(this, key, value) }
    return this
}

/**
 * A vararg compiles to an array parameter, so these overloads need distinct JVM names or their
 * signatures clash.
 */
@JvmName("fillIntentArgumentsArray")
fun Intent.fillIntentArguments(params: Array<out Pair<String, Any?>>): Intent = fillIntentArguments(*params)

@JvmName("fillIntentArgumentsOf")
fun fillIntentArguments(intent: Intent, params: Array<out Pair<String, Any?>>): Intent = intent.fillIntentArguments(*params)

@JvmName("fillIntentArgumentsOfPairs")
fun fillIntentArguments(intent: Intent, vararg params: Pair<String, Any?>): Intent = intent.fillIntentArguments(*params)

@Suppress("UNCHECKED_CAST")
private fun putIntentExtra(intent: Intent, key: String, value: Any?) {
    // Only the first matching branch runs. String must stay ahead of CharSequence, and the
    // primitive arrays and Array<*> must stay ahead of Serializable.
    when (value) {
        // The cast picks one putExtra overload, because a bare null matches several of them and
        // does not compile.
        null -> intent.putExtra(key, null as Serializable?)
        is Int -> intent.putExtra(key, value)
        is Long -> intent.putExtra(key, value)
        is String -> intent.putExtra(key, value)
        is CharSequence -> intent.putExtra(key, value)
        is Float -> intent.putExtra(key, value)
        is Double -> intent.putExtra(key, value)
        is Char -> intent.putExtra(key, value)
        is Short -> intent.putExtra(key, value)
        is Byte -> intent.putExtra(key, value)
        is Boolean -> intent.putExtra(key, value)
        is Bundle -> intent.putExtra(key, value)
        is IntArray -> intent.putExtra(key, value)
        is LongArray -> intent.putExtra(key, value)
        is FloatArray -> intent.putExtra(key, value)
        is DoubleArray -> intent.putExtra(key, value)
        is CharArray -> intent.putExtra(key, value)
        is ShortArray -> intent.putExtra(key, value)
        is BooleanArray -> intent.putExtra(key, value)
        is ByteArray -> intent.putExtra(key, value)
        is Array<*> -> when {
            // isArrayOf checks the array's element type, not its contents, so an Array<Any>
            // holding strings falls through to the Serializable branch.
            value.isArrayOf<String>() -> intent.putExtra(key, value as Array<String?>)
            value.isArrayOf<CharSequence>() -> intent.putExtra(key, value as Array<CharSequence?>)
            value.isArrayOf<Parcelable>() -> intent.putExtra(key, value as Array<Parcelable?>)
            else -> intent.putExtra(key, value as Serializable)
        }
        // Lists and beans go in as Serializable, so receivers read them with getSerializableExtra.
        is Serializable -> intent.putExtra(key, value)
        is Parcelable -> intent.putExtra(key, value)
        else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
    }
}

/**
 * An intent for the activity T with the pairs as extras.
 */
@JvmName("intentForActivity")
inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
    Intent(this, T::class.java).fillIntentArguments(*params)

/**
 * An intent without a target that carries the pairs as extras, e.g. an activity result.
 */
fun Context.intentFor(vararg params: Pair<String, Any?>): Intent = Intent().fillIntentArguments(*params)

/**
 * If the target activity already runs in the task, the activities above it are finished instead of
 * a new copy being stacked on top.
 */
fun Intent.clearTop(): Intent = apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
