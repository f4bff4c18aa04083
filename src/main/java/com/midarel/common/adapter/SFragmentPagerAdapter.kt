/*
 * Pages through a replaceable list of fragments. setFragmentList swaps in the new list and
 * notifies the pager, and because getItemPosition always returns POSITION_NONE, every page is
 * dropped and recreated on each change.
 */
package com.midarel.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Fragment适配器
 */
class SFragmentPagerAdapter(fm: FragmentManager, behavior: Int? = 0) :
    FragmentStatePagerAdapter(fm, behavior!!) {
    private val mFragmentList = ArrayList<Fragment>()

    override fun getItem(position: Int): Fragment = mFragmentList[position]

    override fun getCount(): Int = mFragmentList.size

    fun setFragmentList(fragmentList: List<Fragment>) {
        mFragmentList.clear()
        mFragmentList.addAll(fragmentList)
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
