/*
 * Pairs a numeric resolution code with the string resource that labels it.
 */
package com.midarel.constantlib.bean

import androidx.annotation.StringRes

data class ResolutionItem(val resolution: Int, @StringRes val stringResId: Int)
