/*
 * Shows on an AMap the places where one person's camera captures were recorded in a chosen time
 * range, and can replay the route as an animated moving point. initData reads the launch extras,
 * styles the map and requests the records; handleFaceData groups the results by location, draws a
 * gray line, labels and a photo marker, and stores the bounds. startTrace switches between
 * playMovingMark, which steps a handler task through faceBeanList while a render callback grows a
 * blue line behind the point, and stopPlayMark, which resets the view. Every map change and
 * timeout runs through taskHandler on the main looper, and getMap must be called before initData.
 */
package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.CustomRenderer
import com.amap.api.maps.model.BasePointOverlay
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.ScaleAnimation
import com.amap.api.maps.utils.overlay.MovingPointOverlay
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.midarel.common.base.BasePresenter
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.bean.CameraNoFaceListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.LogUtils
import com.midarel.common.utils.TimePickerRangDialogUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.dialog.TracePopDialogUtils
import com.midarel.lingsi.ui.imainviews.IMovementTrackingActivityView
import com.midarel.common.server.CityObserver
import io.reactivex.disposables.Disposable
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * All methods touch views or the map, so they run on the main thread; the handler tasks they post
 * also run there.
 */
class MovementTrackingActivityPresenter : BasePresenter<IMovementTrackingActivityView>() {
    internal lateinit var mActivity: AppCompatActivity
    private lateinit var timePickerRangDialogUtils: TimePickerRangDialogUtils

    internal lateinit var aMap: AMap
    /**
     * Photo marker showing the current place; it is replaced whenever a photo load or its timeout
     * finishes.
     */
    internal var moveMark: Marker? = null

    /**
     * True while playback runs; playback tasks and render posts check it and stop working once it
     * turns false.
     */
    internal var isRunning = false

    /**
     * Must arrive as a String extra; requestData reads it, and reading it unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var personId: String

    /**
     * Millisecond bounds of the query range; extras, a time preset or the range picker replace
     * them.
     */
    private var mStartTime = DateUtil.getBeginDayOfMonth().time
    private var mEndTime = DateUtil.getEndDayOfMonth().time

    /**
     * Preset index taken from the extras; -1 or any value other than 0, 1 or 2 keeps the explicit
     * start and end times.
     */
    private var currentTimeType = -1

    internal var recordType = "record_type_identity"

    /**
     * Image used when a photo is missing, fails to load or times out; vehicle records use a
     * different one.
     */
    private var defaultIcon = R.drawable.icon_nearly_header_default


    /**
     * Records grouped by exact coordinate in first-seen order; a marker tap looks up its list by
     * the marker's position, so this map relies on LatLng equality.
     */
    internal val faceMarkerMap = LinkedHashMap<LatLng, ArrayList<CameraFaceListBean>>()

    /**
     * Location of each record, used to find where playback should move next.
     */
    internal val totalFaceBeanMap = LinkedHashMap<CameraFaceListBean, LatLng>()

    /**
     * Records with usable coordinates in playback order; an empty list turns startTrace into a
     * no-op.
     */
    internal val faceBeanList = ArrayList<CameraFaceListBean>()

    /**
     * Distinct locations in first-seen order; the gray line, the labels and the start and end
     * markers follow this order.
     */
    private val markerList = ArrayList<LatLng>()

    /**
     * Markers from the last drawn result, removed before a new result is drawn so old labels do
     * not stay on the map.
     */
    private val routeMarkers = ArrayList<Marker>()

    private val tracePopDialogUtils: TracePopDialogUtils by lazy(MovementTrackingActivityPresenterTracePopDialog(this))

