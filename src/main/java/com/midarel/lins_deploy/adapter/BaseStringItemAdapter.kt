/*
 * Binds a list of strings to rows that show the text and, on at most one row, a selection flag.
 * The caller chooses that row through setCurrentSelectPosition, which rebinds every row so the
 * previous flag is cleared.
 */
package com.midarel.lins_deploy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.StringListItemLayoutBinding
import com.midarel.common.utils.visibleOrGone

class BaseStringItemAdapter : BaseAdapter<String, StringListItemLayoutBinding>() {
    /**
     * -1 matches no row, so no flag shows until a position is set.
     */
    private var mCurrentSelectPosition = -1
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): StringListItemLayoutBinding {
        return StringListItemLayoutBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(context: Context, holder: BaseHolder<StringListItemLayoutBinding>, position: Int, mData: List<String>) {
        holder.mBind.nameTv.text = mData[position] as CharSequence
        holder.mBind.flagIv.visibleOrGone(mCurrentSelectPosition == position)
    }

    fun setCurrentSelectPosition(position: Int) {
        mCurrentSelectPosition = position
        this.notifyDataSetChanged()
    }
}
