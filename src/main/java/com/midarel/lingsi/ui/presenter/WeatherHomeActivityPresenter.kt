/*
 * Presenter for a weather home screen. It reads a device serial, coordinates, name and an optional
 * current-conditions snapshot from the launching activity's extras, then draws a placeholder
 * screen. On refresh or station change it fetches detail and forecast data and pushes both to
 * IWeatherHomeActivityView. The fields sn, deployment and lnglat describe the station on screen
 * and are replaced only when a detail request succeeds. initData must run first because it sets
 * mActivity and subscribes to EventBus.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.HourDetailBean
import com.midarel.common.server.bean.Meteorology
import com.midarel.common.server.bean.WeatherConfigBean
import com.midarel.common.server.bean.WeatherDetailInfo
import com.midarel.common.server.bean.WeatherNoticeInfo
import com.midarel.common.server.bean.WeatherNowInfo
import com.midarel.common.server.bean.WeatherStationListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.WeatherRecordHistoryActivity
import com.midarel.lingsi.ui.activity.WeatherStationSelectionActivity
import com.midarel.lingsi.ui.imainviews.IWeatherHomeActivityView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WeatherHomeActivityPresenter : BasePresenter<IWeatherHomeActivityView>() {
    /**
     * Set in initData; doHistory and doStationList read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: AppCompatActivity
    /**
     * sn, deployment and lnglat start from the extras and are overwritten only by a successful
     * detail response, so a failed station switch leaves the old station in place.
     */
    private var sn: String? = null
    private var deployment: String? = null
    private var lnglat: ArrayList<Double>? = null
    /**
     * Last successful detail response; once it is non-null, a later failure keeps the existing UI
     * instead of falling back to placeholders.
     */
    private var weatherDetailInfo: WeatherDetailInfo? = null
    /**
     * Last successful forecast response; buildUI reads its sunrise and sunset.
     */
    private var weatherNoticeInfo:WeatherNoticeInfo?=null
    /**
     * Optional snapshot from the extras, used only by buildDetailFaildView.
     */
    private var weatherNowInfo:WeatherNowInfo? = null
    override fun initData(activity: AppCompatActivity?) {
        this.mActivity = activity!!
        // Registered in initData and unregistered in onDestroy.
        EventBus.getDefault().register(this)
        // Each extra is assigned only when present and of the expected type; otherwise the field
        // stays null.
        getBundleValue(mActivity, "extra_device_sn")?.let { if (it is String) sn = it }
        getBundleValue(mActivity, "extra_device_lnglat")?.let { if (it is List<*>) lnglat = it as ArrayList<Double> }
        getBundleValue(mActivity, "extra_device_name")?.let { if (it is String) deployment = it }
        getBundleValue(mActivity, "extra_weather_now_data")?.let { if (it is WeatherNowInfo) weatherNowInfo = it }
        // The placeholder screen is drawn before view.forcesRefresh is called.
        initView()
        view.forcesRefresh()
    }
    private fun initView() {
        view.setStationName(sn, deployment)
        buildDetailFaildView()
    }
    /**
     * Fallback screen used at start and when detail loading fails with nothing loaded yet. It
     * shows the snapshot's temperature and condition when one was passed, else the shot_line
     * string. It hides history and lists seven fixed parameters, each valued shot_line, with null
     * tips.
     */
    private fun  buildDetailFaildView() {
        if (weatherNowInfo!=null) {
            view.updateTemp(weatherNowInfo!!.tmp)
            view.updateWeatherDesc(weatherNowInfo!!.condition, "空气质量 " + weatherNowInfo!!.airCategory)
        }else{
            view.updateTemp(R.string.shot_line.toStringValue())
            view.updateWeatherDesc(R.string.shot_line.toStringValue(), null)
        }
        view.setHistoryVisible(false)
        val allWeatherRequestBeanList = ArrayList<WeatherConfigBean>()
        allWeatherRequestBeanList.add(WeatherConfigBean("风向", R.string.shot_line.toStringValue(), "windLevel", null, ""))
        allWeatherRequestBeanList.add(WeatherConfigBean("湿度", R.string.shot_line.toStringValue(), "humidity", null, ""))
        allWeatherRequestBeanList.add(WeatherConfigBean("气压", R.string.shot_line.toStringValue(), "pressure", null, ""))
        allWeatherRequestBeanList.add(WeatherConfigBean("露点", R.string.shot_line.toStringValue(), "dewPoint", null, ""))
        allWeatherRequestBeanList.add(WeatherConfigBean("紫外线", R.string.shot_line.toStringValue(), "uvIndex", null, ""))
        allWeatherRequestBeanList.add(WeatherConfigBean("能见度", R.string.shot_line.toStringValue(), "visibility", null, ""))
        allWeatherRequestBeanList.add(WeatherConfigBean("降雨量", R.string.shot_line.toStringValue(), "rainDaily", null, ""))
        view.updateWeatherParamsList(allWeatherRequestBeanList, null)
    }
    /**
     * Does nothing while weatherDetailInfo is null. History is shown only for a non-blank sn.
     */
    private fun buildUI(){
        weatherDetailInfo?.let {
            view.setHistoryVisible(!sn.isNullOrBlank())
            view.loadBgurl(it.now?.imageUrl)
            view.setStationName(sn, deployment)
            weatherDetailInfo?.now?.let { nowBean ->
                view.updateTemp(nowBean.tmp)
                view.updateWeatherDesc(nowBean.condition, "空气质量 " + nowBean.airCategory)
            }?:kotlin.run {
                view.updateTemp(R.string.shot_line.toStringValue())
                view.updateWeatherDesc(R.string.shot_line.toStringValue(), null)
            }
            // A null alarm list is replaced by an empty one so alarms from a previous station are
            // cleared.
            val weatherAlarmList = weatherDetailInfo?.alarms
            if (weatherAlarmList!=null){
                view.updateWeatherAlarmList(weatherAlarmList)
            }else{
                view.updateWeatherAlarmList(arrayListOf())
            }
            // Only config entries whose type has an entry in
            // ConfigStatusAnalyzer.weatherParamResMap are shown. For example, if the map holds
            // windLevel but not some other type, only the windLevel row appears. A null config
            // yields an empty list, still with the tips.
            val weatherParamsList = weatherDetailInfo?.config
            if (weatherParamsList != null) {
                view.updateWeatherParamsList(weatherParamsList.filter { weatherConfigBean ->
                    ConfigStatusAnalyzer.weatherParamResMap[weatherConfigBean.type] != null
                }.toMutableList(), weatherDetailInfo?.now?.tips)
            }else{
                view.updateWeatherParamsList(arrayListOf(), weatherDetailInfo?.now?.tips)
            }
            weatherNoticeInfo?.sunDetail?.let {sunDetailBean->
                view.updateSunRiseTime(sunDetailBean.sunriseTime)
                view.updateSunSetTime(sunDetailBean.sunsetTime)
            }
        }
    }
    /**
     * Delivered on the main thread. Only the station-change code is handled, and only when its
     * data is a WeatherStationListBean; anything else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        val code = eventData.code
        when (code) {
            "event_weather_station_change" -> {
                (eventData.data as? WeatherStationListBean)?.let {
                    val stationName = it.deployment?.name
                    // The fields are not changed here; requestData adopts the new station only on
                    // success.
                    requestData(it.sn, stationName, it.deployment?.lnglat)
                }
            }
        }
    }
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }
    /**
     * Reloads whatever station is currently stored.
     */
    fun refreshData(){
        requestData(sn, deployment, lnglat)
    }
    /**
     * Does nothing unless a view is attached. newSn, newDeployment and newLnglat describe the
     * station being requested, not necessarily the one shown.
     */
    private fun requestData(newSn:String?,newDeployment:String?,newLnglat:ArrayList<Double>?){
        // Both requests run in parallel and finish in either order; buildUI and the forecast
        // callback both draw sunrise and sunset from weatherNoticeInfo, so either order shows them.
        if (isAttachedView) {
            //更新概况
            view.showProgressDialog()
            // Coordinates are sent only when exactly two values exist, joined by a comma; e.g.
            // [120.1, 30.2] gives "120.1,30.2". Any other size or null sends null.
            val lngLatSb=if (newLnglat!= null&&newLnglat.size==2){
                StringBuffer().append(newLnglat[0]).append(",").append(newLnglat[1]).toString()
            }else{
                null
            }
            RetrofitServiceHelper.getInstance().getWeatherDetailInfo(newSn,lngLatSb)
                    .compose(applySchedulers())
                    .subscribe(object : CityObserver<HttpResult<WeatherDetailInfo>>(this) {
                        // The dialog is dismissed and the success toast shown even when data is
                        // null, in which case nothing else changes.
                        override fun onCompleted(t: HttpResult<WeatherDetailInfo>?) {
                            view.dismissProgressDialog()
                            view.toastShort("更新成功")
                            view.finishRefresh()
                            t?.data?.let {
                                weatherDetailInfo=it
                                weatherDetailInfo?.let {temdetailinfo->
                                    sn = newSn
                                    deployment = newDeployment
                                    lnglat = newLnglat
                                    if (lnglat!=null&&!deployment.isNullOrBlank()&&!sn.isNullOrBlank()){
                                        // Meteorology is attached only when coordinates, name and
                                        // serial are all present.
                                        temdetailinfo.meteorology=Meteorology(lnglat!!,deployment!!,sn!!)
                                    }
                                    // Posted before buildUI runs, so subscribers receive the
                                    // detail with the new station's Meteorology.
                                    EventBus.getDefault().post(weatherDetailInfo)
                                }
                                buildUI()
                            }
                        }

                        // A failure after a previous success keeps the old detail on screen.
                        // Placeholders are redrawn only if nothing was ever loaded.
                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            view.dismissProgressDialog()
                            view.toastShort("更新失败")
                            view.finishRefresh()
                            if (weatherDetailInfo==null){
                                buildDetailFaildView()
                            }
                        }
                    })
            //更新预报
            RetrofitServiceHelper.getInstance().getWeatherNoticeInfo(lngLatSb)
                    .compose(applySchedulers())
                    .subscribe(object : CityObserver<HttpResult<WeatherNoticeInfo>>(this) {
                        // An empty hourly list is still pushed and the forecast panel shown when
                        // the response has no data.
                        override fun onCompleted(t: HttpResult<WeatherNoticeInfo>?) {
                            val arrayList= ArrayList<HourDetailBean>()
                            t?.data?.let {
                                weatherNoticeInfo=it
                                weatherNoticeInfo?.hourDetails?.let { it1 -> arrayList.addAll(it1) }
                                weatherNoticeInfo?.sunDetail?.let { sunDetailBean ->
                                    view.updateSunRiseTime(sunDetailBean.sunriseTime)
                                    view.updateSunSetTime(sunDetailBean.sunsetTime)
                                }
                            }
                            view.updateWeatherNoticeList(arrayList)
                            view.setNoticeDetailViewVisible(true)
                        }
                        // The forecast panel is hidden only when no forecast has ever loaded;
                        // otherwise the old one stays.
                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            if (weatherNoticeInfo==null){
                                view.setNoticeDetailViewVisible(false)
                            }
                        }
                    })
        }
    }

    /**
     * Does nothing while sn is null; otherwise it opens the history screen with sn under
     * extra_device_sn.
     */
    fun doHistory() {
        if (sn!=null){
            val intent = Intent(mActivity, WeatherRecordHistoryActivity::class.java)
            fillIntentArguments(intent, arrayOf<Pair<String, Any?>>("extra_device_sn" to sn))
            startAC(mActivity, intent)
        }
    }

    /**
     * Opens station selection with the current sn. The chosen station comes back through the
     * station-change event handled in onMessageEvent.
     */
    fun doStationList() {
        val intent = Intent(mActivity, WeatherStationSelectionActivity::class.java)
        fillIntentArguments(intent, arrayOf<Pair<String, Any?>>("extra_device_sn" to sn!!))
        startAC(mActivity, intent)
    }
}
