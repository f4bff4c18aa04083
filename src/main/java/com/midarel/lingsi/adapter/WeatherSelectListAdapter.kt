/*
 * Lists weather stations for picking one. Each row shows its deployment name and marks the
 * selected station with a state icon. mId starts null and is only changed by setCurrentId.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.WeatherStationListBean
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.databinding.WeatherSelectListItemLayoutBinding

class WeatherSelectListAdapter: BaseAdapter<Any, ViewBinding>() {
    /**
     * Holds the sn of the station to mark; compared with each row's sn in convert.
     */
    private var mId: String? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) = WeatherSelectListItemLayoutBinding.inflate(inflater, parent, attachToRoot)
    /**
     * Hides the bottom divider only on the last row, e.g. with 3 items rows 0 and 1 show it and
     * row 2 does not.
     */
    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        (holder.mBind as WeatherSelectListItemLayoutBinding).bottomLine.visibleOrGone(position!=mData.size-1)
        val item:WeatherStationListBean= mData[position] as WeatherStationListBean
        // A Boolean that is true when this row's sn equals mId; it drives the state icon.
        val id=mId==item.sn
        (holder.mBind as WeatherSelectListItemLayoutBinding).tvName.text=item.deployment?.name
        (holder.mBind as WeatherSelectListItemLayoutBinding).stateIv.visibleOrGone(id)
    }

    /**
     * Only stores the id. Rows already on screen keep their old mark until the adapter is notified
     * and rebinds them.
     */
    fun setCurrentId(id: String){
        mId=id
    }
}
