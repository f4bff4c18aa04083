package com.midarel.lingsi.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages a list of ready-made views (photo, record and live layouts of an alarm); updatePageData
 * swaps the whole list.
 */
class VPAdapter : PagerAdapter() {
    private val pageList = ArrayList<View>()

    fun updatePageData(list: List<View>) {
        pageList.clear()
        pageList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return pageList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Pages are keyed by the view itself, since instantiateItem returns the view.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The pager asks only for positions below getCount, so the index is within the current
        // list.
        val view = pageList[position]
        // A view still attached to an old container (after the list was swapped) is moved here.
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Pages no longer in the list are dropped and the rest rebuilt, so a swapped list shows at
     * once.
     */
    override fun getItemPosition(`object`: Any): Int {
        val index = pageList.indexOf(`object`)
        // A kept page reports its new index. A dropped one gives POSITION_NONE and is destroyed.
        // The default, POSITION_UNCHANGED, would leave old views showing after a swap.
        return if (index >= 0) index else POSITION_NONE
    }
}
