/*
 * Inflates the multi-video record page: a two-column grid of recordings backed by the activity's
 * shared videoMutiAdapter, with 12dp transparent gaps. Tapping a tile switches the activity's own
 * player to record playback of that item. It sends the camera name, passes a null player
 * container, turns the screen to landscape and plays the item's path with rotation locked.
 */
package com.midarel.lingsi.ui.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.GridDividerItemDecoration
import com.midarel.lingsi.R
import com.midarel.videoplayerui.StreamType
import com.midarel.videoplayerui.base.BasePlayActivity
import com.midarel.videoplayerui.base.PlayInfo
import kotlin.jvm.functions.Function0

internal class RelationAlarmDetailRecordMultiLayoutFactory(private val activity: RelationAlarmDetailActivity) : Function0<View> {
    override fun invoke(): View {
        // Inflates with a null parent, so the root's XML layout params do not take effect until a
        // parent adds the view.
        return activity.layoutInflater.inflate(R.layout.page_alarm_detail_video_multi_layout, null)
            .apply {
                findViewById<RecyclerView>(R.id.rv_list).run {
                    layoutManager = GridLayoutManager(activity.mActivity, 2)
                    adapter = activity.videoMutiAdapter
                    addItemDecoration(GridDividerItemDecoration(DensityUtil.dp2px(12f), DensityUtil.dp2px(12f), Color.TRANSPARENT))
                }
                // Each call of invoke sets the click listener again on the same shared adapter.
                activity.videoMutiAdapter.setOnItemClickListener { position, imageItem ->
                    imageItem.name?.let { activity.sendValue("cameraName", it) }
                    activity.run {
                        // The order of steps is kept: the record receivers are set up before
                        // setPlayUrl, and setPlayingCanRotate(false) and the orientation lock come
                        // after it.
                        addReceiverGroup(StreamType.STREAM_TYPE_RECORD)
                        attachToPlayerContainer(null)
                        toggleOrientation(BasePlayActivity.ScreenOrientation.ORIENTATION_LANDSCAPE)
                        setProtectionSimpleMode()
                        setPlayUrl(PlayInfo(imageItem.path))
                        setPlayingCanRotate(false)
                        setOrientationLock(true)
                    }
                }
            }
    }
}
