/*
 * Runs a map screen where the user drags the map to choose a device position, sees that position
 * turned into an address, and saves it. The activity must call getMap before initData, because
 * initData reads the bundle extras and then wires the AMap listeners through initMap. onMapLoaded
 * places the marker and centres the camera. After that, each camera move keeps the marker at the
 * centre, and each finished move stores the new coordinates and starts a reverse geocode whose
 * result fills mapInfoModel.location and the marker title. doSavePosition sends the stored
 * coordinates and address by one of three paths, and the search popup methods move the camera to a
 * chosen place and show its distance from the user.
 */
package com.midarel.lingsi.ui.presenter

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.route.DistanceResult
import com.amap.api.services.route.DistanceSearch
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.model.MapInfoModel
import com.midarel.common.model.MapSearchModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.response.HttpResult
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.imainviews.IDeployMapActivityView
import com.midarel.lingsi.widget.MapSearchPopUtils
import org.greenrobot.eventbus.EventBus

class DeployMapActivityPresenter : BasePresenter<IDeployMapActivityView>(), AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Holds the picked point as [longitude, latitude], in that order. It stays empty until the
     * bundle supplies lngLat or the camera settles for the first time, and doSavePosition reads
     * indexes 0 and 1 from it.
     */
    private val currentLonPoint = ArrayList<Double>(2)

    private lateinit var geocoderSearch: GeocodeSearch
    private lateinit var aMap: AMap
    /**
     * Created in onMapLoaded, so other callbacks check isInitialized before they touch it.
     */
    private lateinit var deviceMarker: Marker

    private lateinit var mHandler: Handler
    private lateinit var mActivity: AppCompatActivity
    private lateinit var mapSearchPopUtils: MapSearchPopUtils

    /**
     * Replaced by the bundle model when one is passed in. Its location is overwritten by each
     * non-empty reverse-geocode address.
     */
    private var mapInfoModel = MapInfoModel()

    /**
     * Together with mapInfoAction, this flag decides which save path doSavePosition takes.
     */
    private var isThirdDevice = false
    private var mapInfoAction = false

    override fun initData(activity: AppCompatActivity?) {
        // A null activity throws here, because of the non-null assertion.
        this.mActivity = activity!!
        mHandler = Handler(Looper.getMainLooper())

        geocoderSearch = GeocodeSearch(mActivity)
        geocoderSearch.setOnGeocodeSearchListener(this)

        // The stored coordinates are copied only when lngLat is a List. For example, [120.1, 30.2]
        // gives currentLonPoint[0] = 120.1 (longitude) and currentLonPoint[1] = 30.2 (latitude).
        getBundleValue(mActivity, "extra_map_modify")?.let {
            if (it is MapInfoModel) {
                mapInfoModel = it
                if (mapInfoModel.lngLat is List<*>) {
                    currentLonPoint.addAll(mapInfoModel.lngLat)
                }
            }
        }
        getBundleValue(mActivity, "extra_map_modify_action")?.let {
            if (it is Boolean) {
                mapInfoAction = it
            }
        }
        getBundleValue(mActivity, "extra_is_third")?.let {
            if (it is Boolean) {
                isThirdDevice = it
            }
        }
        // Reads aMap, which is lateinit, so getMap must already have been called or this throws
        // UninitializedPropertyAccessException.
        initMap()
    }

    private fun initMap() {
        aMap.uiSettings.isTiltGesturesEnabled = false
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isMyLocationButtonEnabled = false
        //隐藏高德地图logo
        aMap.uiSettings.setLogoBottomMargin(-50)
        aMap.setOnMapLoadedListener(this)
        aMap.setOnMarkerClickListener(this)
        aMap.setInfoWindowAdapter(this)
        aMap.setOnCameraChangeListener(this)
    }

    override fun onDestroy() {
        // The popup is only created inside doSearchPoi, so the cleanup is skipped when no search
        // was ever opened.
        if (this::mapSearchPopUtils.isInitialized) {
            mapSearchPopUtils.clearData()
            mapSearchPopUtils.onDestroy()
        }
    }

    /**
     * 修改位置
     */
    fun doSavePosition() {
        // One of three save paths is chosen: isThirdDevice updates by id, mapInfoAction hands the
        // model back without a request, and the default path sends a deploy modification keyed by
        // sn.
        if (isThirdDevice) {
            if (isAttachedView) {
                view.showProgressDialog()
            }
            // Longitude and latitude are passed separately from indexes 0 and 1, so
            // currentLonPoint must already hold both values.
            RetrofitServiceHelper.getInstance().updateNationalCameraInfo(
                    mapInfoModel.id, null, mapInfoModel.location, currentLonPoint[0], currentLonPoint[1]
            ).subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onCompleted(t: HttpResult<Any>) {
                    view.dismissProgressDialog()
                    view.toastShort(mActivity.getString(R.string.contract_modified_success))
                    // On success, an event carrying the id is posted and the screen is closed; on
                    // error, only the dialog is dismissed and the message shown.
                    val eventData = EventData()
                    eventData.code = "event_deploy_info_modify_result"
                    eventData.data = mapInfoModel.id
                    EventBus.getDefault().post(eventData)
                    finishAc(mActivity)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }
            })
        } else {
            // No network request on this path: the model, with its new coordinates and geocoded
            // location, is posted on EventBus for the caller and the screen closes.
            if (mapInfoAction) {
                mapInfoModel.lngLat = currentLonPoint
                EventBus.getDefault().post(mapInfoModel)
                finishAc(mActivity)
            } else {
                if (isAttachedView) {
                    view.showProgressDialog()
                }
                // The whole coordinate list and the geocoded location are sent, with the other
                // fields left null.
                RetrofitServiceHelper.getInstance().modifyDeployInfo(
                        mapInfoModel.sn, null, null, currentLonPoint, mapInfoModel.location, null, null, null, null
                ).subscribe(object : CityObserver<HttpResult<Any>>(this) {
                    override fun onCompleted(t: HttpResult<Any>) {
                        view.dismissProgressDialog()
                        view.toastShort(mActivity.getString(R.string.contract_modified_success))
                        val eventData = EventData()
                        eventData.code = "event_deploy_info_modify_result"
                        eventData.data = mapInfoModel.sn
                        EventBus.getDefault().post(eventData)
                        finishAc(mActivity)
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                })
            }
        }
    }

    fun getMap(map: AMap) {
        aMap = map
    }

    /**
     * Does nothing when the map is not set or there is no last known fix. Otherwise it centres at
     * zoom 16 with no tilt or bearing and moves the marker when one exists.
     */
    fun backToCurrentLocation() {
        if (this::aMap.isInitialized) {
            val mLocationClient = BaseApplication.getInstance().mLocationClient
            val aMapLocation = mLocationClient.lastKnownLocation
            if (aMapLocation != null) {
                val point = LatLng(aMapLocation.latitude, aMapLocation.longitude)
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(point, 16f, 0f, 0f))
                aMap!!.moveCamera(cameraUpdate)
                if (this::deviceMarker.isInitialized) {
                    deviceMarker!!.position = point
                }
            }
        }
    }

    /**
     * Centres the camera and marker on the chosen result, shows the result panel, and, when a
     * location fix exists, starts an asynchronous distance query from the result point to the
     * user.
     */
    fun goToSearchLocation(mapModel: MapSearchModel) {
        if (this::aMap.isInitialized) {
            val point = LatLng(mapModel.point.latitude, mapModel.point.longitude)
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(point, 16f, 0f, 0f))
            aMap!!.moveCamera(cameraUpdate)
            if (this::deviceMarker.isInitialized) {
                deviceMarker!!.position = point
            }
            view.setSearchResultVisible(true)
            val mLocationClient = BaseApplication.getInstance().mLocationClient
            val aMapLocation = mLocationClient.lastKnownLocation
            // 没有定位结果时无法计算距离
            if (aMapLocation != null) {
                val distanceQuery = DistanceSearch.DistanceQuery()
                val latLonPoints = ArrayList<LatLonPoint>()
                latLonPoints.add(mapModel.point)
                distanceQuery.origins = latLonPoints
                val latLonPoint = LatLonPoint(aMapLocation.latitude, aMapLocation.longitude)
                distanceQuery.setDestination(latLonPoint)
                distanceQuery.type = DistanceSearch.TYPE_DISTANCE
                val distanceSearch = DistanceSearch(mActivity)
                distanceSearch.setDistanceSearchListener(object : DistanceSearch.OnDistanceSearchListener {
                    override fun onDistanceSearched(distanceResult: DistanceResult, rCode: Int) {
                        // The callback can arrive after the view has detached, so nothing is
                        // updated in that case or when the query fails or returns no items.
                        if (isAttachedView) {
                            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                                val distanceResults = distanceResult.distanceResults
                                if (distanceResults != null && distanceResults.size > 0) {
                                    val googleDistanceResult = distanceResults[0]
                                    val distance = googleDistanceResult.distance
                                    val stringBuilder = StringBuilder()
                                    // Metres divided by 1000 give kilometres. A value of 1 or more
                                    // is shown in km, otherwise the metre value is kept; for
                                    // example, 2500 is shown as kilometres and 800 as metres.
                                    val disDis = distance / 1000
                                    if (disDis >= 1) {
                                        stringBuilder.append(disDis).append("Km")
                                    } else {
                                        stringBuilder.append(distance).append("m")
                                    }
                                    view.setSearchResultInfo(mapModel.title, "距您$stringBuilder")
                                }
                            }
                        }
                    }
                })
                distanceSearch.calculateRouteDistanceAsyn(distanceQuery)
            }
            // While a search result is on screen, the location button is hidden and panning is
            // disabled so the result stays centred; backSearchState reverses both.
            view.setLocationVisible(false)
            aMap.uiSettings.isScrollGesturesEnabled = false
        }
    }


    /**
     * Every info window inflates the custom layout and shows the marker title, which
     * setMarkerAddress fills in.
     */
    override fun getInfoWindow(marker: Marker?): View? {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_marker, null)
        val title = view.findViewById<TextView>(R.id.marker_info)
        title.text = marker?.title
        return view
    }

    override fun getInfoContents(marker: Marker?): View? {
        return null
    }

    /**
     * Returning false leaves the click to the map's default handling.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        return false
    }


    /**
     * 地图视角变化结束后重新查询地址
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        if (cameraPosition != null) {
            // The list is rebuilt in longitude-then-latitude order, while LatLonPoint takes
            // latitude first. A target at latitude 30.2 and longitude 120.1 becomes [120.1, 30.2]
            // and then LatLonPoint(30.2, 120.1), queried within a 200 radius.
            currentLonPoint.clear()
            currentLonPoint.add(cameraPosition.target.longitude)
            currentLonPoint.add(cameraPosition.target.latitude)
            val latLonPoint = LatLonPoint(currentLonPoint[1], currentLonPoint[0])
            val regeocodeQuery = RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)
            geocoderSearch.getFromLocationAsyn(regeocodeQuery)
        }
    }

    /**
     * Keeps the marker on the camera centre while the user drags, so the marker and the point
     * saved at onCameraChangeFinish match.
     */
    override fun onCameraChange(cameraPosition: CameraPosition?) {
        if (cameraPosition != null && this::deviceMarker.isInitialized) {
            deviceMarker.position = cameraPosition.target
        }
    }

    /**
     * Only successful, non-null results are used. Any exception from building the address is
     * printed and swallowed, which leaves the previous location in place.
     */
    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null) {
                try {
                    val regeocodeAddress = regeocodeResult.regeocodeAddress
                    setMarkerAddress(regeocodeAddress)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, i: Int) {
    }

    /**
     * Builds the address in this order: province, city, district, township, the first road name,
     * then the building or, if there is none, the street and number.
     */
    private fun setMarkerAddress(regeocodeAddress: RegeocodeAddress) {
        val sb = StringBuilder()
        val province = regeocodeAddress.province
        val city = regeocodeAddress.city
        val district = regeocodeAddress.district
        val township = regeocodeAddress.township
        var streetName: String? = null
        if (regeocodeAddress.roads != null && regeocodeAddress.roads.size > 0) {
            if (regeocodeAddress.roads[0] != null) {
                streetName = regeocodeAddress.roads[0].name
            }
        }
        var streetNumber: String? = null
        val streetNumber1 = regeocodeAddress.streetNumber
        if (streetNumber1 != null) {
            streetNumber = streetNumber1.street
            if (streetNumber != null) {
                // The street and number are joined directly; when the street is null, the number
                // is used alone.
                streetNumber += streetNumber1.number
            } else {
                streetNumber = streetNumber1.number
            }
        }
        val building = regeocodeAddress.building
        if (!TextUtils.isEmpty(province)) {
            sb.append(province)
        }
        if (!TextUtils.isEmpty(city)) {
            // The city is skipped when its text already contains the province. For example,
            // province "X" with city "X" appends "X" only once.
            if (!city.contains(province)) {
                sb.append(city)
            }
        }
        if (!TextUtils.isEmpty(district)) {
            sb.append(district)
        }
        if (!TextUtils.isEmpty(township)) {
            sb.append(township)
        }
        if (!TextUtils.isEmpty(streetName)) {
            sb.append(streetName)
        }
        if (!TextUtils.isEmpty(building)) {
            sb.append(building)
        } else if (!TextUtils.isEmpty(streetNumber)) {
            sb.append(streetNumber)
        }

        var fullAddress = sb.toString()
        if (!TextUtils.isEmpty(fullAddress)) {
            // A non-empty address gets the "附近" suffix. An empty one leaves mapInfoModel.location
            // unchanged and hides the info window.
            fullAddress += "附近"
        }
        if (!TextUtils.isEmpty(fullAddress)) {
            mapInfoModel.location = fullAddress
        }
        if (this::deviceMarker.isInitialized) {
            if (TextUtils.isEmpty(fullAddress)) {
                deviceMarker.hideInfoWindow()
            } else {
                deviceMarker.title = fullAddress
                // Showing the window is posted to the main-looper handler rather than done inline,
                // so it runs after this callback returns and after the title change.
                mHandler.post(object : Runnable {
                    override fun run() {
                        deviceMarker.showInfoWindow()
                    }
                })
            }

        }


    }

    /**
     * The marker is anchored at bottom centre (0.5, 1), so its tip sits on the position. Known
     * coordinates are centred and geocoded at once; otherwise the camera falls back to the last
     * known location.
     */
    override fun onMapLoaded() {
        if (isAttachedView) {
            val descriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_location)
            val markerOptions = MarkerOptions().icon(descriptor).anchor(0.5f, 1f).draggable(true)
            deviceMarker = aMap.addMarker(markerOptions)
            // Only a complete [longitude, latitude] pair is trusted; anything else uses the user's
            // current location.
            if (currentLonPoint.size == 2) {
                val latLng = LatLng(currentLonPoint[1], currentLonPoint[0])
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 16f, 0f, 0f))
                aMap.moveCamera(cameraUpdate)
                deviceMarker.position = latLng
                val point = LatLonPoint(latLng.latitude, latLng.longitude)
                val regeocodeQuery = RegeocodeQuery(point, 200f, GeocodeSearch.AMAP)
                geocoderSearch.getFromLocationAsyn(regeocodeQuery)
            } else {
                backToCurrentLocation()
            }
        }
    }

    /**
     * The popup is created once and kept, but its listener is set again on each call. Picking a
     * result moves the map there and closes the popup without clearing its data, while a dismiss
     * that asks for clearing resets the search state.
     */
    fun doSearchPoi() {
        if (!this::mapSearchPopUtils.isInitialized) {
            mapSearchPopUtils = MapSearchPopUtils(mActivity)
        }
        mapSearchPopUtils.setOnSearchResultListenerListener(object : MapSearchPopUtils.OnSearchResultListener {
            override fun onSearchResult(result: com.midarel.common.model.MapSearchModel?) {
                result?.let { goToSearchLocation(it) }
                mapSearchPopUtils.dismissMapSearchPopPopUtils(false)
            }

            override fun onDismissIt(needClearData: Boolean) {
                if (needClearData) {
                    mapSearchPopUtils.clearData()
                    backSearchState()
                }
            }

        })
        mapSearchPopUtils.show()
    }

    /**
     * Restores panning and the location button, hides the result panel and clears the popup. It
     * reads mapSearchPopUtils, so doSearchPoi must have run first.
     */
    fun backSearchState() {
        if (isAttachedView) {
            aMap.uiSettings.isScrollGesturesEnabled = true
            view.setLocationVisible(true)
            view.setSearchResultVisible(false)
            mapSearchPopUtils.clearData()
        }

    }

    /**
     * Reopens the same popup with its retained results, which again requires an earlier
     * doSearchPoi.
     */
    fun backSearchListState() {
        if (isAttachedView) {
            mapSearchPopUtils.show()
        }
    }
}
