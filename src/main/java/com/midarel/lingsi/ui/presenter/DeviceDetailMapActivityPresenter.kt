/*
 * Presenter that shows one device's position on an AMap map, along with its address text, its
 * distance from the phone and a navigation action. getMap must be called before initData, because
 * initData reads the bundle extras and then configures the lateinit aMap in initMap. Drawing waits
 * for the map-loaded callback registered there. refreshMap then centers the camera on the device,
 * places a single marker and reports the location and distance to the view. doNavigation uses the
 * destPosition that refreshMap set.
 */
package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color

import androidx.appcompat.app.AppCompatActivity

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.iwidget.IOnCreate
import com.midarel.common.iwidget.IOnStart
import com.midarel.common.utils.CityAppUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.imainviews.IDeviceDetailMapActivityView

import java.text.DecimalFormat

class DeviceDetailMapActivityPresenter : BasePresenter<IDeviceDetailMapActivityView>(), IOnStart,
    IOnCreate, AMap.OnMapLoadedListener {
    private lateinit var mContext: AppCompatActivity
    private lateinit var aMap: AMap
    /**
     * Stored as longitude then latitude, since refreshMap builds LatLng(lnglat[1], lnglat[0]).
     */
    private var lnglat: ArrayList<Double>? = null
    private var destPosition: LatLng? = null
    private var location: String? = null
    private var tempUpBitmap: Bitmap? = null

    override fun onStart() {
    }

    override fun initData(context: AppCompatActivity?) {
        mContext = context as AppCompatActivity
        getBundleValue(context, "extra_device_location")?.also {
            if (it is String) {
                location = it
            }
        }
        getBundleValue(mContext, "extra_device_lnglat")?.also {
            if (it is ArrayList<*>) {
                lnglat = it as ArrayList<Double>
            }
        }
        initMap()
    }

    override fun onDestroy() {
    }

    override fun onCreate() {
    }

    private fun initMap() {
        aMap.uiSettings.isTiltGesturesEnabled = false
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isMyLocationButtonEnabled = false
        aMap.uiSettings.setLogoBottomMargin(-100)
        aMap.setMapCustomEnable(true)
        aMap.isMyLocationEnabled = false
        // The camera and marker are set in onMapLoaded rather than here, so they are applied only
        // once the map has loaded.
        aMap.setOnMapLoadedListener(this)
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16f))
        aMap.mapType = AMap.MAP_TYPE_NORMAL
        //自定义定位小蓝点的Style
        val myLocationStyle = MyLocationStyle()
        // The accuracy circle fill uses alpha 25 of 255 over blue 0x4990E2, so it is nearly
        // transparent.
        myLocationStyle.radiusFillColor(Color.argb(25, 0x49, 0x90, 0xE2))
        myLocationStyle.strokeWidth(0f)//设置圆形的边框粗细
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromResource(
                R.drawable.deploy_map_location
            )
        )
        aMap.myLocationStyle = myLocationStyle

    }

    /**
     * Must run before initData, whose initMap uses aMap; in the other order the lateinit access
     * throws UninitializedPropertyAccessException.
     */
    fun getMap(aMap: AMap) {
        this.aMap = aMap
    }

    override fun onStop() {

    }

    override fun onMapLoaded() {
        refreshMap()
    }

    private fun refreshMap() {
        val df = DecimalFormat("#.##")
        if (aMap != null && null != lnglat) {
            // Both coordinates need at least two entries; a shorter list leaves the map untouched.
            if (lnglat!!.size > 1) {
                aMap.clear()
                val uiSettings = aMap.uiSettings
                uiSettings.isZoomControlsEnabled = false
                destPosition = LatLng(lnglat!![1], lnglat!![0])
                // A zero longitude or latitude counts as no position, so the camera move, marker,
                // address and distance are all skipped.
                if (lnglat!![0] != 0.0 && lnglat!![1] != 0.0) {
                    val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            destPosition,
                            16f, 0f, 0f
                        )
                    )
                    aMap.moveCamera(cameraUpdate)
                    freshMarker()
                    if (!location.isNullOrEmpty()) {
                        view.updateLoaction(location!!)
                    }
                    // The phone position comes from the application's location client; distance is
                    // skipped when the client is null or the last fix has non-positive
                    // coordinates.
                    val application = mContext.application as BaseApplication
                    if (application.mLocationClient != null) {
                        val location = application.mLocationClient.lastKnownLocation
                        if (null != location && location.longitude > 0 && location.latitude > 0) {
                            if (lnglat!!.size == 2) {
                                val distance = AMapUtils.calculateLineDistance(
                                    LatLng(
                                        location
                                            .latitude, location.longitude
                                    ), LatLng(lnglat!![1], lnglat!![0])
                                )
                                // Meters from calculateLineDistance are shown with up to two
                                // decimals: 1534.7 gives "1.53km", 250.456 gives "250.46m", 0.4
                                // gives "0m", and exactly 1000 stays "1000m".
                                if (distance > 1000) {
                                    view.updateDistance("" + df.format(distance / 1000f) + "km")
                                } else if (distance < 1) {
                                    view.updateDistance("0m")
                                } else {
                                    view.updateDistance("" + df.format(distance) + "m")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun freshMarker() {
        val descriptor = BitmapDescriptorFactory.fromBitmap(
            BitmapFactory.decodeResource(mContext.resources, R.drawable.ic_map_location)
        )
        tempUpBitmap = descriptor.bitmap
        // Anchor (0.5, 1) puts the icon's bottom center on the device position.
        val upOption = MarkerOptions().icon(descriptor).anchor(0.5f, 1f)
            .position(destPosition).draggable(true)
        // Clearing first keeps exactly one marker on the map even if refreshMap runs again.
        aMap.clear()
        val upMarker = aMap.addMarker(upOption)
        upMarker.isDraggable = false
        upMarker.showInfoWindow()
    }

    fun doNavigation() {
        // A true result from CityAppUtils.doNavigation ends the call; a false result or a null
        // destPosition falls through to the not-obtained toast.
        if (destPosition != null) {
            val doNavigation = CityAppUtils.doNavigation(mContext, destPosition)
            if (doNavigation) {
                return
            }
        }
        view.toastShort(mContext.getString(R.string.location_not_obtained))
    }
}
