/*
 * Launches turn-by-turn navigation in an external map app or a browser, converts coordinates
 * between three map frames, fetches one device location and reverse-geocodes a point into a
 * readable address. doNavigation picks a handler from the build flag and the installed packages.
 * Each handler builds a URI string and fires an ACTION_VIEW intent. The coordinate helpers share
 * the private constants near the end and feed two of the handlers. location and initGeocodeSearch
 * are asynchronous, so their results arrive later through the supplied callback rather than as a
 * return value.
 */
package com.midarel.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.geocoder.RegeocodeRoad
import com.amap.api.services.geocoder.StreetNumber
import com.midarel.common.R
import com.midarel.common.base.BaseApplication

import java.util.ArrayList

import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Singleton with no mutable state, so callers may use its functions in any order.
 */
object MapUtil {
    /**
     * Two fixed image addresses that differ only in the file name, one for a plain point and one
     * for a red point.
     */
    val normalImageUrl = "https://static.example/ivms_ams/icon_mapView_point.png"
    val warningImageUrl = "https://static.example/ivms_ams/icon_mapView_red_point.png"

    /**
     * @param context   上下文
     * @param targetLatitude     目标纬度
     * @param targetLongitude     目标经度
     * @param targetName 目标名称
     */
    fun doNavigation(context: Context, targetLatitude: Double, targetLongitude: Double, targetName: String) {
        // China builds try three app packages in a fixed priority and then fall back to a web
        // page; other builds try one app and then a web page. Example: if only the second checked
        // package is installed, the first check fails and navigationByBaiduMap runs.
        if (AppUtil_K.isChinaVersion) {
            if (AppUtil_K.isPackageInstalled(context, "com.autonavi.minimap")) {
                navigationByAMap(context, targetLatitude, targetLongitude, targetName)
            } else if (AppUtil_K.isPackageInstalled(context, "com.baidu.BaiduMap")) {
                navigationByBaiduMap(context, targetLatitude, targetLongitude, targetName)
            } else if (AppUtil_K.isPackageInstalled(context, "com.tencent.map")) {
                navigationByTencentMap(context, targetLatitude, targetLongitude, targetName)
            } else {
                navigationByWebAmap(context, targetLatitude, targetLongitude, targetName)
            }
        } else {
            if (AppUtil_K.isPackageInstalled(context, "com.google.android.apps.maps")) {
                navigationByGoogleMap(context, targetLatitude, targetLongitude, targetName)
            } else {
                navigationByGoogleWebMap(context, targetLatitude, targetLongitude, targetName)
            }
        }
    }

    /**
     * @param context   上下文
     * @param toLat     目标纬度
     * @param toLon     目标经度
     * @param addressName 目标名称
     */
    private fun navigationByWebAmap(
        context: Context,
        toLat: Double,
        toLon: Double,
        addressName: String,
    ) {
        // from, via, mode and src are sent with empty values, the target is given as
        // "lat,lon,name", and callnative is set to 0.
        val stringBuilder =
            "https://uri.amap.com/navigation?" + "from=" + "&to=" + toLat + "," + toLon + "," + addressName + "&via=" + "&mode=" + "&policy=" + 0 + "&src=" + "&coordinate=gaode" + "&callnative=" + 0
        val amapIntent = Intent(Intent.ACTION_VIEW)
        amapIntent.data = Uri.parse(stringBuilder)
        // The intent is started from the application context, which is not an Activity, and
        // Android requires FLAG_ACTIVITY_NEW_TASK in that case.
        amapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Any failure to start, such as no app handling the URI, is swallowed and the user sees
        // nothing.
        try {
            context.applicationContext.startActivity(amapIntent)
        } catch (e: Exception) {
        }
    }

    /**
     * @param context   上下文
     * @param toLat     目标纬度
     * @param toLon     目标经度
     * @param addressName 目标名称
     */
    private fun navigationByAMap(
        context: Context,
        toLat: Double,
        toLon: Double,
        addressName: String,
    ) {
        // Builds an app-scheme route request whose destination is dlat, dlon and dname, with the
        // source application taken from the app_name resource.
        val stringBuilder =
            ("amapuri://route/plan/?sourceApplication=" + context.getString(R.string.app_name) + "&dlat=" + toLat + "&dlon=" + toLon + "&dname=" + addressName + "&dev=" + 0 + "&t=" + 0)
        val amapIntent = Intent(Intent.ACTION_VIEW)
        amapIntent.data = Uri.parse(stringBuilder)
        amapIntent.addCategory(Intent.CATEGORY_DEFAULT)
        amapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // setPackage limits resolution to the one package doNavigation checked, so no chooser
        // appears and no other app can take the intent.
        amapIntent.setPackage("com.autonavi.minimap")
        try {
            context.applicationContext.startActivity(amapIntent)
        } catch (e: Exception) {
        }
    }

