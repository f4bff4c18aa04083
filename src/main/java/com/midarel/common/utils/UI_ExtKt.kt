/*
 * Extension functions that apply fixed tag styles to a FlexboxLayoutView.Builder and return the
 * same builder for chaining.
 */
package com.midarel.common.utils

import com.midarel.common.R
import com.midarel.common.widgets.FlexboxLayoutView

fun FlexboxLayoutView.Builder.setTagUiStyle(): FlexboxLayoutView.Builder {
    // Color resources are converted with toColorInt before being passed, and paddings are
    // converted from dp to pixels.
    setItemTextColor(R.color.c_0d1014.toColorInt())
    setItemPadding(
        DensityUtil.dp2px(6f),
        DensityUtil.dp2px(2f),
        DensityUtil.dp2px(6f),
        DensityUtil.dp2px(2f)
    )
    setItemTextSize(11f)
    setItemBackgroundResource(R.drawable.shape_bg_solid_162b6de5_corner_2dp)
    return this
}

/**
 * Like setTagUiStyle, but with a grey text colour, a stroke background and no vertical padding.
 */
fun FlexboxLayoutView.Builder.setDeployRecordTagUiStyle(): FlexboxLayoutView.Builder {
    setItemTextColor(R.color.c_505359.toColorInt())
    setItemPadding(
        DensityUtil.dp2px(4f),
        DensityUtil.dp2px(0f),
        DensityUtil.dp2px(4f),
        DensityUtil.dp2px(0f)
    )
    setItemTextSize(11f)
    setItemBackgroundResource(R.drawable.shape_bg_stroke_505359_corner_2)
    return this
}
