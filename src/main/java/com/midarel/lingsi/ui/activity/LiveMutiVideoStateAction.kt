/*
 * A player state callback that shows the item's tag view only while the player reports playing,
 * and hides it otherwise.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle

import com.midarel.common.base.BaseHolder
import com.midarel.common.model.ImageItem
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.databinding.ItemAlarmDetailMultiLiveAdapterBinding
import com.midarel.videoplayerui.base.VideoPlayer

internal class LiveMutiVideoStateAction(private val player: VideoPlayer, private val adapter: RelationAlarmDetailLiveMultiAdapter, private val holder: BaseHolder<*>, private val item: ImageItem) :
    (Int, Bundle?) -> Unit {
    /**
     * The state code and bundle are ignored. The holder's binding must be
     * ItemAlarmDetailMultiLiveAdapterBinding, or the cast throws.
     */
    override fun invoke(state: Int, b: Bundle?) {
        (holder.mBind as ItemAlarmDetailMultiLiveAdapterBinding).tvTag.visibleOrGone(player.isPlaying())
    }

}
