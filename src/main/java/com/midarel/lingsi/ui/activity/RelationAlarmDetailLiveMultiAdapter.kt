/*
 * Binds each ImageItem to a grid tile that hosts its own live video player. For each bound
 * position, convert creates a player through VideoPlayerManager, sets it up for locked portrait
 * live playback with rounded corners, attaches it to the tile's container and hands it the item's
 * path. The activity supplies the inflater and the tab list that decides auto-play. It also
 * receives the status-bar and play-state actions, which are built from the adapter, the holder and
 * the item.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.model.ImageItem
import com.midarel.common.utils.DensityUtil
import com.midarel.lingsi.databinding.ItemAlarmDetailMultiLiveAdapterBinding
import com.midarel.videoplayerui.StreamType
import com.midarel.videoplayerui.base.PlayInfo
import com.midarel.videoplayerui.base.VideoPlayer
import com.midarel.videoplayerui.base.VideoPlayerManager

class RelationAlarmDetailLiveMultiAdapter(internal val activity: RelationAlarmDetailActivity) : BaseAdapter<ImageItem, ItemAlarmDetailMultiLiveAdapterBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAlarmDetailMultiLiveAdapterBinding {
        // Inflates through the activity's inflater with no parent, so the inflater, parent and
        // attachToRoot that are passed in are not used.
        return ItemAlarmDetailMultiLiveAdapterBinding.inflate(activity.layoutInflater)
    }

    override fun convert(context: Context, holder: BaseHolder<ItemAlarmDetailMultiLiveAdapterBinding>, position: Int, mData: List<ImageItem>) {
        with(mData[position]) {
            holder.mBind.tvTag.text = tag
            // A new player is created on every bind, including when a recycled holder is bound
            // again.
            VideoPlayerManager.createPlayer(activity).apply {
                setForestFireMode()
                setRoundCorner(DensityUtil.dp2px(4f).toFloat())
                addReceiverGroup(StreamType.STREAM_TYPE_LIVE)
                setOrientationLock(true)
                lockDefaultOrientation(VideoPlayer.ScreenOrientation.ORIENTATION_PORTRAIT)
                attachToPlayerContainer(holder.mBind.liveContainer)
                // The size check runs first, so an empty tab list gives false without indexing;
                // for example, a list whose first entry has type alarm_tab_live gives true.
                setPlayUrl(
                    PlayInfo(path).apply {
                        // Auto-play only when the first tab is the live tab
                        autoPlay = this@RelationAlarmDetailLiveMultiAdapter.activity.tabTypeList.size > 0 && this@RelationAlarmDetailLiveMultiAdapter.activity.tabTypeList[0].type == "alarm_tab_live"
                    }
                )
                // Back in portrait the activity's status bar is restored.
                setPortraitTheme = LiveMutiStatusBarAction(this@RelationAlarmDetailLiveMultiAdapter, holder, this@with)
                // Items with no name skip setCameraName.
                name?.let {
                    setCameraName(it)
                }
                // The tile's tag shows while its player plays.
                onPlayerEvent = LiveMutiVideoStateAction(this, this@RelationAlarmDetailLiveMultiAdapter, holder, this@with)
            }
        }
    }
}
