/*
 * Presents a filterable, paged list of city devices and two statistics summaries for one system
 * domain and a set of merchant ids. initDomain sets the domain and starts the first load.
 * fetchData then requests statistics and the device list together, except on load-more, where only
 * the next page is fetched. The popup's filter groups are kept in deviceFilterModelList, and
 * saving them rewrites the status, category and networkStatus lists that every later list request
 * sends. page is shared by all list requests: it advances when a request is built and steps back
 * when a load-more brings nothing.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.FetchDataType
import com.midarel.common.model.FilterListModelBean
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CityDeviceEventStatisticsInfo
import com.midarel.common.server.bean.CityDeviceListInfo
import com.midarel.common.server.bean.CityDeviceListReq
import com.midarel.common.server.bean.CityDeviceNetStatisticsInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.imainviews.ICityDeviceListView
import io.reactivex.Observable

class CityDeviceListPresenter : BasePresenter<ICityDeviceListView>() {

    /**
     * Null until initDomain runs. It is sent with every request and picks the domain entry used to
     * build the category filter group.
     */
    private var mSystemDomain: String? = null
    private var merchantIds: List<String>? = null
     /**
      * Holds the page number the next request will send, not the last one loaded: after a refresh
      * loads page 1 it reads 2.
      */
     var page = 1
    /**
     * status, category and networkStatus are the filter values sent with each list request.
     * networkStatus starts as "1", matching the item marked selected in the default network group.
     */
    private val status = ArrayList<String>()
    private val category = ArrayList<String>()
    private val networkStatus = ArrayList<String>()
    /**
     * Cached popup groups with their selection state, so reopening the popup shows what was last
     * saved. It stays empty until the popup is first shown or reset.
     */
    private val deviceFilterModelList= ArrayList<DeviceTypeChoseModel>()

    override fun initData(activity: AppCompatActivity?) {
        merchantIds = activity?.intent?.getStringArrayListExtra("extra_merchant_ids")
        // The default network filter is set before the popup state is pushed, so the view starts
        // with the filter marked as active.
        networkStatus.add("1")
        view.setDeviceListFilterPopupSelectState(hasTypeSelect)
    }

    override fun onDestroy() {
    }


    fun fetchData(fetchDataType: FetchDataType) {
        // Load-more only fetches the next page; statistics are reloaded on first load and on
        // refresh.
        if (fetchDataType != FetchDataType.LOADMORE) {
            getCityDeviceNetAndEventStatistics()
        }
        getCityDeviceList(fetchDataType)
    }

    private fun getCityDeviceNetAndEventStatistics() {
        // Local to each call, so results from two overlapping calls never mix. It can end with
        // zero, one or two entries if a request fails or returns other data.
        val list = ArrayList<Any>()
        val observer1 = RetrofitServiceHelper.getInstance().getCityDeviceNetStatisticsInfo(mSystemDomain, merchantIds)
        val observer2 = RetrofitServiceHelper.getInstance().getCityDeviceStatisticsInfo(mSystemDomain, merchantIds)
        // Both requests run together and each result reaches onCompleted as it arrives, so arrival
        // order is not fixed; that is why the insert position is chosen by type.
        Observable.merge(observer1, observer2)
                .compose(applySchedulers()).subscribe(object : CityObserver<HttpResult<*>>(this) {
                    override fun onCompleted(t: HttpResult<*>?) {
                        val data = t?.data
                        // Network statistics always go first, event statistics after them
                        if (data is CityDeviceNetStatisticsInfo) {
                            list.add(0, data)
                        } else if (data is CityDeviceEventStatisticsInfo) {
                            list.add(data)
                        }
                    }

                    // A failing request only toasts; the other result can still be added to list.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.toastShort(errorMsg)
                    }

                    override fun onTaskEndComplete() {

                        // Called with whatever was gathered, which may be an empty list.
                        view.updateCityDeviceStatisticsInfo(list)

                    }

                })
    }


    private fun getCityDeviceList(fetchDataType: FetchDataType) {
        // Default and refresh restart from the first page; load-more keeps the current counter.
        if (fetchDataType == FetchDataType.DEFAULT || fetchDataType == FetchDataType.REFRESH) {
            page = 1
        }
        if (fetchDataType == FetchDataType.DEFAULT) {
            view.showProgressDialog()
        }
        // page++ sends the current value and then advances it. For example, after a refresh page
        // is 1, so the request asks for page 1 and page becomes 2; the next load-more asks for 2
        // and leaves 3. The status filter travels in the type field, while status itself is sent
        // as null.
        val req = CityDeviceListReq(page++,15,search = null,type = status,status = null,category = category,networkStatus = networkStatus, domain = mSystemDomain, merchantIds = merchantIds)
        RetrofitServiceHelper.getInstance().getCityDeviceList(req).subscribe(object : CityObserver<HttpResult<ResponseListBase<CityDeviceListInfo>>>(this) {
            override fun onCompleted(t: HttpResult<ResponseListBase<CityDeviceListInfo>>?) {
                t?.data?.list?.let {
                    dealData(fetchDataType, it)
                } ?: run {
                    if (fetchDataType == FetchDataType.LOADMORE) {
                        page--
                        view.toastShort(R.string.no_more_data.toStringValue())
                    }
                }

                view.dismissProgressDialog()
                view.onRefreshLoadComplete()
                // Also closes the filter popup, since saving or resetting filters reloads through
                // this method.
                view.dismissDeviceListFilterPop()
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                if (fetchDataType == FetchDataType.LOADMORE) {
                    // Undoes the advance made when the request was built, so a retry asks for the
                    // same page.
                    page--
                }
                view.dismissProgressDialog()
                view.onRefreshLoadComplete()
                // The full-screen fail or network error view is shown only when the list is empty
                // and this was not a load-more; in every other case the message is only toasted.
                if (errorCode == CityObserver.ERR_CODE_FAIL && fetchDataType != FetchDataType.LOADMORE && view.isNoData()) {
                    view.showFailError()
                } else if (errorCode == CityObserver.ERR_CODE_NET && fetchDataType != FetchDataType.LOADMORE && view.isNoData()) {
                    view.showNetError()
                }else{
                    view.toastShort(errorMsg)
                }
            }

        })
    }

    /**
     * Does nothing when no view is attached. Load-more appends the page; other types replace the
     * whole list. On load-more an empty page still goes to addData, then the counter steps back,
     * for example from 4 to 3, and the no-more message is shown.
     */
    internal fun dealData(fetchDataType: FetchDataType, it: List<CityDeviceListInfo>) {
        if (isAttachedView) {
            if (fetchDataType == FetchDataType.LOADMORE) {
                view.addData(it.toMutableList())
                if (it.isEmpty()) {
                    page--
                    view.toastShort(R.string.no_more_data.toStringValue())
                }
            } else {
                view.updateData(it.toMutableList())
            }
        }
    }

    fun initDomain(it: String) {
        mSystemDomain = it
        // The domain must be set before the first load, since requests and the category config are
        // keyed by it.
        fetchData(FetchDataType.DEFAULT)
    }



    /**
     * Rebuilds all three filter lists from the popup groups. Each group is matched by the same
     * title string that handleDeviceTypeChoseModelData gave it, and groups with a null or other
     * title are skipped. An empty list leaves every filter empty, including networkStatus, unlike
     * reset.
     */
    fun onSaveDeviceListFilterPop(list: List<DeviceTypeChoseModel>) {
        deviceFilterModelList.clear()
        category.clear()
        status.clear()
        networkStatus.clear()
        if (list.isNotEmpty()) {
            deviceFilterModelList.addAll(list)
            for (chose in list) {
                val beans = chose.itemBean
                val title = chose.title ?: continue
                when (title) {
                    "设备状态" -> for (bean in beans) {
                        if (bean.isSelect) {
                            status.add(bean.type)
                        }
                    }
                    "设备类型" -> for (bean in beans) {
                        if (bean.isSelect) {
                            category.add(bean.type)
                        }
                    }
                    "网络状态" -> for (bean in beans) {
                        if (bean.isSelect) {
                            networkStatus.add(bean.type)
                        }
                    }
                }
            }

        }
        // Reloads from page 1; statistics are not refetched after a filter change.
        getCityDeviceList(FetchDataType.DEFAULT)
    }

    /**
     * Refreshes the view's filter indicator once the popup closes, whether or not anything was
     * saved.
     */
    fun onDeviceListFilterPopDismiss() {
        if (isAttachedView) {
            view.setDeviceListFilterPopupSelectState(hasTypeSelect)
        }
    }

    /**
     * True while any filter list is non-empty, so it is already true at start because of the
     * default network value.
     */
    private val hasTypeSelect: Boolean


        get() = status.isNotEmpty() || category.isNotEmpty() || networkStatus.isNotEmpty()

    /**
     * Returns to the start state: the groups are rebuilt with defaults and networkStatus gets back
     * its "1", matching the pre-selected network item.
     */
    fun onResetDeviceListFilterPop() {
        deviceFilterModelList.clear()
        handleDeviceTypeChoseModelData()
        category.clear()
        status.clear()
        networkStatus.clear()
        networkStatus.add("1")
        getCityDeviceList(FetchDataType.DEFAULT)
    }

    /**
     * showing is the popup's current state, so this toggles it. Groups are built only when the
     * cache is empty, which happens on first open or after a save with an empty list.
     */
    fun doShowDeviceListFilterPop(showing: Boolean) {
        if (showing){
            view.dismissDeviceListFilterPop()
        }else{
            if (deviceFilterModelList.size==0){
                handleDeviceTypeChoseModelData()
                view.showDeviceListFilterPopup(deviceFilterModelList)
            }else{
                view.showDeviceListFilterPopup(deviceFilterModelList)
            }
        }

    }

    /**
     * Builds up to three groups in this order: category, network, device status. The category
     * group appears only when sensorDeviceConfig has an entry for mSystemDomain with a non-empty
     * category list. Each category code is added only if sensorCategory gives it a non-null name.
     */
    private fun handleDeviceTypeChoseModelData(){
        deviceFilterModelList.clear()

        PreferenceManager.sensorDeviceConfig?.let {
            val  domain = it.domain
            if (domain!=null){
                val strings = domain[mSystemDomain]
                if (strings!=null){
                    val categories = strings.categories
                    if (categories?.isNotEmpty() == true) {
                        val typeModel = DeviceTypeChoseModel()
                        typeModel.multi = true
                        typeModel.title = "设备类型"
                        for (singCategories in categories) {
                            PreferenceManager.sensorDeviceConfig?.sensorCategory?.let {
                                val sensorCategoryInfo = it[singCategories]
                                sensorCategoryInfo?.let {
                                    if (it.name!=null){
                                        val bean = FilterListModelBean()
                                        bean.type = singCategories
                                        bean.name =it.name
                                        typeModel.itemBean.add(bean)
                                    }

                                }
                            }
                        }
                        deviceFilterModelList.add(typeModel)
                    }
                }

            }

        }

        val onLineStatues = DeviceTypeChoseModel()
        onLineStatues.multi = true
        onLineStatues.title = "网络状态"
        run {
            val filterListModelBean1 = FilterListModelBean()
            filterListModelBean1.name = R.string.online.toStringValue()
            // Pre-selected to match the default networkStatus value; the "0" item below is not.
            filterListModelBean1.type = "1"
            filterListModelBean1.isSelect=true
            onLineStatues.itemBean.add(filterListModelBean1)
            val filterListModelBean2 = FilterListModelBean()
            filterListModelBean2.name = R.string.offline.toStringValue()
            filterListModelBean2.type = "0"
            onLineStatues.itemBean.add(filterListModelBean2)
            deviceFilterModelList.add(onLineStatues)
        }

        // No device status item is pre-selected, matching the empty status filter at start.
        val deviceStatues = DeviceTypeChoseModel()
        deviceStatues.multi = true
        deviceStatues.title = "设备状态"
        run {
            val filterListModelBean1 = FilterListModelBean()
            filterListModelBean1.name = "报警"
            filterListModelBean1.type = "ALARM"
            deviceStatues.itemBean.add(filterListModelBean1)
            val filterListModelBean2 = FilterListModelBean()
            filterListModelBean2.name = "故障"
            filterListModelBean2.type = "FAULT"
            deviceStatues.itemBean.add(filterListModelBean2)
            val filterListModelBean3 = FilterListModelBean()
            filterListModelBean3.name = "隔离"
            filterListModelBean3.type = "ISOLATION"
            deviceStatues.itemBean.add(filterListModelBean3)
            val filterListModelBean4 = FilterListModelBean()
            filterListModelBean4.name = "正常"
            filterListModelBean4.type = "NORMAL"
            deviceStatues.itemBean.add(filterListModelBean4)
            val filterListModelBean5 = FilterListModelBean()
            filterListModelBean5.name = "失联"
            filterListModelBean5.type = "DISCONNECT"
            deviceStatues.itemBean.add(filterListModelBean5)
            val filterListModelBean6 = FilterListModelBean()
            filterListModelBean6.name = "隐患"
            filterListModelBean6.type = "DANGER"
            deviceStatues.itemBean.add(filterListModelBean6)
            deviceFilterModelList.add(deviceStatues)
        }
    }

    /**
     * Reloads the list from page 1 with the current filters and a progress dialog; statistics are
     * left as they are.
     */
    fun reloadData() {
        getCityDeviceList(FetchDataType.DEFAULT)
    }



}
