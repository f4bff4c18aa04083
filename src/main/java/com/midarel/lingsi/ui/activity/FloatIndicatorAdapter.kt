/*
 * Supplies a MagicIndicator navigator with one title per entry in the activity's fastViewList,
 * reading the count and labels from the activity on each call, and wires every title to a listener
 * that scrolls the page content. The indicator line is zero dp in height, width and radius, so no
 * underline is drawn even though a color is set.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context

import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.toColorInt
import com.midarel.lingsi.R
import com.midarel.lingsi.widget.AlarmDetailTabTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

internal class FloatIndicatorAdapter(val activity: RelationAlarmDetailActivity) :
    CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return activity.fastViewList.size
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {

        // The context is forced non-null with !!, so a null one throws here.
        val titleView = AlarmDetailTabTitleView(context!!)
        // Each entry pairs a label in first with its scroll target in second.
        titleView.text = activity.fastViewList[index].first
        titleView.setOnClickListener(FloatIndicatorTitleClickListener(this, index))
        return titleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = DensityUtil.dp2px(0f).toFloat()
        indicator.lineWidth = DensityUtil.dp2px(0f).toFloat()
        indicator.setColors(R.color.c_2b6de5.toColorInt())
        indicator.roundRadius = DensityUtil.dp2px(0f).toFloat()
        return indicator
    }
}