    fun navigationByBaiduMap(
        context: Context,
        targetLatitude: Double,
        targetLongitude: Double,
        targetName: String,
    ) {
        // The destination is given only by the targetName text, with gcj02 declared as the
        // coordinate type and this app's package name as src.
        val stringBuilder =
            "baidumap://map/direction?destination=" + targetName + "&coord_type=gcj02" + "&src=" + context.packageName
        val baiDuIntent = Intent(Intent.ACTION_VIEW)
        baiDuIntent.data = Uri.parse(stringBuilder)
        baiDuIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.applicationContext.startActivity(baiDuIntent)
        } catch (e: Exception) {
        }
    }


    private fun navigationByGoogleMap(
        context: Context,
        lat: Double,
        lon: Double,
        addressName: String,
    ) {
        // The coordinates go through GCJ02_to_WGS84 first; the returned array is ordered [lat,
        // lon], which matches the q=lat,lon order below.
        val result = GCJ02_to_WGS84(lat, lon)
        val stringBuilder = "google.navigation:q=${result[0]},${result[1]}&mode=d"
        val googleIntent = Intent(Intent.ACTION_VIEW)
        googleIntent.data = Uri.parse(stringBuilder)
        googleIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.applicationContext.startActivity(googleIntent)
        } catch (e: Exception) {
            // Unlike the AMap handlers, a start failure here is logged rather than dropped
            // silently.
            SLog.D(e)
        }
    }

    private fun navigationByTencentMap(
        context: Context,
        toLat: Double,
        toLon: Double,
        addressName: String,
    ) {
        // This handler starts through the passed context itself with no catch, so an exception
        // from startActivity reaches the caller of doNavigation.
        val result = GCJ02_to_WGS84(toLat, toLon)
        val stringBuilder =
            "qqmap://map/routeplan?type=drive&" + "fromcoord=" + result[0] + "&" + "tocoord=" + result[1] + "&" + "referer=your_app_name"
        val tencentIntent = Intent(Intent.ACTION_VIEW)
        tencentIntent.setPackage("com.tencent.map")
        tencentIntent.data = Uri.parse(stringBuilder)
        context.startActivity(tencentIntent)
    }

    private fun navigationByGoogleWebMap(
        context: Context,
        toLat: Double,
        toLon: Double,
        addressName: String,
    ) {
        // The raw coordinates go into a search query with no frame conversion.
        val stringBuilder =
            "https://www.google.com/maps/search/?api=1&query=$toLat,$toLon"
        val amapIntent = Intent(Intent.ACTION_VIEW)
        amapIntent.data = Uri.parse(stringBuilder)
        amapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.applicationContext.startActivity(amapIntent)
        } catch (e: Exception) {
            SLog.D(e)
        }
    }

    /**
     * Outside the bounding box the input comes back unchanged; inside, the same shift as transform
     * is added and returned as [lat, lon].
     */
    private fun WGS84_To_GCJ02(lat: Double, lon: Double): DoubleArray {
        var mgLat: Double
        var mgLon: Double
        if (outOfChina(lat, lon)) {
            mgLat = lat
            mgLon = lon
            return doubleArrayOf(mgLat, mgLon)
        }
        var dLat = transformLat(lon - 105.0, lat - 35.0)
        var dLon = transformLon(lon - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * pi
        var magic = Math.sin(radLat)
        // magic becomes 1 − e²·sin²(lat). magic·sqrtMagic is its 1.5 power, which the next line
        // uses in the meridian radius, and earthRadius/sqrtMagic·cos(lat) is the parallel radius;
        // together they turn the polynomial offsets into degrees.
        magic = 1 - eccentricitySquared * magic * magic
        val sqrtMagic = Math.sqrt(magic.toDouble())
        dLat = dLat * 180.0 / (earthRadius * (1 - eccentricitySquared) / (magic * sqrtMagic) * pi)
        dLon = dLon * 180.0 / (earthRadius / sqrtMagic * Math.cos(radLat) * pi)
        mgLat = lat + dLat
        mgLon = lon + dLon
        return doubleArrayOf(mgLat, mgLon)
    }

    /**
     * Approximate inverse by reflection: it applies the forward shift to the input and mirrors it,
     * so output = 2·input − transform(input). Example: if transform moves lat 30.000 to 30.002,
     * the result is 29.998. Outside the box transform returns the input unchanged, so the output
     * equals the input.
     */
    private fun GCJ02_to_WGS84(lat: Double, lon: Double): DoubleArray {
        val gps = transform(lat, lon)
        val lonToShow = lon * 2 - gps[1]
        val latToShow = lat * 2 - gps[0]
        return doubleArrayOf(latToShow, lonToShow)
    }

    /**
     * 高德转百度
     */
    private fun GCJ02_To_BD09(lat: Double, lon: Double): DoubleArray {
        val x = lon
        val y = lat
        val z: Double = sqrt(x * x + y * y) + 0.00002 * sin(y * x_pi)
        val theta: Double = atan2(y, x) + 0.000003 * cos(x * x_pi)
        val tempLon: Double = z * cos(theta) + 0.0065
        val tempLat: Double = z * sin(theta) + 0.006
        return doubleArrayOf(tempLat, tempLon)
    }

    /**
     * 百度转高德
     */
    private fun BD09_To_GCJ02(lat: Double, lon: Double): DoubleArray {
        // Reverses GCJ02_To_BD09 step by step: it removes the offsets first, then applies the
        // radius and angle nudges with the opposite sign. Because the nudges are evaluated at the
        // shifted point, the round trip is only approximate.
        val x: Double = lon - 0.0065
        val y: Double = lat - 0.006
        val z: Double = sqrt(x * x + y * y) - 0.00002 * sin(y * x_pi)
        val theta: Double = atan2(y, x) - 0.000003 * cos(x * x_pi)
        val tempLon: Double = z * cos(theta)
        val tempLat: Double = z * sin(theta)
        return doubleArrayOf(tempLat, tempLon)
    }

    private fun outOfChina(lat: Double, lon: Double): Boolean {
        // A point counts as outside when either coordinate leaves its range. Example: lon 2.35 is
        // below 72.004, so the result is true whatever lat is. The comparisons are strict, so a
        // value exactly on a bound counts as inside.
        return if (lon < 72.004 || lon > 137.8347) true else lat < 0.8293 || lat > 55.8271
    }

    private fun transform(lat: Double, lon: Double): DoubleArray {
        if (outOfChina(lat, lon)) {
            return doubleArrayOf(lat, lon)
        }
        // Both polynomials receive the same pair: x is longitude relative to 105 and y is latitude
        // relative to 35.
        val d_lat = transformLat(lon - 105.0, lat - 35.0)
        val d_lon = transformLon(lon - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * pi
        var magic = sin(radLat)
        magic = 1 - eccentricitySquared * magic * magic
        val sqrtMagic = sqrt(magic)
        val dLat = (d_lat * 180.0) / ((earthRadius * (1 - eccentricitySquared)) / (magic * sqrtMagic) * pi)
        val dLon = (d_lon * 180.0) / (earthRadius / sqrtMagic * cos(radLat) * pi)
        return doubleArrayOf(lat + dLat, lon + dLon)
    }

    private fun transformLat(x: Double, y: Double): Double {
        // abs before sqrt keeps this term defined west of the reference longitude, where x is
        // negative.
        var ret = (-100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x)))
        ret += ((20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0)
        ret += ((20.0 * sin(y * pi) + 40.0 * sin(y / 3.0 * pi)) * 2.0 / 3.0)
        ret += ((160.0 * sin(y / 12.0 * pi) + 320 * sin(y * pi / 30.0)) * 2.0 / 3.0)
        return ret
    }

    private fun transformLon(x: Double, y: Double): Double {
        // The longitude polynomial uses the same reference pair, and its abs keeps sqrt defined
        // for negative x in the same way.
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += ((20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0)
        ret += ((20.0 * sin(x * pi) + 40.0 * sin(x / 3.0 * pi)) * 2.0 / 3.0)
        ret += ((150.0 * sin(x / 12.0 * pi) + 300.0 * sin(x / 30.0 * pi)) * 2.0 / 3.0)
        return ret
    }

    /**
     * Used only by the two BD09 conversions; it is π scaled by 3000/180.
     */
    private const val x_pi = 3.14159265358979324 * 3000.0 / 180.0
    private const val pi = 3.1415926535897932384626 // π
    private const val earthRadius = 6378245.0 // 长半轴
    private const val eccentricitySquared = 0.00669342162296594323 // 偏心率平方

    @Throws(Exception::class)
    fun location(locationListener: (AMapLocation?) -> Unit) {
        // A new client is made on every call from the application instance, so the caller passes
        // no Context, but BaseApplication.instance must already be set.
        val mLocationClient = AMapLocationClient(BaseApplication.instance)
        //设置定位回调监听
        mLocationClient.setLocationListener(object : AMapLocationListener {
            // The result may be null. After it is passed on, the listener unregisters, stops and
            // destroys its client, so each call delivers at most one fix.
            override fun onLocationChanged(aMapLocation: AMapLocation?) {
                locationListener(aMapLocation)
                mLocationClient.unRegisterLocationListener(this)
                mLocationClient.stopLocation()
                mLocationClient.onDestroy()
            }
        })
        //初始化AMapLocationClientOption对象
        val mLocationOption = AMapLocationClientOption()
        //设置高精度定位模式，只定位一次
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mLocationOption.isOnceLocation = true
        mLocationClient.setLocationOption(mLocationOption)
        //启动定位
        mLocationClient.startLocation()
    }

    @Throws(AMapException::class)
    fun initGeocodeSearch(
        context: Context,
        latLng: ArrayList<Double>?,
        onAddressListener: OnAddressListener,
    ) {
        // Only a list of exactly two values starts a search; null or any other size reports the
        // fixed located text at once.
        if (latLng != null && latLng.size == 2) {
            val geocodeSearch = GeocodeSearch(context)
            geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, rcode: Int) {
                    var address: String? = null
                    // Only code 1000 is treated as success; any other code yields the
                    // not_positioned string.
                    if (rcode == 1000) {
                        // The !! throws if a success code arrives with a null result.
                        val regeocodeAddress: RegeocodeAddress = result!!.getRegeocodeAddress()
                        val buffer = StringBuilder().apply {
                            val province: String? = regeocodeAddress.getProvince()
                            val district: String? = regeocodeAddress.getDistrict()
                            val township: String? = regeocodeAddress.getTownship()

                            // Only the first road is used, and a null first entry leaves roadName
                            // null.
                            var roadName: String? = null
                            val roadList: MutableList<RegeocodeRoad?>? =
                                regeocodeAddress.getRoads()
                            if (roadList != null && roadList.size > 0) {
                                val regeocodeRoad: RegeocodeRoad? = roadList.get(0)
                                if (regeocodeRoad != null) {
                                    roadName = regeocodeRoad.getName()
                                }
                            }

                            var street: String? = null
                            val streetNumber: StreetNumber? = regeocodeAddress.getStreetNumber()
                            if (streetNumber != null) {
                                street = streetNumber.getStreet()
                                // Street and number are joined with no separator; when the street
                                // is null, the number stands alone.
                                val num: String? = streetNumber.getNumber()
                                if (street != null) {
                                    street += num
                                } else {
                                    street = num
                                }
                            }

                            val building: String? = regeocodeAddress.getBuilding()
                            // Append order is province, district, township and road, then the
                            // building or, only when the building is empty, the street. Example:
                            // an empty building with street "Main" and number "5" ends the text
                            // with "Main5".
                            if (!TextUtils.isEmpty(province)) {
                                append(province)
                            }
                            if (!TextUtils.isEmpty(district)) {
                                append(district)
                            }
                            if (!TextUtils.isEmpty(township)) {
                                append(township)
                            }
                            if (!TextUtils.isEmpty(roadName)) {
                                append(roadName)
                            }
                            if (!TextUtils.isEmpty(building)) {
                                append(building)
                            } else if (!TextUtils.isEmpty(street)) {
                                append(street)
                            }

                        }
                        // The suffix is added only when something was appended; an empty builder
                        // leaves address null.
                        if (!TextUtils.isEmpty(buffer)) {
                            buffer.append("附近")
                            address = buffer.toString()
                        }
                    } else {
                        address = R.string.not_positioned.toStringValue()
                    }
                    // Catches both the empty builder and a not_positioned text that resolves to
                    // empty, replacing them with unknown_street.
                    if (address.isNullOrEmpty()) {
                        address = R.string.unknown_street.toStringValue()
                    }
                    onAddressListener.onAddress(address)
                }

                // This is the forward-geocode callback; this function never sends that kind of
                // query, and it reports fixed text.
                override fun onGeocodeSearched(result: GeocodeResult, rcode: Int) {
                    onAddressListener.onAddress("已定位")
                }
            })
            if (latLng?.size == 2) {
                // The list is ordered [longitude, latitude] while LatLonPoint takes latitude
                // first, hence the swapped indices. Example: [116.4, 39.9] becomes latitude 39.9,
                // longitude 116.4.
                val latLonPoint = LatLonPoint(latLng[1], latLng[0])
                // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                val query = RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)
                // The result arrives later in onRegeocodeSearched.
                geocodeSearch.getFromLocationAsyn(query)
            }
        } else {
            onAddressListener.onAddress("已定位")
        }
    }

    @JvmStatic
    fun getMapImage(longitude: Double, latitude: Double, width: Int, height: Int, imageUrl: String): String {
        // Zoom 15 and scale 2 are fixed. Longitude comes before latitude in both the location and
        // the marker, and the size in the URL is fixed text.
        val scale: Int = 2
        val zoom = 15

        return "https://restapi.amap.com/v3/staticmap?location=${longitude},${latitude}&zoom=${zoom}&scale=${scale}&size=343*618&markers=-1,${imageUrl},0:${longitude},${latitude}&key=YOUR_AMAP_KEY"
    }

    /**
     * Receives the address text from initGeocodeSearch on each of its paths.
     */
    interface OnAddressListener {
        fun onAddress(address: String)
    }
}
