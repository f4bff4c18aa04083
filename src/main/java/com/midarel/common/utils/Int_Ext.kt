/*
 * Extensions that treat an Int as a resource id and resolve it through the BaseApplication
 * instance. They can therefore be called without a view or activity context.
 */
package com.midarel.common.utils

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.midarel.common.base.BaseApplication

fun Int.toColorInt(): Int {
    // Resolved with the application context, so theme attributes come from the application theme
    // rather than any activity's theme.
    return ContextCompat.getColor(BaseApplication.getInstance(), this)
}

fun Int.toColorStateList(): ColorStateList? {
    return ContextCompat.getColorStateList(BaseApplication.getInstance(), this)
}

fun Int.toStringValue(vararg formatArgs: Any?): String {
    return BaseApplication.getInstance().getString(this, *formatArgs)
}

fun Int.toDrawable(): Drawable? {
    return ContextCompat.getDrawable(BaseApplication.getInstance(), this)
}

fun Int.toColorDrawable(): ColorDrawable {
    // The receiver must be a color resource id, not a color value.
    return ColorDrawable(this.toColorInt())
}

fun Int.toStringArray(): Array<out String> {
    return BaseApplication.getInstance().resources.getStringArray(this)
}

fun Int.toBitmap(): Bitmap? {
    return BitmapFactory.decodeResource(BaseApplication.getInstance().resources, this)
}
