/*
 * Places camera markers on an AMap, merging nearby visible items into clusters and drawing each
 * cluster as one marker. A background "calculateCluster" thread groups items by distance and
 * passes cluster lists or single clusters to an "addMarker" thread, which creates, replaces or
 * updates markers. mClusters, mAddMarkers and mLastSelectedClusterItem are shared by both threads
 * and by caller methods, so they are copy-on-write lists or single references. Single-item
 * clusters with a direction key from 100 to 115 draw a large directional icon that turns with the
 * camera bearing. Larger clusters draw a round icon showing their item count.
 */
package com.midarel.videoplayerui.map

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.AlphaAnimation
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.ScaleAnimation
import com.amap.apis.cluster.CameraChangeManager
import com.amap.apis.cluster.Cluster
import com.amap.apis.cluster.ClusterItem
import com.amap.apis.cluster.SClusterClickListener
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.toDrawable
import com.midarel.videoplayerui.R
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The primary constructor may receive null items; a list is then created when the first item is
 * added through addClusterItem.
 */
class SClusterOverlay(amap: AMap, clusterItems: CopyOnWriteArrayList<ClusterItem>?, clusterSize: Int, context: Context)  : CameraChangeManager.OnCameraChangeListener,
    AMap.OnMarkerClickListener {
    /**
     * Holds the clusters from the latest calculation. calculateClusters clears it and refills it,
     * and calculateSingleCluster appends to it.
     */
    private val mClusters = CopyOnWriteArrayList<Cluster>()
    private var mContext: Context
    private var mAMap: AMap
    private var mClusterSize: Int
    private var mClusterItems: CopyOnWriteArrayList<ClusterItem>?
    private var mPXInMeters: Float = 0.toFloat()
    /**
     * Grouping radius in meters, equal to meters per pixel times mClusterSize. For example, 2 m/px
     * and a size of 50 give 100 m. The value is recomputed when the camera stops moving.
     */
    private var mClusterDistance: Double = 0.toDouble()
    private var mClusterClickListener: SClusterClickListener? = null
    /**
     * Tracks every marker this overlay has put on the map, so that a redraw or onDestroy can
     * remove them.
     */
    private val mAddMarkers = CopyOnWriteArrayList<Marker>()
    private val mADDAnimation = AlphaAnimation(0f, 1f).apply {
        duration = 500L
    }
    private val mRemoveAnimation = AlphaAnimation(1f, 0f).apply {
        duration = 500L
    }
    /**
     * Bounce scale from 75% to full size. It is used when a cluster is added and when the focus
     * changes.
     */
    private val mUpdateAnimation = ScaleAnimation(0.75f, 1f, 0.75f, 1f).apply {
        duration = 500L
        fillMode = 0
        interpolator = BounceInterpolator()
    }

    /**
     * Cluster calculation and marker work each run on their own looper thread. Each thread handles
     * its own set of message codes.
     */
    private val mMarkerHandlerThread = HandlerThread("addMarker")
    private val mSignClusterThread = HandlerThread("calculateCluster")
    private var mMarkerHandler: Handler? = null
    private var mSignClusterHandler: Handler? = null
    /**
     * The focused item. calculateClusters compares cameraId against it so that focus survives a
     * rebuild.
     */
    private var mLastSelectedClusterItem:ClusterItem?=null

    /**
     * 置为 true 时中断正在进行的聚合计算
     */
    private var mIsCanceled = false;
    private var mClusterRender: SClusterRender? = null
    private var imageTotalWidth = 0f
    private var imageTotalHeight = 0f
    private var roundImageWidth = 0f
    private var roundImageHeight = 0f
    private var transOffset = 0f
    /**
     * Pixel sizes for round cluster icons (36 dp) and directional icons (108 dp). These match the
     * sizes that initImageSize uses for the anchor math.
     */
    private val mCircleMarkerSize = DensityUtil.dp2px( 36f)
    private val mDirectionMarkerSize = DensityUtil.dp2px(108f)
    /**
     * Maps a drawable key, as returned by the renderer, to its background. Keys 100–115 are
     * directional icons and 116–120 are cluster icons.
     */
    private val mMarkerIconMap = mutableMapOf(
        100 to R.drawable.living_east.toDrawable(),
        101 to R.drawable.living_west.toDrawable(),
        102 to R.drawable.living_south.toDrawable(),
        103 to R.drawable.living_north.toDrawable(),
        104 to R.drawable.living_southeast.toDrawable(),
        105 to R.drawable.living_southwest.toDrawable(),
        106 to R.drawable.living_northeast.toDrawable(),
        107 to R.drawable.living_northwest.toDrawable(),
        108 to R.drawable.focus_east.toDrawable(),
        109 to R.drawable.focus_west.toDrawable(),
        110 to R.drawable.focus_south.toDrawable(),
        111 to R.drawable.focus_north.toDrawable(),
        112 to R.drawable.focus_southeast.toDrawable(),
        113 to R.drawable.focus_southwest.toDrawable(),
        114 to R.drawable.focus_northeast.toDrawable(),
        115 to R.drawable.focus_northwest.toDrawable(),
        KEY_MARKER_ICON_CLUSTER_LIVING to R.drawable.map_cover_cluster_living_bg_shape.toDrawable(),
        KEY_MARKER_ICON_CLUSTER to R.drawable.map_cover_cluster_bg_shape.toDrawable(),
        KEY_MARKER_ICON_CLUSTER_ONLINE to R.drawable.icon_map_camera_online.toDrawable(),
        KEY_MARKER_ICON_CLUSTER_OFFLINE to R.drawable.icon_map_camera_offline.toDrawable(),
        KEY_MARKER_ICON_OFFLINE_CLUSTER to R.drawable.map_cover_cluster_all_offline_bg_shape.toDrawable()
    )

    /**
     * Starts with no items, so the first calculation produces no clusters until items are added.
     */
    constructor(amap: AMap, clusterSize: Int, context: Context):this(amap,null,clusterSize,context)

    /**
     * Statements must run in this order. initImageSize reads mContext, and the handlers must exist
     * before assignClusters; otherwise the safe calls would drop its message.
     */
    init {
        mContext = context
        initImageSize()
        mAMap = amap
        mClusterSize = clusterSize
        mClusterItems = clusterItems
        // Reads the scale once here, and again only after each camera change finishes.
        mPXInMeters = mAMap.scalePerPixel
        mClusterDistance = (mPXInMeters * mClusterSize).toDouble()
        CameraChangeManager.addOnCameraChangeListener(this)
        mAMap.setOnMarkerClickListener(this)
        initThreadHandler()
        assignClusters()
    }

    fun setOnClusterClickListener(clusterClickListener: SClusterClickListener) {
        mClusterClickListener = clusterClickListener
    }

    /**
     * Sent to the calculation handler. ADD_SINGLE_CLUSTER has the same value as
     * CALCULATE_SINGLE_CLUSTER, so that handler stores the item and clusters it alone.
     */
    fun addClusterItem(item: ClusterItem) {
        val message = Message.obtain()
        message.what = ADD_SINGLE_CLUSTER
        message.obj = item
        mSignClusterHandler?.sendMessage(message)
    }

    fun setClusterRenderer(render: SClusterRender) {
        mClusterRender = render
    }

    /**
     * Queues a full recalculation. Callers use it after changing the item list or after the view
     * has moved.
     */
    fun notifyOnClusterItemChanged(){
        assignClusters()
    }

    /**
     * Finds the first cluster holding the item, or headed by it, and gives that cluster the focus.
     */
    fun updateFocusingClusterToDefault(clusterItem:ClusterItem){
        val clusterIndex = mClusters.find { it.clusterItems.contains(clusterItem) || it.clusterItems[0] == clusterItem }

        if (clusterIndex != null) {
            updateFocusingCluster(clusterIndex)
        }
    }

    /**
     * First clears focus on every item of the previously selected cluster and redraws it without
     * animation. Then it marks the new cluster's first item as focused and redraws that cluster
     * with a bounce. Items must be MapCameraInfo and the cluster must not be empty.
     */
    fun updateFocusingCluster(cluster: Cluster){
        for (c in mClusters){
            if (c.clusterItems.contains(mLastSelectedClusterItem)||c.clusterItems[0]==mLastSelectedClusterItem){
                for (ci in c.clusterItems){
                    (ci as MapCameraInfo).isFocusing = false
                }
                mLastSelectedClusterItem = null
                updateCLuster(c,false)
                break
            }
        }
        val item = cluster.clusterItems[0]
        (item as MapCameraInfo).isFocusing = true
        updateCLuster(cluster,true)
        mLastSelectedClusterItem = item
    }

    private fun updateCLuster(cluster: Cluster,isNeedAnim:Boolean){
        val marker = cluster.marker
        marker.remove()
        mAddMarkers.remove(marker)
        // Clearing the key and the cached descriptor makes getBitmapDes ask the renderer again, so
        // the icon reflects the new focus state.
        cluster.drawableKey = 0
        cluster.bitmapDescriptor = null
        val newMarker = mAMap.addMarker(getMarkerOption(cluster))
        newMarker.`object` = cluster
        // Only single-item clusters with a key from 1 to 115 are rotated to the camera bearing.
        if (cluster!!.clusterCount <= 1 && cluster.drawableKey <= 115 && cluster.drawableKey >0) {
            newMarker.rotateAngle = mAMap.cameraPosition.bearing
        }
        if (isNeedAnim){
            newMarker.setAnimation(mUpdateAnimation)
            newMarker.startAnimation()
        }

        cluster.marker = newMarker
        mAddMarkers.add(newMarker)
    }

    private fun initThreadHandler() {
        mMarkerHandlerThread.start()
        mSignClusterThread.start()
        mMarkerHandler = MarkerHandler(mMarkerHandlerThread.looper)
        mSignClusterHandler = SignClusterHandler(mSignClusterThread.looper)
    }

    /**
     * Runs while the camera moves and turns each directional single-item marker to match the new
     * bearing.
     */
    override fun onCameraChange(cameraPosition: CameraPosition) {
        val clusterList = mClusters.filter { it.clusterCount <=1 && it.drawableKey <= 115 && it.drawableKey >0}
        clusterList.forEach {
            it.marker.rotateAngle = cameraPosition.bearing
        }
    }

    /**
     * Only the grouping radius is updated here. Existing clusters stay as they are until
     * assignClusters runs again.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        mPXInMeters = mAMap.scalePerPixel
        mClusterDistance = (mPXInMeters * mClusterSize).toDouble()
    }


    /**
     * Cancels any running calculation, drops queued messages, stops both threads, and then removes
     * markers, icons and the camera listener.
     */
    fun onDestroy() {
        mIsCanceled = true
        mSignClusterHandler?.removeCallbacksAndMessages(null)
        mMarkerHandler?.removeCallbacksAndMessages(null)
        mSignClusterThread.quit()
        mMarkerHandlerThread.quit()
        for (marker in mAddMarkers) {
            marker.remove()
        }
        mAddMarkers.clear()
        mMarkerIconMap.clear()
        CameraChangeManager.removeOnCameraChangeListener(this)
    }

    /**
     * Always returns true, so the map's default marker click handling does not run, even when no
     * listener is set.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (mClusterClickListener == null) {
            return true
        }
        // Every marker created here carries its Cluster as its object.
        val cluster = marker.`object` as Cluster

        mClusterClickListener!!.onClusterClick(cluster)

        return true
    }

    /**
     * 动画结束后移除 Marker
     */
    inner class MyAnimationListener(private val mRemoveMarkers: MutableList<Marker>) : Animation.AnimationListener {

        override fun onAnimationStart() {

        }

        /**
         * Removes the given markers once the animation ends, but keeps any marker whose info
         * window is open. It then empties the list it was given.
         */
        override fun onAnimationEnd() {
            for (marker in mRemoveMarkers) {
                if (!marker.isInfoWindowShown) {
                    marker.remove()
                }
            }
            mRemoveMarkers.clear()
        }
    }

    /**
     * Removes every marker tracked in mAddMarkers, working on a copy, and then adds one animated
     * marker for each cluster in the list.
     */
    private fun addClusterToMap(clusters: List<Cluster>) {
        val markers = CopyOnWriteArrayList<Marker>()
        markers.addAll(mAddMarkers)
        for (marker in markers) {
            marker.remove()
        }
        markers.clear()
        for (cluster in clusters) {
            addSingleClusterToMap(cluster)
        }

    }

    /**
     * Runs on the marker thread. The cluster keeps a reference to its marker so that later updates
     * can find it.
     */
    private fun addSingleClusterToMap(cluster: Cluster) {
        val marker = mAMap.addMarker(getMarkerOption(cluster))
        marker.setAnimation(mUpdateAnimation)
        marker.`object` = cluster
        if (cluster.clusterCount <=1&&cluster.drawableKey <= 115 && cluster.drawableKey >0){
            marker.rotateAngle = mAMap.cameraPosition.bearing
        }
        marker.startAnimation()
        cluster.marker = marker
        mAddMarkers.add(marker)
    }

    /**
     * Setting the flag stops a calculation that is already running on the loop. Removing queued
     * CALCULATE_CLUSTER messages keeps only this one pending.
     */
    private fun assignClusters() {
        mIsCanceled = true
        mSignClusterHandler?.removeMessages(CALCULATE_CLUSTER)
        mSignClusterHandler?.sendEmptyMessage(CALCULATE_CLUSTER)
    }

    /**
     * Rebuilds every cluster from scratch and clears the flag so a new assignClusters can cancel
     * it. Items outside the visible region are skipped, so only on-screen items get markers.
     */
    private fun calculateClusters() {
        mIsCanceled = false
        mClusters.clear()
        val visibleBounds = mAMap.projection.visibleRegion.latLngBounds
        if (mClusterItems!=null){
            for (clusterItem in mClusterItems!!) {
                if (mIsCanceled){
                    return
                }

                // With no selection, the first focused MapCameraInfo item becomes the selection.
                // Otherwise each item's focus is reset to whether its cameraId matches the
                // selected one, and every item must be a MapCameraInfo.
                if (null==mLastSelectedClusterItem){
                    if (clusterItem is MapCameraInfo && clusterItem.isFocusing){
                        mLastSelectedClusterItem = clusterItem
                    }
                }else{
                    (clusterItem as MapCameraInfo).isFocusing = (
                        clusterItem.cameraId == (mLastSelectedClusterItem as MapCameraInfo).cameraId)
                }

                val latlng = clusterItem.getPosition()
                val cluster = getCluster(latlng, mClusters)

                // An item joins the first nearby cluster. When none is near, it starts a new
                // cluster at its own position.
                if (visibleBounds.contains(latlng)) {
                    if (cluster != null) {
                        cluster.addClusterItem(clusterItem)
                    } else {
                        val cluster1 = Cluster(latlng)
                        mClusters.add(cluster1)
                        cluster1.addClusterItem(clusterItem)
                    }
                }
            }
        }

        // The marker thread receives a snapshot, so the next calculation can clear mClusters
        // without affecting markers that are still being drawn.
        val clusters = ArrayList<Cluster>()
        clusters.addAll(mClusters!!)
        val message = Message.obtain();
        message.what = ADD_CLUSTER_LIST
        message.obj = clusters
        // When a newer request arrived during the loop, the result is discarded and nothing is
        // sent.
        if(mIsCanceled){
            return
        }
        mMarkerHandler?.sendMessage(message)
    }

    /**
     * Code 0 runs a full calculation and code 1 adds a single item. Both run serially on the
     * calculation thread.
     */
    inner class SignClusterHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(message: Message) {

            when (message.what) {
                CALCULATE_CLUSTER -> calculateClusters()
                // The item is added to the list even when it lies outside the view, so a later
                // full calculation will include it.
                CALCULATE_SINGLE_CLUSTER -> {
                    val item = message.obj as ClusterItem
                    (mClusterItems ?: CopyOnWriteArrayList<ClusterItem>().also { mClusterItems = it }).add(item)
                    Log.i("map.cluster", "calculate single cluster")
                    calculateSingleCluster(item)
                }
            }
        }
    }

    /**
     * Adds one item without a full recalculation, and only if the item lies within the visible
     * region.
     */
    private fun calculateSingleCluster(clusterItem: ClusterItem) {
        val visibleBounds = mAMap.projection.visibleRegion.latLngBounds
        val latlng = clusterItem.getPosition()
        if (!visibleBounds.contains(latlng)) {
            return
        }

        // When the item joins an existing cluster, that cluster's marker is updated in place.
        val cluster = getCluster(latlng, mClusters)
        if (cluster != null) {
            cluster.addClusterItem(clusterItem)
            val message = Message.obtain();
            message.what = UPDATE_SINGLE_CLUSTER
            message.obj = cluster;
            // A pending update is dropped and the new one delayed by 5 ms. During a burst of
            // additions, only the last update sent is applied.
            mMarkerHandler?.removeMessages(UPDATE_SINGLE_CLUSTER)
            mMarkerHandler?.sendMessageDelayed(message, 5)
            return
        }
        // With no nearby cluster, a new one is created and its marker is added.
        val cluster1 = Cluster(latlng)
        mClusters.add(cluster1)
        cluster1.addClusterItem(clusterItem)
        val message = Message.obtain();
        message.what = ADD_SINGLE_CLUSTER
        message.obj = cluster1;
        mMarkerHandler?.sendMessage(message)
    }

    /**
     * 刷新单个Marker
     */
    private fun updateCluster(cluster: Cluster) {
        // Replaces the options of the existing marker instead of removing it. getBitmapDes returns
        // the cluster's cached descriptor when it has one.
        val marker = cluster.marker
        marker.setMarkerOptions(getMarkerOption(cluster))
        if (cluster.clusterCount <=1&&cluster.drawableKey <= 115 && cluster.drawableKey >0){
            marker.rotateAngle = mAMap.cameraPosition.bearing
        }
    }

    /**
     * Code 0 draws a full list, code 1 adds one cluster and code 2 updates one marker.
     */
    inner class MarkerHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(message: Message) {
            when (message.what) {
                ADD_CLUSTER_LIST -> {
                    val clusters = message.obj as List<Cluster>
                    addClusterToMap(clusters)
                }
                ADD_SINGLE_CLUSTER -> {
                    val cluster = message.obj as Cluster
                    addSingleClusterToMap(cluster)
                }
                UPDATE_SINGLE_CLUSTER -> {
                    val cluster = message.obj as Cluster
                    updateCluster(cluster)
                }
            }
        }
    }

    /**
     * 获取合适的聚合点
     */
    private fun getCluster(latLng: LatLng, clusters: List<Cluster>): Cluster? {
        // Returns the first cluster, in list order, whose center lies within mClusterDistance
        // meters.
        for (cluster in clusters) {
            val distance = AMapUtils.calculateLineDistance(latLng, cluster.centerLatLng)
            // At zoom 19 or above, no cluster is ever returned, so each item gets its own marker.
            if (distance < mClusterDistance && mAMap.cameraPosition.zoom < 19) {
                return cluster
            }
        }

        return null
    }

    /**
     * 获取每个聚合点的绘制样式
     */
    private fun getBitmapDes(cluster: Cluster): BitmapDescriptor {
        // The renderer's key is stored on the cluster before the cache check, so the anchor logic
        // always sees the current key.
        val num = cluster!!.clusterCount
        val count = mClusterRender?.getDrawableKey(cluster)
        if (null!=count){
            cluster!!.drawableKey = count
        }

        // The descriptor is built once per cluster and reused until updateCLuster clears it.
        return if (cluster!!.bitmapDescriptor != null) {
            cluster.bitmapDescriptor
        } else {
            val view = TextView(mContext)
            if (num > 1) {
                view.text = num.toString()
            }
            view.gravity = Gravity.CENTER
            view.setTextColor(Color.WHITE)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // Any key up to 115, including 0, gets the 108 dp directional size. A missing key gets
            // the 36 dp size.
            if (count != null && count <= 115){
                view.layoutParams = ViewGroup.LayoutParams(mDirectionMarkerSize, mDirectionMarkerSize)
            }else{
                view.layoutParams = ViewGroup.LayoutParams(mCircleMarkerSize, mCircleMarkerSize)
            }
            // Key 0, or having no renderer, falls back to the default background. A key that is
            // not in mMarkerIconMap sets a null background.
            if (mClusterRender!=null && count!=0){
                view.setBackgroundDrawable( mMarkerIconMap.get(count))
            }else{
                view.setBackgroundResource(R.drawable.defaultcluster)
            }

            val bitmapDes = BitmapDescriptorFactory.fromView(view)
            cluster.bitmapDescriptor = bitmapDes
            bitmapDes
        }
    }

    /**
     * 获取每个聚合点的Option
     */
    private fun getMarkerOption(cluster: Cluster): MarkerOptions {
        // Builds the icon first, because getBitmapDes sets the drawableKey that chooses the anchor
        // below.
        val bitmapDes = getBitmapDes(cluster)
        val latLng = cluster!!.centerLatLng
        val markerOption = MarkerOptions().apply {
            // Keys up to 115 use the direction-specific anchor, where 0 falls through to the
            // center. Cluster keys are always anchored at the center.
            val key = cluster!!.drawableKey
            if (key<=115){
                val offset = getPositionOffset(key)
                anchor(offset.first,offset.second)
            }else{
                anchor(0.5f, 0.5f)
            }
            icon(bitmapDes)
            position((latLng))
        }
        return markerOption
    }
    /**
     * Adds 0.5 but returns a float. For example, density 3 and 36 dp give 108.5.
     */
    fun dp2px(context: Context, dpValue: Float): Float {
        return context.resources.displayMetrics.density * dpValue +0.5f
    }

    /**
     * Stores sizes as pixels for the anchor ratios. At density 3, the total is 324.5 px, the round
     * icon 108.5 px and the offset 23 px.
     */
    private fun initImageSize() {
        imageTotalWidth = dp2px(mContext,108f)
        imageTotalHeight = dp2px(mContext,108f)
        roundImageWidth = dp2px(mContext,36f)
        roundImageHeight = dp2px(mContext,36f)
        transOffset = dp2px(mContext,7.5f)
    }

    /**
     * Returns anchor fractions (x, y) of the 108 dp icon, so the round center sits on the item's
     * position. Each living key and the focus key for the same direction share one anchor. West,
     * north and the north-facing diagonals mirror the east, south and south-facing diagonals by
     * subtracting from 1.
     */
    private fun getPositionOffset(drawableKey: Int): Pair<Float, Float> {
        return when (drawableKey) {
            100 -> {
                Pair(getEastX(), getEastY())
            }
            101 -> {
                Pair(1 - getEastX(), getEastY())
            }
            102 -> {
                Pair(getSouthY(), getSouthX())
            }
            103 -> {
                Pair(getSouthY(), 1 - getSouthX())
            }
            104 -> {
                Pair(getSouthEastX(), getSouthEastY())
            }
            105 -> {
                Pair(getSouthWestX(), getSouthWestY())
            }
            106 -> {
                Pair(1f - getSouthWestX(), 1f - getSouthWestY())
            }
            107 -> {
                Pair(1f - getSouthEastX(), 1f - getSouthEastY())
            }
            108 -> {
                Pair(getEastX(), getEastY())
            }
            109 -> {
                Pair(1 - getEastX(), getEastY())
            }
            110 -> {
                Pair(getSouthY(), getSouthX())
            }
            111 -> {
                Pair(getSouthY(), 1 - getSouthX())
            }
            112 -> {
                Pair(getSouthEastX(), getSouthEastY())
            }
            113 -> {
                Pair(getSouthWestX(), getSouthWestY())
            }
            114 -> {
                Pair(1f - getSouthWestX(), 1f - getSouthWestY())
            }
            115 -> {
                Pair(1f - getSouthEastX(), 1f - getSouthEastY())
            }
            else -> {
                Pair(0.5f, 0.5f)
            }
        }
    }


    /**
     * Divides by half the total width. At density 3, this gives (54.25 − 23) / 162.25 ≈ 0.193.
     */
    private fun getEastX(): Float {
        // distance of east x
        return (roundImageWidth / 2 - transOffset) / (imageTotalWidth / 2)
    }

    /**
     * Always 0.5 for any nonzero height, and the same applies to getSouthY.
     */
    private fun getEastY(): Float {
        return imageTotalHeight / 2 / imageTotalHeight
    }

    private fun getSouthY(): Float {
        return imageTotalWidth / 2 / imageTotalWidth
    }

    /**
     * At density 3, this gives (54.25 + 23) / 324.5 ≈ 0.238. getSouthEastX and getSouthEastY give
     * the same value.
     */
    private fun getSouthX(): Float {
        return (roundImageHeight / 2 + transOffset) / imageTotalHeight
    }

    private fun getSouthEastY(): Float {
        return (transOffset + roundImageHeight / 2) / imageTotalHeight
    }

    /**
     * The round center lies half the icon width plus the offset in from the left edge.
     */
    private fun getSouthEastX(): Float {
        return (transOffset + roundImageWidth / 2) / imageTotalWidth
    }

    private fun getSouthWestY(): Float {
        return (transOffset + roundImageHeight / 2) / imageTotalHeight
    }

    /**
     * Mirrors getSouthEastX from the right edge. At density 3, this gives 247.25 / 324.5 ≈ 0.762.
     */
    private fun getSouthWestX(): Float {
        return (imageTotalWidth - transOffset - roundImageWidth / 2) / imageTotalWidth
    }

    /**
     * Message codes are scoped to each handler, so 0 and 1 are reused between the calculation
     * handler and the marker handler.
     */
    companion object {
        private const val ADD_CLUSTER_LIST = 0
        private const val ADD_SINGLE_CLUSTER = 1
        private const val UPDATE_SINGLE_CLUSTER = 2
        private const val CALCULATE_CLUSTER = 0
        private const val CALCULATE_SINGLE_CLUSTER = 1

        //镜头朝向
        const val KEY_MARKER_ICON_LIVING_EAST = 100
        const val KEY_MARKER_ICON_LIVING_WEST = 101
        const val KEY_MARKER_ICON_LIVING_SOUTH = 102
        const val KEY_MARKER_ICON_LIVING_NORTH = 103
        const val KEY_MARKER_ICON_LIVING_SOUTHEAST = 104
        const val KEY_MARKER_ICON_LIVING_SOUTHWEST = 105
        const val KEY_MARKER_ICON_LIVING_NORTHEAST = 106
        const val KEY_MARKER_ICON_LIVING_NORTHWEST = 107
        const val KEY_MARKER_ICON_FOCUS_EAST = 108
        const val KEY_MARKER_ICON_FOCUS_WEST = 109
        const val KEY_MARKER_ICON_FOCUS_SOUTH = 110
        const val KEY_MARKER_ICON_FOCUS_NORTH = 111
        const val KEY_MARKER_ICON_FOCUS_SOUTHEAST = 112
        const val KEY_MARKER_ICON_FOCUS_SOUTHWEST = 113
        const val KEY_MARKER_ICON_FOCUS_NORTHEAST = 114
        const val KEY_MARKER_ICON_FOCUS_NORTHWEST = 115

        //聚合点
        const val KEY_MARKER_ICON_CLUSTER_LIVING = 116
        const val KEY_MARKER_ICON_CLUSTER = 117
        const val KEY_MARKER_ICON_CLUSTER_ONLINE = 119
        const val KEY_MARKER_ICON_CLUSTER_OFFLINE = 120
        const val KEY_MARKER_ICON_OFFLINE_CLUSTER = 118
    }
}
