/*
 * Acts as a MagicIndicator pager tab title that switches its text colour, size and typeface
 * between a selected style and a deselected style. The five properties hold those styles, with
 * defaults of 18 and 14 dip and a bold selected face. Their generated setters are renamed to put*
 * with @JvmName so that the explicit set* methods do not clash with them on the JVM.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue

import com.midarel.common.utils.toColorInt
import com.midarel.lingsi.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MerchantPagerTitleView(context: Context) : SimplePagerTitleView(context) {

    @set:JvmName("putOnSelectedTextColor") var onSelectedTextColor = R.color.c_ff0d1014.toColorInt()

    @set:JvmName("putOnDeselectedTextColor") var onDeselectedTextColor = R.color.c_ff82868C.toColorInt()

    @set:JvmName("putOnSelectedTextSize") var onSelectedTextSize = 18F

    @set:JvmName("putOnDeselectedTextSize") var onDeselectedTextSize = 14F

    @set:JvmName("putOnSelectedTypeface") var onSelectedTypeface = Typeface.defaultFromStyle(Typeface.BOLD)

    fun setOnSelectedTextColor(color: Int) { onSelectedTextColor = color }
    fun setOnDeselectedTextColor(color: Int) { onDeselectedTextColor = color }
    fun setOnSelectedTextSize(size: Float) { onSelectedTextSize = size }
    fun setOnDeselectedTextSize(size: Float) { onDeselectedTextSize = size }
    fun setOnSelectedTypeface(typeface: Typeface) { onSelectedTypeface = typeface }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(onSelectedTextColor)
        // Sizes are applied in dip, so the default 18F means 18dp.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, onSelectedTextSize)
        typeface = onSelectedTypeface
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(onDeselectedTextColor)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, onDeselectedTextSize)
        // The deselected typeface is always the normal default, with no property to change it.
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }
}
