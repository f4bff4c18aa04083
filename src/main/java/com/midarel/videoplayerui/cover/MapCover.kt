/*
 * Shows the cameras around the player as clustered markers on a map laid over the video, keeps one
 * camera marked as playing and one as selected, and reports the user's pick through receiver
 * events. Binding registers for group values and sets up the map. Once the map loads,
 * SClusterOverlay is built over the shared mClusterList. Every finished camera move sends the
 * visible bounds out as a -200 event, and the reply arrives through onQueryCamerasFinished, which
 * refills that list in place and marks the focused item. getDrawableKey then turns each cluster's
 * focus and online state into an integer key for the overlay.
 */
package com.midarel.videoplayerui.cover

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.apis.cluster.CameraChangeManager
import com.amap.apis.cluster.Cluster
import com.amap.apis.cluster.ClusterItem
import com.amap.apis.cluster.SClusterClickListener
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.midarel.common.glide.GlideApp
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.roundPlaceHolder
import com.midarel.videoplayer.receiver.IReceiverGroup
import com.midarel.videoplayerui.R
import com.midarel.videoplayerui.map.MapCameraInfo
import com.midarel.videoplayerui.map.SClusterOverlay
import com.midarel.videoplayerui.map.SClusterRender
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.map_cover.view.*

class MapCover(context: Context) : BaseAnimMenuCover(context), AMap.OnMapLoadedListener, SClusterRender,
    SClusterClickListener, AMap.OnCameraChangeListener, LayoutContainer, IReceiverGroup.OnGroupValueUpdateListener {
    // Assigned in initMap during onReceiverBind; callers that can run earlier check isInitialized
    // first.
    private lateinit var mMap: AMap
    // The same instance is given to SClusterOverlay in onMapLoaded, so it is always cleared and
    // refilled rather than replaced; copy-on-write lets forEach run over a snapshot while it
    // changes.
    private val mClusterList = CopyOnWriteArrayList<ClusterItem>()
    private lateinit var mClusterOverlay: SClusterOverlay
    // The item whose cameraId matches mCameraId; whenever it is non-null,
    // mCurrentSelectMapCameraInfo is non-null too, because every assignment sets both or copies
    // the selection.
    private var mCurrentPlayMapCameraInfo: MapCameraInfo? = null
    // Set by a single-item cluster click or by id matching; it is what the info panel shows and
    // what a tap on it sends.
    private var mCurrentSelectMapCameraInfo: MapCameraInfo? = null
    // -1 marks "not captured yet"; initMap stores the map's starting bearing here, and opening the
    // menu puts it back.
    private var mDefaultBearing = -1f
    // Only the "cameraInfo" value sets this, and onQueryCamerasFinished reads it while no playing
    // camera is known, so that value must arrive before the first query result.
    private lateinit var mCameraId: String
    // Turns true after the first finished camera move, and from then on query results no longer
    // recenter the map on the playing camera.
    private var isMove = false

    // Only values under these two keys reach onValueUpdate.
    override fun filterKeys(): Array<String> {
        return arrayOf("cameraInfo", "isLandscape")

    }

    override fun onValueUpdate(key: String?, value: Any?) {
        when (key) {
            "cameraInfo" -> {
                if (value is Bundle) {
                    // A missing id falls back to the string "0". The loop clears focus on every
                    // item and focuses the matches; if two items share the id, the last one wins.
                    mCameraId = value.getString("cameraId", 0.toString())
                    mCurrentPlayMapCameraInfo = null
                    mClusterList.forEach {
                        if (it is MapCameraInfo) {
                            it.isFocusing = false
                            if (it.cameraId == mCameraId) {
                                mCurrentPlayMapCameraInfo = it
                                mCurrentSelectMapCameraInfo = it
                                it.isFocusing = true
                                fillUIData(it)
                            }

                        }
                    }

                    // The is-check also fails for null, so the overlay is only redrawn when a
                    // matching item was found.
                    if (this::mClusterOverlay.isInitialized && mCurrentPlayMapCameraInfo is ClusterItem) {
                        mClusterOverlay.updateFocusingClusterToDefault(mCurrentPlayMapCameraInfo!!)
                    }
                }
            }
            "isLandscape" -> {
                if (value is Boolean && !value) { //横竖屏切换的时候本封面要隐藏
                    hideCover()
                }
            }
        }
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        // The cover hides on this event unless a state getter exists and reports state 3.
        if (eventCode == -99031) {
            val stateGetter = playerStateGetter
            if (stateGetter == null || stateGetter.state != 3) {
                hideCover()
            }
        }

    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
        if (eventCode == -104) {
            // Opening the menu runs the middle callback: it fetches cameras if none are loaded,
            // centres on the playing camera at zoom 14, refreshes the focus, restores the saved
            // bearing and refills the panel.
            showRightMenu(containerView.mapViewLayout, {}, {
                if (mClusterList.isEmpty()) {
                    getVisibleRegionCameras()
                }

                if (this::mMap.isInitialized) {
                    if (mCurrentPlayMapCameraInfo != null) {
                        mMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    mCurrentPlayMapCameraInfo!!.latitude,
                                    mCurrentPlayMapCameraInfo!!.longitude
                                ), 14f
                            )
                        )
                    }

                    if (this::mClusterOverlay.isInitialized && mCurrentPlayMapCameraInfo != null) {
                        mClusterOverlay.updateFocusingClusterToDefault(mCurrentPlayMapCameraInfo!! as ClusterItem)
                    }

                    // Skipped while the bearing is still the -1 marker, so the map is not turned
                    // to an invalid angle.
                    if (mDefaultBearing != -1F) {
                        mMap.moveCamera(CameraUpdateFactory.changeBearing(this.mDefaultBearing))
                    }
                }

                if (mCurrentPlayMapCameraInfo != null) {
                    fillUIData(mCurrentPlayMapCameraInfo!!)
                }

            }, {})
        }
    }

    // Exposed for LayoutContainer so the synthetic view lookups below resolve against the cover's
    // inflated view.
    override val containerView: View = view

    override fun onCreateCoverView(context: Context): View {
        return View.inflate(context, R.layout.map_cover, null)
    }

    // super runs first so groupValue and the view are ready before listening starts and initMap
    // reads containerView.mapView.
    override fun onReceiverBind() {
        super.onReceiverBind()
        groupValue.registerOnGroupValueUpdateListener(this)
        initMap()
        with(containerView.cameraInfoRl) {
            setOnClickListener {
                // Sends -400 with the selected camera's id, stream URL, name, sn and status, then
                // -500 with the id alone.
                if (mCurrentSelectMapCameraInfo != null) {
                    notifyReceiverEvent(
                            -400, bundleOf(
                        "cameraId" to mCurrentSelectMapCameraInfo?.cameraId,
                        "videoPullUrl" to mCurrentSelectMapCameraInfo?.streamUrl,
                        "cameraName" to mCurrentSelectMapCameraInfo?.cameraName,
                        "cameraSn" to mCurrentSelectMapCameraInfo?.sn,
                        "isCameraOnline" to mCurrentSelectMapCameraInfo?.status
                    )
                    )

                    notifyReceiverEvent(
                        -500, bundleOf(
                            "cameraId" to mCurrentSelectMapCameraInfo?.cameraId
                        )
                    )
                }
                // This runs even without a selection, which leaves the playing camera null.
                mCurrentPlayMapCameraInfo = mCurrentSelectMapCameraInfo
            }
        }
    }

    override fun onReceiverUnBind() {
        super.onReceiverUnBind()
        groupValue.unregisterOnGroupValueUpdateListener(this)
    }

    // Hides the built-in controls, applies the style bytes read from the two asset files,
    // registers this cover for load and camera callbacks, and records the starting bearing.
    private fun initMap() {
        containerView.mapView.run {
            mMap = map
            with(mMap.uiSettings) {
                isCompassEnabled = false
                isScaleControlsEnabled = false
                isZoomControlsEnabled = false
                isMyLocationButtonEnabled = false
            }

            val mapCustomStyleOptions = CustomMapStyleOptions()
            this@MapCover.context.assets.open("style.data").use {
                mapCustomStyleOptions.styleData = it.readBytes()
            }
            this@MapCover.context.assets.open("style_extra.data").use {
                mapCustomStyleOptions.styleExtraData = it.readBytes()
            }
            mapCustomStyleOptions.isEnable = true
            mMap.setCustomMapStyle(mapCustomStyleOptions)
            mMap.setOnMapLoadedListener(this@MapCover)
            mMap.setOnCameraChangeListener(this@MapCover)
            mDefaultBearing = mMap.cameraPosition.bearing
        }

    }


    // Any confirmed single tap on the cover closes the map.
    override fun onSingleTapConfirmed(event: MotionEvent?) {
        super.onSingleTapConfirmed(event)
        hideCover()
    }

    override fun onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow()
        // Created with no saved state each time the cover is attached; the matching onDestroy runs
        // on detach.
        containerView.mapView.onCreate(null)
    }

    override fun onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow()
        containerView.mapView.onDestroy()
        // The overlay exists only if onMapLoaded ran before detach.
        if (this::mClusterOverlay.isInitialized) {
            mClusterOverlay.onDestroy()
        }
    }

    //地图加载完成
    override fun onMapLoaded() {
        // The clusters are built from mClusterList, with a 50 dp value converted to pixels, and
        // this cover supplies the render keys and handles clicks.
        mClusterOverlay = SClusterOverlay(mMap, mClusterList, DensityUtil.dp2px(50f), context)
        mClusterOverlay.setClusterRenderer(this)
        mClusterOverlay.setOnClusterClickListener(this)
    }

    override fun onClusterClick(cluster: Cluster) {
        // A cluster of several items zooms one level in around its centre; a single item becomes
        // focused and selected and fills the panel.
        if (cluster.clusterCount > 1) {
            val targetCamera = mMap.cameraPosition
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.centerLatLng, targetCamera.zoom + 1))
        } else {
            mClusterOverlay.updateFocusingCluster(cluster)
            // Assumes every item in the list is a MapCameraInfo, which onQueryCamerasFinished
            // ensures.
            mCurrentSelectMapCameraInfo = cluster.clusterItems[0] as MapCameraInfo
            fillUIData(mCurrentSelectMapCameraInfo!!)
        }
    }

    // For a multi-item cluster the order is: focused or playing gives 116, else any online gives
    // 117, else 118. A single item gives a direction key when focused, else 119 or 120. Empty
    // clusters and other item types give 0. Example: three items, none focused, one online gives
    // 117.
    override fun getDrawableKey(cluster: Cluster): Int {
        val count = cluster.clusterCount
        if (count > 1) {
            //如果包含焦点则选焦点颜色，否则检查在线
            if (isContainsFocusingRegionItem(cluster)) {
                return 116
            }
            // forEach is inline, so the return inside the lambda leaves getDrawableKey itself.
            cluster.clusterItems.forEach { item: ClusterItem ->
                run {
                    if (item is MapCameraInfo) {
                        if (item.isCameraOnLine) {
                            return 117
                        }
                    }
                }
            }
            return 118

        } else if (count == 1) {
            val clusterItem = cluster.clusterItems[0]
            if (clusterItem is MapCameraInfo) {
                if (clusterItem.isFocusing) {
                    return getFocusingDrawableKey(clusterItem)
                } else {
                    return if (clusterItem.isCameraOnLine) 119 else 120
                }
            }
        }
        return 0
    }

    // Directions 1 to 8 each map to an online and an offline key, and the order is not sequential:
    // 2 gives 102 and 3 gives 101. Direction 5 offline gives 114, and any other direction gives 0.
    private fun getFocusingDrawableKey(cameraInfo: MapCameraInfo): Int {
        when (cameraInfo.cameraDirection) {
            1 -> {
                return if (cameraInfo.isCameraOnLine) 100 else 108
            }
            2 -> {
                return if (cameraInfo.isCameraOnLine) 102 else 110
            }
            3 -> {
                return if (cameraInfo.isCameraOnLine) 101 else 109
            }
            4 -> {
                return if (cameraInfo.isCameraOnLine) 103 else 111
            }
            5 -> {
                return if (cameraInfo.isCameraOnLine) 104 else 114
            }
            6 -> {
                return if (cameraInfo.isCameraOnLine) 106 else 112
            }
            7 -> {
                return if (cameraInfo.isCameraOnLine) 105 else 115
            }
            8 -> {
                return if (cameraInfo.isCameraOnLine) 107 else 113
            }
        }
        return 0
    }

    private fun isContainsFocusingRegionItem(cluster: Cluster): Boolean {
        cluster.clusterItems.forEach { clusterItem ->
            run {
                if (clusterItem is MapCameraInfo) {
                    // The playing item counts even when its flag is off; the == comparison uses
                    // MapCameraInfo's equals.
                    if (clusterItem.isFocusing || clusterItem == mCurrentPlayMapCameraInfo) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun onCameraChange(p0: CameraPosition?) {
        CameraChangeManager.onCameraChange(p0)
    }

    // The visible region is requested only when a move ends, not on every intermediate frame.
    override fun onCameraChangeFinish(p0: CameraPosition?) {
        CameraChangeManager.onCameraChangeFinish(p0)
        isMove = true
        getVisibleRegionCameras()
    }

    // Sends the southwest corner under "coordinates" and the northeast corner under "distance",
    // each as "longitude,latitude"; a southwest corner at latitude 30.1 and longitude 120.2 gives
    // "120.2,30.1".
    private fun getVisibleRegionCameras() {
        val projection = mMap.projection
        val mapLatLngBounds = projection.visibleRegion.latLngBounds
        notifyReceiverEvent(
            -200, bundleOf(
                "coordinates" to (mapLatLngBounds.southwest.longitude.toString() + "," + mapLatLngBounds.southwest.latitude),
                "distance" to (mapLatLngBounds.northeast.longitude.toString() + "," + mapLatLngBounds.northeast.latitude),
            )
        )
    }

    // A null result is ignored. Otherwise the list is replaced and focus is reset on all items.
    // With no playing camera yet, the item matching mCameraId becomes playing and selected and the
    // map centres on it, unless isMove is set. With a playing camera, the item whose id matches
    // the selection is focused, while both fields keep their earlier objects.
    fun onQueryCamerasFinished(mapCameraList: List<MapCameraInfo>?) {
        if (mapCameraList != null) {
            mClusterList.clear()
            mClusterList.addAll(mapCameraList)

            mClusterList.forEach { cluster ->
                if (cluster is MapCameraInfo) {
                    cluster.isFocusing = false
                    if (mCurrentPlayMapCameraInfo == null) {
                        if (cluster.cameraId == mCameraId) {
                            cluster.isFocusing = true
                            mCurrentPlayMapCameraInfo = cluster
                            mCurrentSelectMapCameraInfo = cluster
                            fillUIData(cluster)
                            if (!isMove) {
                                mMap.moveCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                        LatLng(
                                            cluster.latitude,
                                            cluster.longitude
                                        ), 14f
                                    )
                                )
                            }

                        }
                    } else {
                        // Safe to unwrap because a non-null playing camera implies a non-null
                        // selection.
                        if (cluster.cameraId == mCurrentSelectMapCameraInfo!!.cameraId) {
                            cluster.isFocusing = true
                        }
                    }
                }
            }

            // The overlay only exists after onMapLoaded; it is built from mClusterList then.
            if (this::mClusterOverlay.isInitialized) {
                mClusterOverlay.notifyOnClusterItemChanged()
            }
        }

    }

    // Both name views get the camera name. The cover image loads with a rounded placeholder and is
    // centre-cropped with 4 px rounded corners.
    private fun fillUIData(mapCameraInfo: MapCameraInfo) {
        containerView.cameraNameTv.text = mapCameraInfo.cameraName
        containerView.cameraInfoNameTv.text = mapCameraInfo.cameraName
        containerView.cameraInfoAddressTv.text = mapCameraInfo.address
        GlideApp.with(context)
            .load(mapCameraInfo.imageCover)
            .roundPlaceHolder(
                context,
                R.drawable.camera_cover_placeholder,
                20
            )
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(4)))
            .into(containerView.cameraInfoIv)
    }

    // Slides the right menu away and makes the map layout gone in the middle callback.
    private fun hideCover() {
        hideRightMenu(containerView.mapViewLayout, {}, {
            containerView.mapViewLayout.gone()
        }, {})
    }

}
