/*
 * Switches the event detail ViewPager to the page whose index matches the clicked tab title.
 */
package com.midarel.lingsi.ui.activity

import android.view.View

internal class IndicatorTitleClickListener(private val adapter: IndicatorAdapter, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.activity.mBind.includeAlarmDetailEventDetail.viewPager.currentItem = index
    }


}
