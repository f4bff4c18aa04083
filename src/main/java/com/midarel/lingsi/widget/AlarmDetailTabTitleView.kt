/*
 * Tab title for a magicindicator pager. It styles the selected tab with the c_2b6de5 color, bold,
 * 16sp text and returns deselected tabs to the c_505359 color at normal 14sp.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.graphics.Typeface

import com.midarel.common.utils.toColorInt
import com.midarel.lingsi.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class AlarmDetailTabTitleView(context: Context) : SimplePagerTitleView(context) {

	override fun onSelected(index: Int, totalCount: Int) {
		setTextColor(R.color.c_2b6de5.toColorInt())
		textSize = 16f
		setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
	}

	override fun onDeselected(index: Int, totalCount: Int) {
		setTextColor(R.color.c_505359.toColorInt())
		textSize = 14f
		setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
	}


}
