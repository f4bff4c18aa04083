/*
 * Declares a video alarm fragment view that can load a scene video with its cover, a live stream
 * with an online flag, or a photo.
 */
package com.midarel.lingsi.ui.imainviews

interface IAlarmDetailVideoFragmentView : IBaseBusinessView {
    fun loadSceneVideo(coverUrl:String,videoUrl:String)
    fun loadLiveVideo(liveUrl:String,isOnline:Boolean)
    /**
     * Image, video and live URLs may each be null here.
     */
    fun updateNavBarLayout(type: String, imageUrl: String?, videoUrl: String?, liveUrl: String?)
    fun updatePhotoLayout(imageUrl:String)
    fun showCameraLivePop()
    /**
     * Countdown is passed as a plain integer.
     */
    fun doAlarmCountdown(countdown:Int)
}
