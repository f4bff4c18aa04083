/*
 * Drives the screen that lists one station's recorded weather history entries and opens them for
 * playback. initData stores the activity, reads the station serial from the launching intent and
 * loads the first page. requestData fetches pages of 16 entries with the type argument "VIDEO" and
 * the current date range. The page counter is advanced when a request is sent and stepped back
 * when a load-more fails or returns nothing. The date range comes from a calendar screen started
 * for result, and handleActivityResult reloads from page one. toWeatherRecordPreview turns the
 * loaded entries into preview items.
 */
package com.midarel.lingsi.ui.presenter

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.model.FetchDataType
import com.midarel.common.model.ImageItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.WeatherRecordHistoryInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DateUtil_K
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.CalendarSelectedActivity
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.IWeatherRecordHistoryView

class WeatherRecordHistoryPresenter : BasePresenter<IWeatherRecordHistoryView>() {
    private var mActivity: AppCompatActivity? = null
    private var mStationSn: String? = null

    /**
     * Holds the number of the next page to request; requestData sends this value and then
     * increments it.
     */
    internal var page = 1
    /**
     * Stays -1 until the calendar returns a range, and is passed unchanged both to the list
     * request and back to the calendar.
     */
    private var startTime = -1L
    private var endTime = -1L

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity
        mStationSn = activity?.intent?.getStringExtra("extra_device_sn")
        requestData(FetchDataType.DEFAULT)
    }

    fun toChoseDate() {
        mActivity?.apply {
            val intent = Intent(this, CalendarSelectedActivity::class.java)
            // The calendar is limited to the last 365 days up to now and opens on the currently
            // chosen range.
            fillIntentArguments(
                intent, "extra_title" to "选择日期",
                "extra_start_time" to startTime, "extra_end_time" to endTime,
                "extra_min_date" to DateUtil.getPastDate(365).time,
                "extra_max_date" to System.currentTimeMillis()
            )
            // Request code 4100 must match the branch in handleActivityResult, or the chosen range
            // is never applied.
            startACForResult(this, intent, 4100)
        }
    }


    override fun onDestroy() {

    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or missing data leaves the previous range and list unchanged.
        if (resultCode != RESULT_OK || data == null)
            return
        when (requestCode) {
            4100 -> {
                // If either extra is missing, that end of the range falls back to -1.
                startTime = data.getLongExtra("extra_start_time", -1)
                endTime = data.getLongExtra("extra_end_time", -1)
                // The reload runs only while a view is attached, because requestData and its
                // callbacks call the view directly.
                if (isAttachedView)
                    requestData(FetchDataType.DEFAULT)
            }
        }

    }

    /**
     * DEFAULT resets to page 1 and shows a progress dialog, REFRESH resets to page 1 without it,
     * and LOADMORE continues from the stored page. For example, after the first load page is 2, a
     * load-more requests page 2 and leaves 3, and a failure sets it back to 2.
     */
    fun requestData(fetchDataType: FetchDataType) {
        if (fetchDataType == FetchDataType.DEFAULT) {
            page = 1
            view.showProgressDialog()
        }
        if (fetchDataType == FetchDataType.REFRESH) {
            page = 1
        }
        // Post-increment means the request uses the current page while the counter already points
        // at the following one.
        RetrofitServiceHelper.getInstance()
            .getWeatherRecordHistoryList(mStationSn, "VIDEO", startTime, endTime, page++, 16)
            .subscribe(object :
                CityObserver<HttpResult<ResponseListBase<WeatherRecordHistoryInfo>>>(
                    this
                ) {
                override fun onCompleted(t: HttpResult<ResponseListBase<WeatherRecordHistoryInfo>>?) {
                    view.onRefreshLoadComplete()
                    view.dismissProgressDialog()
                    view.showPageNormal()
                    val weatherRecordList = t?.data?.list


                    // A null list on load-more undoes the increment so the same page is retried;
                    // for other types the list is left as it was.
                    if (weatherRecordList != null)
                        dealData(fetchDataType, weatherRecordList)
                    else if (fetchDataType == FetchDataType.LOADMORE) page--

                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    // The increment is undone on any failed load-more, so the next attempt asks
                    // for the same page again.
                    if (fetchDataType == FetchDataType.LOADMORE) page--
                    view.dismissProgressDialog()
                    view.onRefreshLoadComplete()
                    // The full-page fail or network error state is shown only for a first load or
                    // refresh when the view has no data; in every other case a toast keeps the
                    // current list visible.
                    if (errorCode == CityObserver.ERR_CODE_FAIL && fetchDataType != FetchDataType.LOADMORE && view.isNoData()) {
                        view.showFailError()
                    } else if (errorCode == CityObserver.ERR_CODE_NET && fetchDataType != FetchDataType.LOADMORE && view.isNoData()) {
                        view.showNetError()
                    } else {
                        view.toastShort(errorMsg)
                    }
                }

            })
    }

    /**
     *数据处理
     */
    internal fun dealData(fetchDataType: FetchDataType, weatherRecordList: MutableList<WeatherRecordHistoryInfo>) {
        // An empty load-more page is handed to addData, then the page counter is rolled back and
        // the user is told there is no more data.
        if (fetchDataType == FetchDataType.LOADMORE) {
            view.addData(weatherRecordList)
            if (weatherRecordList.isEmpty()) {
                page--
                view.toastShort(toStringValue(R.string.no_more_data))
            }
        } else {
            // DEFAULT and REFRESH results replace the whole list instead of appending.
            view.updateData(weatherRecordList)
        }
    }


    /**
     * One preview item is built per entry, in order, so position points at the same entry in the
     * preview list.
     */
    fun toWeatherRecordPreview(position: Int, data: java.util.ArrayList<WeatherRecordHistoryInfo>) {
        if(isAttachedView){
            val imageArray = ArrayList<ImageItem>()
            data.forEach{
                val image = ImageItem()
                // The item name is the record timestamp formatted with TIME_PATTERN_7, and its
                // path is the record's media URL.
                image.name= DateUtil_K.formatDateFromPattern(DateUtil_K.TIME_PATTERN_7,it.timestamp)
                image.autoPlay = true
                image.isRecord=true
                image.path=it.media.url
                imageArray.add(image)
            }
            // Requires initData to have received a non-null activity.
            val intent = Intent(mActivity!!, PhotoPreviewActivity::class.java)
            intent.putExtra(
                "extra_image_list",
                imageArray
            )
            intent.putExtra(
                "extra_image_position",
                position
            )
            // Downloading is turned off and progress display turned on for these recorded items.
            intent.putExtra("extra_image_download_enabled", false)
            intent.putExtra("extra_image_progress_enable", true)


            startAC(mActivity!!, intent)
        }
    }

}
