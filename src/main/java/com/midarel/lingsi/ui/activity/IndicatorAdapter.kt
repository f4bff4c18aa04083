/*
 * Builds the tab strip for the activity's tabTypeList: each title shows its tab's title, switches
 * between two colors and between text sizes 14 and 15 as it is selected or deselected, and on
 * click selects the matching page of the event detail ViewPager. The indicator is an 18 by 4 dp
 * line with 2 dp corners in one color.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context

import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.toColorInt
import com.midarel.lingsi.R
import com.midarel.lingsi.widget.MerchantPagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

internal class IndicatorAdapter(val activity: RelationAlarmDetailActivity) :
    CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return activity.tabTypeList.size
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        // The context is forced non-null with !!, so a null one throws.
        val titleView = MerchantPagerTitleView(context!!)
        titleView.setOnSelectedTextColor(R.color.c_505359.toColorInt())
        titleView.setOnDeselectedTextColor(R.color.c_b4b8bf.toColorInt())
        titleView.setOnSelectedTextSize(15f)
        titleView.setOnDeselectedTextSize(14f)
        // Indices at or past the list size still get a styled title, but it stays empty and
        // unclickable, so a stale index cannot throw.
        if (index < activity.tabTypeList.size) {
            titleView.text = activity.tabTypeList[index].title
            titleView.setOnClickListener(IndicatorTitleClickListener(this, index))
        }
        return titleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY keeps the line at lineWidth instead of the title's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = DensityUtil.dp2px(4f).toFloat()
        indicator.lineWidth = DensityUtil.dp2px(18f).toFloat()
        indicator.setColors(R.color.c_2b6de5.toColorInt())
        indicator.roundRadius = DensityUtil.dp2px(2f).toFloat()
        return indicator
    }

}
