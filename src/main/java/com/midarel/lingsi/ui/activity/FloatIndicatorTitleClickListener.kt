/*
 * On a title click, smoothly scrolls the activity's nsvContent vertically to the top of the view
 * paired with that title.
 */
package com.midarel.lingsi.ui.activity

import android.view.View

internal class FloatIndicatorTitleClickListener(private val adapter: FloatIndicatorAdapter, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only the non-first targets subtract spaceHeight, e.g. a view top of 800 with spaceHeight
        // 120 scrolls to 680, while the first scrolls to its exact top.
        if (index != 0) {
            adapter.activity.mBind.nsvContent
                .smoothScrollTo(
                    0,
                    (adapter.activity.fastViewList[index].second as View).top -
                        adapter.activity.spaceHeight)


        } else adapter.activity.mBind.nsvContent
            .smoothScrollTo(
                0,
                (adapter.activity.fastViewList[0].second as View).top)

    }
}
