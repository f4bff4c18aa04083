package com.midarel.common.utils

import android.view.View
import android.widget.EditText

/*
 * The view helpers of View_ExtKt.kt and EditTextExt.kt called with the view as argument; a null
 * view is left alone.
 */

fun visible(view: View?) = view.visible()

fun gone(view: View?) = view.gone()

fun invisible(view: View?) = view.invisible()

fun visibleOrGone(view: View?, isVisible: Boolean) = view.visibleOrGone(isVisible)

fun isVisible(view: View?) = view.isVisible()

/**
 * Unlike the view helpers above, this one takes a non-null EditText.
 */
fun text(editText: EditText) = editText.text()
