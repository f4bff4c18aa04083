/*
 * Lists Wi-Fi networks by SSID, showing a flag icon on the row whose SSID equals the stored
 * current SSID and coloring the final row differently. Items arrive as Any and are cast to
 * WifiInfo, so any other element type throws on binding. setCurrentSSID stores the value and
 * rebinds every row.
 */
package com.midarel.lins_deploy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.model.WifiInfo
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.databinding.WifiListItemLayoutBinding

class WifiListAdapter : BaseAdapter<Any, ViewBinding>() {

    /**
     * Stays null until setCurrentSSID runs, so rows with a non-null SSID show no flag before then.
     */
    private var mCurrentSSID: String? = null

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean
    ) = WifiListItemLayoutBinding.inflate(inflater, parent, attachToRoot)

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        with(mData[position] as WifiInfo) {
            (holder.mBind as WifiListItemLayoutBinding).ssidTv.text = ssid
            (holder.mBind as WifiListItemLayoutBinding).flagIv.visibleOrGone(ssid == mCurrentSSID)

            // The last item is highlighted in a different color
            if (mData.lastIndex == position) {
                (holder.mBind as WifiListItemLayoutBinding).ssidTv.setTextColor(R.color.c_2b6de5.toColorInt())
            } else {
                (holder.mBind as WifiListItemLayoutBinding).ssidTv.setTextColor(R.color.c_0d1014.toColorInt())
            }
        }
    }

    fun setCurrentSSID(ssid: String) {
        mCurrentSSID = ssid
        notifyDataSetChanged()
    }
}