    /**
     * activity must not be null, because the !! throws otherwise; initMap also needs aMap from
     * getMap.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        initMap()
        val bundleValue = getBundleValue(mActivity, "extra_person_id")
        if (bundleValue is String) {
            val personId = bundleValue
            this.personId = personId
        }
        val bundleValue1 = getBundleValue(mActivity, "extra_start_time")
        if (bundleValue1 is Long) {
            val startTemp = bundleValue1
            mStartTime = startTemp
        }
        val bundleValue2 = getBundleValue(mActivity, "extra_end_time")
        if (bundleValue2 is Long) {
            val endTemp = bundleValue2
            mEndTime = endTemp
        }
        val bundleValue3 =
            getBundleValue(mActivity, "extra_identification_record_type")
        if (bundleValue3 is String) {
            val type = bundleValue3
            recordType = type
        }
        // The vehicle icon is chosen after recordType is read, so it only applies when the extra
        // names that type.
        if (recordType == "record_type_vehicle") {
            defaultIcon = R.drawable.icon_nearly_vehicle_default
        }

        val bundleValue4 = getBundleValue(mActivity, "extra_time_desc")
        if (bundleValue4 is Int) {
            currentTimeType = bundleValue4
        }
        // Presets end today. Preset 1 starts six days back, so with today that makes seven days;
        // preset 2 starts 29 days back for thirty days. The label shown depends on which preset
        // applies.
        when (currentTimeType) {
            0 -> {
                mStartTime = DateUtil.getDayBegin().time
                mEndTime = DateUtil.getDayEnd().time
                view.setTimeContent(false, "")
            }
            1 -> {
                mStartTime = DateUtil.getPastDate(6).time
                mEndTime = DateUtil.getDayEnd().time
                view.setTimeContent(true, "近7天")
            }
            2 -> {
                mStartTime = DateUtil.getPastDate(29).time
                mEndTime = DateUtil.getDayEnd().time
                view.setTimeContent(true, "近30日")
            }
            else -> {
                val buffer = StringBuffer()
                    .append(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_21, mStartTime))
                    .append("~")
                    .append(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_21, mEndTime))
                view.setTimeContent(true, buffer.toString())
            }
        }
        // isFirst true lets the response handler treat this as the page's first load.
        requestData(true)
    }

    /**
     * A progress dialog is shown first, and each response handler must dismiss it.
     */
    fun requestData(isFirst: Boolean) {
        view.showProgressDialog()
        when (recordType) {
            "record_type_identity" -> {
                // Face records go to MovementTrackingRequestObserver, which gets this presenter
                // twice and the isFirst flag.
                RetrofitServiceHelper.getInstance()
                    .getCameraFaceList(
                        personId,
                        null,
                        1000,
                        null,
                        mStartTime,
                        mEndTime,
                        null,
                        null,
                        null
                    )
                    .subscribe(MovementTrackingRequestObserver(this, isFirst, this))
            }
            "record_type_vehicle" -> {
                RetrofitServiceHelper.getInstance()
                    .getCameraVehicleList(
                        personId,
                        null,
                        1000,
                        null,
                        mStartTime,
                        mEndTime
                    ).subscribe(object : CityObserver<HttpResult<ResponseListBase<CameraNoFaceListBean>>>(this) {
                        // Vehicle results only close the dialog and, on the first load, show the
                        // normal page; the map is not drawn.
                        override fun onCompleted(t: HttpResult<ResponseListBase<CameraNoFaceListBean>>?) {
                            view.dismissProgressDialog()
                            if (isFirst) {
                                view.showPageNormal()
                            }
                        }

                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            view.dismissProgressDialog()
                            view.toastShort(errorMsg)
                        }
                    })
            }
            "record_type_non_vehicle" -> {

            }
        }

    }

    /**
     * Lazy so that mActivity is set before the ImageView is built; mMiddleMarkerSize is declared
     * further down but is initialized when the object is constructed, so it is ready by the first
     * access.
     */
    private val mPointBitmapDescriptor: BitmapDescriptor by lazy {
        val imageView = ImageView(mActivity)
        imageView.layoutParams =
            ViewGroup.LayoutParams(mMiddleMarkerSize, mMiddleMarkerSize)
        imageView.setImageResource(R.drawable.ic_tracker_map_point)
        BitmapDescriptorFactory.fromView(imageView)
    }

    private val mStartBitmapDescriptor: BitmapDescriptor by lazy {
        val imageView = ImageView(mActivity)
        imageView.layoutParams =
            ViewGroup.LayoutParams(mMiddleMarkerSize, mMiddleMarkerSize)
        imageView.setImageResource(R.drawable.ic_tracker_map_move_point_start)
        BitmapDescriptorFactory.fromView(imageView)
    }

    private val mEndBitmapDescriptor: BitmapDescriptor by lazy {
        val imageView = ImageView(mActivity)
        imageView.layoutParams =
            ViewGroup.LayoutParams(mMiddleMarkerSize, mMiddleMarkerSize)
        imageView.setImageResource(R.drawable.ic_tracker_map_move_point_end)
        BitmapDescriptorFactory.fromView(imageView)
    }

    /**
     * Moving point shown during playback; it is recreated each time playback starts a new loop.
     */
    internal var mSmoothMarker: MovingPointOverlay? = null

    /**
     * Line of the route already covered in the current loop; it is rebuilt on every rendered
     * frame.
     */
    internal var bluePolyline: Polyline? = null
    private var mGrayPolyline: Polyline? = null

    private val mMiddleMarkerSize = DensityUtil.dp2px(24f)
    private val mLineSize = DensityUtil.dp2px(10f)
    /**
     * Gap in pixels between a label bubble's centre and the point it marks, used to work out the
     * anchor.
     */
    private val mSideMarkerOffset = DensityUtil.dp2px(34f).toFloat()

    /**
     * Only one gray line exists at a time, because the old one is removed before the new one is
     * added.
     */
    private fun drawGrayLine(latlngs: ArrayList<LatLng>) {
        mGrayPolyline?.remove()
        mGrayPolyline = aMap.addPolyline(
            PolylineOptions()
                .setUseTexture(true)
                .setCustomTexture(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_tracker_map_line_gray
                    )
                )
                .width(mLineSize.toFloat()).addAll(latlngs)
        )
    }

    fun getMap(map: AMap) {
        aMap = map
    }

    /**
     * Reads the style files from assets; if a file is missing the open call throws and initData
     * stops.
     */
    private fun initMap() {
        //禁止俯仰角
        aMap.uiSettings.isTiltGesturesEnabled = false
        // 标注界面中是否显示有缩放控件，设置为false，不显示。
        aMap.uiSettings.isZoomControlsEnabled = false
        // 标注界面中是否显示有定位按钮，设置为false，不显示。
        aMap.uiSettings.isMyLocationButtonEnabled = false
        aMap.uiSettings.setLogoBottomMargin(-50)
        aMap.uiSettings.isCompassEnabled = false
        aMap.uiSettings.isScaleControlsEnabled = false
        val styleOptions = CustomMapStyleOptions()
        styleOptions.styleData = this.mActivity.assets.open("style.data").use {
            it.readBytes()
        }

        styleOptions.styleExtraData = this.mActivity.assets.open("style_extra.data").use {
            it.readBytes()
        }
        styleOptions.isEnable = true
        aMap.setCustomMapStyle(styleOptions)
        timePickerRangDialogUtils = TimePickerRangDialogUtils(mActivity)
        // Confirming the range picker stores the new range, updates the label and reloads without
        // the first-load flag.
        timePickerRangDialogUtils.onPopClickListener = (object :
            TimePickerRangDialogUtils.OnPopClickListener {
            override fun onConfirm(startTime: Long, endTime: Long) {
                timePickerRangDialogUtils.dismiss()
                mStartTime = startTime
                mEndTime = endTime
                val buffer = StringBuffer()
                    .append(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_21, startTime))
                    .append("~")
                    .append(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_21, endTime))
                view.setTimeContent(true, buffer.toString())
                requestData(false)
            }

            override fun onCancel() {}
        })
        // Taps open the record list for the tapped location only when playback is stopped.
        // Returning true consumes the tap; during playback false is returned, so the map handles
        // the tap itself.
        aMap.setOnMarkerClickListener { marker: Marker ->
            if (!isRunning) {
                marker.position?.let { points ->
                    val cameraFaceListBean = faceMarkerMap[points]
                    if (isAttachedView()) {
                        tracePopDialogUtils.show(cameraFaceListBean)
                    }
                }
            }
            !isRunning
        }
    }

    /**
     * Builds a label bubble from a layout. Without a head photo it adds the marker at once and
     * returns it. With a head photo it returns null and hands the finished bitmap to listener,
     * after the photo loads or after a 1.5 second timeout.
     */
    internal fun addSideMarker(
        markerPosition: LatLng,
        imgUrl: String?,
        name: String,
        needShowHead: Boolean,
        needAnimation: Boolean,
        listener: ((Long, BitmapDescriptor?, LatLng, Boolean) -> Unit)?
    ): Marker? {
        // Start time, used only to log how long the photo path took.
        val currentTimeMillis = System.currentTimeMillis()
        val inflate = mActivity.layoutInflater
            .inflate(R.layout.person_trace_photo_marker_layout, null)
        val ivHead = inflate.findViewById<ImageView>(R.id.iv_head)
        val flContent = inflate.findViewById<FrameLayout>(R.id.fl_content)
        val tvContent = inflate.findViewById<TextView>(R.id.tv_content)
        tvContent.text = name
        if (needShowHead) {
            flContent.visibility = View.VISIBLE
            val glideRequest = Glide.with(mActivity)
            val target =
                object : CustomTarget<Bitmap>() {
                    // Each successful load cancels the timeout, using the inflated view as its
                    // token. A failed load calls no callback here, so the timeout falls back to
                    // defaultIcon.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // 停止倒计时
                        taskHandler.removeCallbacksAndMessages(inflate)

                        if (ivHead != null) {
                            ivHead.setImageBitmap(resource)
                            val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
                                convertViewToBitmap(
                                    inflate
                                )
                            )
                            val endMillis = System.currentTimeMillis() - currentTimeMillis
                            LogUtils.loge("addSideMarker --> loadPhotoComplete 耗时 $endMillis")
                            listener?.invoke(
                                endMillis,
                                bitmapDescriptor,
                                markerPosition,
                                needAnimation
                            )
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                }
            //*********启动倒计时***************
            taskHandler.postAtTime(object : Runnable {
                override fun run() {
                    taskHandler.removeCallbacksAndMessages(inflate)
                    // Clearing the target stops a late load from calling listener after the
                    // fallback bitmap is sent.
                    glideRequest.clear(target)
                    ivHead.setImageResource(defaultIcon)
                    val bitmapDescriptor =
                        BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(inflate))
                    val endMillis = System.currentTimeMillis() - currentTimeMillis
                    LogUtils.loge("addSideMarker -- > 延迟消失 耗时 $endMillis")
                    listener?.invoke(
                        endMillis,
                        bitmapDescriptor,
                        markerPosition,
                        needAnimation
                    )
                }
            }, inflate, SystemClock.uptimeMillis() + 1500)
            //*********启动倒计时**end*************

            glideRequest
                .asBitmap()
                .load(imgUrl)
                .thumbnail(0.2f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(
                    RequestOptions()
                        .circleCrop()
                        .error(defaultIcon)
                        .placeholder(defaultIcon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                )
                .into(target)
            return null
        } else {
            flContent.visibility = View.INVISIBLE
            val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(inflate))
            // With anchor v = offset / height + 0.5, the icon's centre sits mSideMarkerOffset
            // pixels above the position. For example, an offset of 102 px and an icon height of
            // 120 px give 0.85 + 0.5 = 1.35.
            val yOffset = mSideMarkerOffset / bitmapDescriptor!!.height + 0.5f
            val marker = aMap.addMarker(
                MarkerOptions()
                    .icon(bitmapDescriptor)
                    .anchor(0.5f, yOffset)
                    .position(markerPosition).zIndex(100f)
            )
            // Bounce-scale entry; callers in this class pass false.
            if (needAnimation) {
                marker.setAnimation(getAddAnimation())
                marker.startAnimation()
            }
            return marker
        }
    }

    private fun addMiddleMarker(
        markerPosition: LatLng,
        icon: BitmapDescriptor
    ): Marker {
        return aMap.addMarker(
            MarkerOptions().icon(icon).anchor(0.5f, 0.5f).position(markerPosition)
        )
    }

    /**
     * Adds the photo bubble passed on by addSideMarker's listener, with the same anchor rule, and
     * makes it ignore taps.
     */
    internal fun addCurrentMark(
        bitmapDescriptor: BitmapDescriptor?,
        markerPosition: LatLng,
        needAnimation: Boolean
    ): Marker {
        val yOffset = mSideMarkerOffset / bitmapDescriptor!!.height + 0.5f
        val marker = aMap.addMarker(
            MarkerOptions()
                .icon(bitmapDescriptor)
                .anchor(0.5f, yOffset)
                .position(markerPosition).zIndex(100f)
        )
        if (needAnimation) {
            marker.setAnimation(getAddAnimation())
            marker.startAnimation()
        }
        marker.isClickable = false
        return marker
    }

    /**
     * Sizes the view to its content with unspecified specs, lays it out at the origin and returns
     * its drawing cache, so views that were never attached can become marker icons.
     */
    fun convertViewToBitmap(view: View): Bitmap? {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.buildDrawingCache()
        return view.drawingCache
    }

    private fun getAddAnimation(): Animation {
        // Grows from half to full size in both axes over 500 ms with a bounce.
        val animation = ScaleAnimation(0.5f, 1f, 0.5f, 1f)
        animation.setDuration(500)
        animation.setFillMode(0)
        animation.setInterpolator(BounceInterpolator())
        return animation
    }

    /**
     * Cancels every pending handler task, including photo timeouts and playback steps, before
     * removing the map objects.
     */
    override fun onDestroy() {
        tracePopDialogUtils.destroy()
        taskHandler.removeCallbacksAndMessages(null)
        isRunning = false
        mSmoothMarker?.stopMove()
        mSmoothMarker?.removeMarker()
        bluePolyline?.remove()
        moveMark?.remove()
        bluePolyline?.remove()
        mGrayPolyline?.remove()
    }

    /**
     * Skips camera moves shorter than one metre; otherwise it fits both points with 350 px
     * padding.
     */
    internal fun animCamera(latLing: LatLng, nextLatLng: LatLng) {
        if (AMapUtils.calculateLineDistance(latLing, nextLatLng) < 1) return
        val builder = LatLngBounds.Builder()
        builder.include(latLing)
        builder.include(nextLatLng)
        aMap.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                builder.build(),
                350
            )
        )
    }

    /**
     * Toggles playback and reports the new state to the view. isRunning is set after
     * playMovingMark, which only posts delayed work, so it is already true when that work runs.
     */
    fun startTrace() {
        if (faceBeanList.isEmpty()) return
        if (!isRunning) {
            playMovingMark()
            isRunning = true
        } else {
            stopPlayMark()
            isRunning = false
        }
        view.setPlayState(isRunning)
    }

    /**
     * Cancels all queued tasks, removes the moving point and blue line, refits the camera and puts
     * the first location's photo marker back with the full capture count.
     */
    internal fun stopPlayMark() {
        taskHandler.removeCallbacksAndMessages(null)
        mSmoothMarker?.removeMarker()
        mSmoothMarker?.stopMove()
        bluePolyline?.remove()
        if (faceBeanList.isEmpty()) return
        // bounds is set by handleFaceData whenever faceBeanList is non-empty, so it is not null
        // here.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        val cameraFaceListBean = faceBeanList.first()
        val latLng = totalFaceBeanMap[cameraFaceListBean]
        val beans = faceMarkerMap[latLng]
        // Sum of all group sizes, which is the number of records kept after filtering.
        var shotCount = 0
        faceMarkerMap.entries.forEach {
            shotCount += it.value.size
        }
        addSideMarker(
            latLng!!,
            faceBeanList.first().imageUrl,
            "${beans!!.size} 次",
            true,
            false
        ) { _, bitmapDescriptor, latLng, needAnimation ->
            moveMark?.remove()
            moveMark = addCurrentMark(bitmapDescriptor, latLng, needAnimation)
            view.setShotPhotoCount(false, shotCount.toString())
            view.setPlayState(false)
        }
    }

    /**
     * Main-looper handler shared by playback steps, render posts and photo timeouts; clearing it
     * with a null token cancels all three kinds.
     */
    internal val taskHandler = Handler(Looper.getMainLooper())
    internal var bounds: LatLngBounds? = null

    /**
     * zIndex 101 keeps the moving point above the label markers at 100.
     */
    internal fun addSmoothMarker(): MovingPointOverlay {
        val options = MarkerOptions()
        options.icon(
            BitmapDescriptorFactory.fromResource(
                R.drawable.ic_tracker_map_move_point
            )
        ).anchor(
            0.5f,
            0.5f
        ).zIndex(101f)

        val basePointOverlay = aMap.addMarker(options)
        return MovingPointOverlay(aMap, basePointOverlay as BasePointOverlay)
    }

    /**
     * Replays faceBeanList in a loop. Step 0 puts a new moving point at the first record and waits
     * 1000 ms. Each later step glides to the next record over one second and waits 1500 ms. Past
     * the end, index resets after a 1000 ms pause. With 3 records the steps run at 1.0 s, 2.0 s
     * and 3.5 s, then wrap at 5.0 s and restart at 6.0 s.
     */
    private fun playMovingMark() {
        if (faceBeanList.isEmpty()) return
        var index = 0
        val size = totalFaceBeanMap.size
        var duration = 1000L
        val passedPoints: ArrayList<LatLng> = ArrayList()
        // 每帧把移动点走过的位置连成蓝色轨迹，到达终点后重新开始
        aMap.setCustomRenderer(object : CustomRenderer {
            override fun OnMapReferencechanged() {}
            override fun onSurfaceCreated(p0: GL10?, p1: EGLConfig?) {}
            override fun onSurfaceChanged(p0: GL10?, p1: Int, p2: Int) {}
            override fun onDrawFrame(p0: GL10?) {
                taskHandler.post {
                    if (isRunning) {
                        mSmoothMarker?.position?.let { position ->
                            passedPoints.add(position)
                            bluePolyline?.remove()
                            bluePolyline = aMap.addPolyline(
                                PolylineOptions()
                                    .setUseTexture(true)
                                    .setCustomTexture(
                                        BitmapDescriptorFactory.fromResource(
                                            R.drawable.ic_tracker_map_line_blue
                                        )
                                    )
                                    .width(mLineSize.toFloat())
                                    .addAll(passedPoints)
                            )
                        }
                        // The trail clears when the point reaches the last distinct location, the
                        // one first seen last. That location can differ from the last record's
                        // location.
                        if (mSmoothMarker?.position == markerList.lastOrNull()) {
                            passedPoints.clear()
                        }
                    }
                }
            }
        })
        val task: Runnable = object : Runnable {
            override fun run() {
                if (!isRunning) {
                    taskHandler.removeCallbacksAndMessages(null)
                    return
                }
                if (index >= size) {
                    index = 0
                    taskHandler.postDelayed(this, duration)
                    return
                }
                val cameraFaceListBean = faceBeanList.getOrNull(index)
                // Step 0 clears every queued task, including pending photo timeouts, before it
                // rebuilds the moving point.
                if (index == 0 || cameraFaceListBean == null) {
                    val latLng = totalFaceBeanMap[faceBeanList.first()]!!
                    animCamera(aMap.cameraPosition.target, latLng)
                    taskHandler.removeCallbacksAndMessages(null)
                    mSmoothMarker?.stopMove()
                    mSmoothMarker?.removeMarker()
                    mSmoothMarker = addSmoothMarker()
                    mSmoothMarker?.position = latLng
                    taskHandler.postDelayed(this, duration)
                    index++
                } else {
                    val latLng = totalFaceBeanMap[cameraFaceListBean]!!

                    mSmoothMarker?.let {
                        // The path starts from where the point now is, so each glide continues
                        // from the previous stop.
                        it.setPoints(listOf(it.position, latLng))
                        it.setTotalDuration(1)
                        it.startSmoothMove()
                    }
                    animCamera(aMap.cameraPosition.target, latLng)
                    taskHandler.postDelayed(this, 1500)
                    ++index
                }
            }
        }
        // Clearing first stops a second call from running two step loops at once.
        taskHandler.removeCallbacksAndMessages(null)
        taskHandler.postDelayed(task, 1000)
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }

    fun choseDate() {
        timePickerRangDialogUtils.show(mStartTime, mEndTime)
    }

    /**
     * Rebuilds all state from a face response. Records whose coordinates are null or exactly 0.0
     * are dropped, and the rest are used in reverse of the received order.
     */
    internal fun handleFaceData(t: HttpResult<ResponseListBase<CameraFaceListBean>>?) {
        faceMarkerMap.clear()
        markerList.clear()

        totalFaceBeanMap.clear()
        faceBeanList.clear()

        t?.data?.list?.filter {
            it.deviceInfo?.lat != null && it.deviceInfo?.lat != 0.0 &&
                    it.deviceInfo?.lng != null && it.deviceInfo?.lng != 0.0
        }?.reversed()?.forEach { cameraFaceListBean ->
            val latLng =
                LatLng(cameraFaceListBean.deviceInfo!!.lat, cameraFaceListBean.deviceInfo!!.lng)
            // Records at the same coordinate share one list, so each location gets one label with
            // its count.
            val beanList = faceMarkerMap[latLng]
            if (beanList == null) {
                faceMarkerMap[latLng] = arrayListOf(cameraFaceListBean)
            } else {
                beanList.add(cameraFaceListBean)
            }
            totalFaceBeanMap[cameraFaceListBean] = latLng
            faceBeanList.add(cameraFaceListBean)
        }
        markerList.addAll(faceMarkerMap.keys)

        // An empty result only shows a toast; the earlier map overlays and bounds stay as they
        // were.
        if (faceBeanList.isEmpty()) {
            view.toastShort("暂未查询到相关记录")
            return
        }
        // The 0.0 fallbacks never apply, because markerList is non-empty here after the early
        // return.
        val southwest =
            LatLng(markerList.minByOrNull { it.latitude }?.latitude ?: 0.0,
                markerList.minByOrNull { it.longitude }?.longitude ?: 0.0
            )
        val northeast =
            LatLng(markerList.maxByOrNull { it.latitude }?.latitude ?: 0.0,
                markerList.maxByOrNull { it.longitude }?.longitude ?: 0.0
            )
        bounds = LatLngBounds(southwest, northeast)
        var shotCount = 0
        routeMarkers.forEach { it.remove() }
        routeMarkers.clear()
        drawGrayLine(markerList)
        markerList.forEachIndexed { position, latLng ->
            val beans = faceMarkerMap[latLng]!!
            shotCount += beans.size
            // With a single location, position 0 matches the first branch before markerList.size -
            // 1, so that location gets only the photo marker.
            when (position) {
                // The first location gets an asynchronous photo bubble, which replaces moveMark
                // when it is ready.
                0 -> { // 获取第一个点
                    addSideMarker(latLng,
                        faceBeanList.first().imageUrl,
                        "${beans.size} 次",
                        true,
                        false
                    ) { _, bitmapDescriptor, latLng, needAnimation ->
                        moveMark?.remove()
                        moveMark =
                            addCurrentMark(bitmapDescriptor, latLng, needAnimation)
                    }
                }
                markerList.size - 1 -> { // 获取最后一个点
                    addSideMarker(latLng, null, "${beans.size} 次", false, false, null)?.apply {
                        isClickable = false
                        routeMarkers.add(this)
                    }
                }
                else -> {
                    // Middle locations get a dot plus a count label; the label returns non-null
                    // because no photo is requested.
                    routeMarkers.add(addMiddleMarker(latLng, mPointBitmapDescriptor))
                    addSideMarker(latLng, null, "${beans.size} 次", false, false, null)?.apply {
                        isClickable = false
                        routeMarkers.add(this)
                    }
                }
            }
        }
        if (markerList.isNotEmpty()) {
            val markerStart =
                markerList.first()

            // Start and end icons are added after the labels; the end icon appears only when there
            // are at least two distinct locations.
            routeMarkers.add(addMiddleMarker(markerStart, mStartBitmapDescriptor))

            if (markerList.size > 1) {
                val markerEnd =
                    markerList.last()
                routeMarkers.add(addMiddleMarker(markerEnd, mEndBitmapDescriptor))
            }
        }
        view.setShotPhotoCount(false, shotCount.toString())
        view.setPlayState(false)
        // Fits all locations with 50 px padding once every overlay is queued.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }
}
