/*
 * Builds the anchor tabs for the alarm detail screen from the activity's fastViewList, in which
 * each pair holds a tab label and the view to jump to. Tapping a tab smooth-scrolls the activity's
 * nsvContent to that view. getCount keeps the tab indexes within the list's range.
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

/**
 * 告警详情悬浮锚点指示器适配器类。
 * 该类继承自 CommonNavigatorAdapter，用于为指示器提供标题视图、指示器样式以及项目数量。
 *
 * @param activity 关联的 AlarmDetailActivity 实例，用于关联指示器操作。
 */
class AlarmDetailFloatIndicatorAdapter(private val activity: AlarmDetailActivity) : CommonNavigatorAdapter() {

    /**
     * 获取指定索引位置的标题视图。
     *
     * @param context 上下文环境。
     * @param index 当前索引位置。
     * @return 返回配置好的 AlarmDetailTabTitleView 实例。
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {

        // with returns nothing itself. The explicit return at the end exits getTitleView with the
        // configured view.
        with(AlarmDetailTabTitleView(context)) {
            text = activity.fastViewList[index].first
            setOnClickListener {
                // The view's top is read when the tab is clicked, so the current layout position
                // is used. For example, a top of 800 and a spaceHeight of 120 scroll to 680.
                if (index != 0) {
                    // 非首项滚动时减去 spaceHeight 偏移
                    activity.mBind.nsvContent.smoothScrollTo(0, activity.fastViewList[index].second.top - activity.spaceHeight)
                } else {
                    // The first tab scrolls to its view's exact top, with no spaceHeight offset.
                    activity.mBind.nsvContent.smoothScrollTo(0, activity.fastViewList[0].second.top)
                }

            }

            return this
        }
    }

    /**
     * 获取指示器的数量。
     *
     * @return 返回锚点列表的大小。
     */
    override fun getCount(): Int {
        return activity.fastViewList.size
    }

    /**
     * 获取指定上下文的指示器视图。
     *
     * @param context 上下文环境。
     * @return 返回配置好的 LinePagerIndicator 实例。
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = DensityUtil.dp2px(0f).toFloat()
            lineWidth = DensityUtil.dp2px(0f).toFloat()
            setColors(R.color.c_2b6de5.toColorInt())
            roundRadius = DensityUtil.dp2px(0f).toFloat()
        }
    }

}
