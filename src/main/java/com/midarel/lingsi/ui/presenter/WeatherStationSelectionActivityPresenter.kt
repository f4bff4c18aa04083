/*
 * Runs a screen for picking a weather station from a paged, searchable list. Loaded stations build
 * up in mData, which handleData clears for a non-load-more result and appends to for a load-more.
 * The page counter is raised before a load-more request and lowered again when that request fails
 * or returns nothing. After each update the view gets the current station serial and the full
 * list. doClick posts the chosen station on the event bus and closes the screen.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.manger.ActivityTaskManager
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.WeatherStationListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.imainviews.IWeatherStationSelectionActivityView
import org.greenrobot.eventbus.EventBus

class WeatherStationSelectionActivityPresenter : BasePresenter<IWeatherStationSelectionActivityView>() {
    private lateinit var mActivity: AppCompatActivity

    internal var page = 1
    internal val mData = ArrayList<WeatherStationListBean>()
    private var sn = ""
    override fun initData(activity: AppCompatActivity?) {
        // initData must receive a non-null activity, since later calls use it without checks.
        mActivity = activity!!
        (getBundleValue(mActivity, "extra_device_sn") as? String)?.apply {
            sn = this
        }
        requestData(null, false, true)
    }

    override fun onDestroy() {

    }


    /**
     * Only a load-more changes the page, raising it before the request; search is passed through
     * to the request unchanged. For example, page 1 becomes 2 for a load-more and goes back to 1
     * if it fails.
     */
    fun requestData(search: String?,isLoadMore: Boolean,needShowProgress: Boolean) {
        if(isLoadMore){
            page++
        }
        if(needShowProgress){
            view.showProgressDialog()
        }
        // Stations are requested 15 per page.
        RetrofitServiceHelper.getInstance().getWeatherStationList(
            null,null,null,1,page,15,search,
        )
            .subscribe(object: CityObserver<HttpResult<ResponseListBase<WeatherStationListBean>>>(this){
                override fun onCompleted(t: HttpResult<ResponseListBase<WeatherStationListBean>>?) {
                    view.dismissProgressDialog()
                    // A null list is handled by handleData the same way as an empty one.
                    val list: ArrayList<WeatherStationListBean>? = t?.data?.list
                    handleData(list,isLoadMore)
                    view.onRefreshLoadComplete()

                }
                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    if (isLoadMore) page--
                    view.onRefreshLoadComplete()
                    view.dismissProgressDialog()
                    // A full-page error state appears only for a non-load-more request while mData
                    // is empty; otherwise a toast keeps the list on screen.
                    if (errorCode == CityObserver.ERR_CODE_FAIL && !isLoadMore && mData.isEmpty()) {
                        view.showFailError()
                    } else if (errorCode == CityObserver.ERR_CODE_NET && !isLoadMore && mData.isEmpty()) {
                        view.showNetError()
                    } else {
                        view.toastShort(errorMsg)
                    }
                }

            })
    }


    /**
     * For a non-load-more result mData is cleared first, so a new search replaces the old
     * stations. An empty load-more result shows a toast, rolls the page back and returns without
     * updating the view, whereas an empty first load still sends the cleared list so the view
     * shows no stations.
     */
    internal fun handleData(list: ArrayList<WeatherStationListBean>?,isLoadMore: Boolean) {
        if(!isLoadMore){
            mData.clear()
        }
        if (list == null || list.isEmpty()) {
            if(isLoadMore){
                //加载更多
                view.toastShort(toStringValue(R.string.no_more_data))

                page--
                return
            }

        } else{
            mData.addAll(list)
        }
        // The current serial is passed before the data so the view can mark the station already in
        // use.
        view.setCurrentId(sn)
        view.updateData(mData)
    }

    fun doClick(data: WeatherStationListBean) {
        // The event is posted before the activity finishes so subscribers receive the selection.
        EventBus.getDefault().post(EventData("event_weather_station_change", data))
        mActivity.finish()
        // The closing animation is set right after finish, with no enter animation.
        mActivity.overridePendingTransition(0, R.anim.hide_to_bottom)
        // The finished activity is also removed from the task manager's record of open activities.
        ActivityTaskManager.getInstance().popActivity(mActivity)
    }


}
