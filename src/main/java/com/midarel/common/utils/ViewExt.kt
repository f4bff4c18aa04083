package com.midarel.common.utils

import android.view.View

/*
 * The visibility helpers of View_ExtKt.kt called with the view as argument; a null view is left
 * alone.
 */

fun visible(view: View?) = view.visible()

fun gone(view: View?) = view.gone()

fun invisible(view: View?) = view.invisible()

fun visibleOrGone(view: View?, isVisible: Boolean) = view.visibleOrGone(isVisible)
