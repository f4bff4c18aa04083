/*
 * Declares a fragment view with recorded video and live stream lists. Its nav bar is rebuilt from
 * a type string together with both lists.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.model.ImageItem

interface IAlarmDetailMultiVideoFragmentView : IBaseBusinessView {
    fun updateVideoList(videoList: ArrayList<ImageItem>)

    fun updateLiveList(liveList: ArrayList<ImageItem>)

    fun updateNavBarLayout(type:String,videoList:ArrayList<ImageItem>,liveList: ArrayList<ImageItem>)
}
