/*
 * Presenter for a perception dashboard that shows seven days of capture statistics, per-domain
 * device counts and overall device totals, and runs a project filter popup whose selected merchant
 * ids narrow the domain query. initData must run first, because the popup and all navigation use
 * mActivity. getDomainList starts two independent request flows. The statistics flow writes to the
 * view straight away, while the merged domain-and-count flow collects its results and applies them
 * only when the stream ends. The popup callbacks rewrite merchantIds and reload, and the go*
 * methods open other screens with the filter or a record type.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.ProjectFilterModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraDeviceCountBean
import com.midarel.common.server.bean.CameraStatisticsCountBean
import com.midarel.common.server.bean.DeviceCountDomainBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.StringUtils
import com.midarel.common.utils.toColorInt
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.DeviceListActivity
import com.midarel.lingsi.ui.imainviews.IPerceptionFragmentView
import com.midarel.lingsi.widget.ProjectFilterPopWindow
import io.reactivex.Observable
import java.io.Serializable

class PerceptionFragmentPresenter : BasePresenter<IPerceptionFragmentView>() {
    private lateinit var mActivity: AppCompatActivity
    override fun initData(activity: AppCompatActivity?) {
        // The !! throws a NullPointerException if a null activity is passed.
        mActivity = activity!!
    }

    /**
     * Shared filter state, where an empty list means no project filter; it is sent with the domain
     * query and handed on to DeviceListActivity.
     */
    private val merchantIds = arrayListOf<String>()

    /**
     * Built lazily on first access so that mActivity is already set; onDestroy also accesses it,
     * so it gets built there if it was never opened.
     */
    private val projectFilterPopWindow: ProjectFilterPopWindow by lazy {
        ProjectFilterPopWindow(mActivity as BaseActivity<*,*,*>).setOnClickListener(object : ProjectFilterPopWindow.OnProjectFilterPopWindowListener {
            override fun onDismiss(map: HashMap<String, String>) {
                if (merchantIds.isEmpty()) {
                    view.setProjectPopupSelectState("项目过滤", R.color.c_505359.toColorInt(), R.drawable.ic_vector_arrow_down_gray)
                } else {
                    // With one id the label is that project's name looked up in the map, falling
                    // back to the default text; with three ids it reads "项目过滤(3)".
                    val s = when {
                        merchantIds.size == 1 -> {
                            map[merchantIds.first()] ?: "项目过滤"
                        }
                        else -> {
                            "项目过滤(${merchantIds.size})"
                        }
                    }
                    view.setProjectPopupSelectState(s, R.color.c_2b6de5.toColorInt(), R.drawable.ic_vector_arrow_down_blue)
                }
                // Hides the divider that doShowProject made visible before opening the popup.
                view.setLineVisible(false)
            }

            override fun onSave(ids: List<String>) {
                // The saved ids replace the previous selection and are not merged with it.
                this@PerceptionFragmentPresenter.merchantIds.clear()
                this@PerceptionFragmentPresenter.merchantIds.addAll(ids)
                getDomainList()
            }

            /**
             * 重置
             */
            override fun onReset() {
                this@PerceptionFragmentPresenter.merchantIds.clear()
                // The label is not reset here; onDismiss recomputes it from the now empty list.
                getDomainList()
            }
        })
    }

    /**
     * 清除项目过滤数据
     */
    fun resetProjectData() {
        // Only clears the filter and its label; no reload is triggered.
        merchantIds.clear()
        view.setProjectPopupSelectState("项目过滤", R.color.c_505359.toColorInt(), R.drawable.ic_vector_arrow_down_gray)
    }

    override fun onDestroy() {
        projectFilterPopWindow.dismiss()
    }

    fun getDomainList() {
        view.setProjectPopupSelectVisible(PreferenceManager.isMultiLevelView)
        view.showProgressDialog()
        // Always null, so latestCounts starts as null and the count row is left unchanged unless a
        // CameraDeviceCountBean arrives.
        val cameraDeviceCountBean: CameraDeviceCountBean? = null
        val cameraAndDeviceCount = RetrofitServiceHelper.getInstance().getDeviceCountDomain(merchantIds)
        // Start of today minus six days (518,400,000 ms), so with the end of today the window
        // covers seven calendar days; note the names are swapped relative to their meaning and are
        // passed as (end, start).
        val end = DateUtil.getDayBegin().time - 6 * 24 * 60L * 60 * 1000
        val start = DateUtil.getDayEnd().time
        RetrofitServiceHelper.getInstance().getCameraStatisticsCount(end, start)
                .subscribe(object : CityObserver<HttpResult<CameraStatisticsCountBean>>(this) {
                    override fun onCompleted(t: HttpResult<CameraStatisticsCountBean>?) {
                        view.dismissProgressDialog()
                        // Counts are written only when both data and capture are present,
                        // otherwise the view keeps its previous values.
                        t?.data?.let { cameraStatisticsCountBean ->
                            cameraStatisticsCountBean.capture?.let {
                                view.setCameraStatisticsCount(StringUtils.getCountStringValue(it.face), StringUtils.getCountStringValue(it.body), StringUtils.getCountStringValue(it.motorVehicle), StringUtils.getCountStringValue(it.non_motorVehicle))
                            }
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                        // Dashes stand in for all four capture counts when the request fails.
                        view.setCameraStatisticsCount("-","-","-","-")
                    }
                })
        var latestCounts = cameraDeviceCountBean
        val tempDomainCountList = arrayListOf<DeviceCountDomainBean>()
        // Both responses arrive in whatever order the network returns them, so onCompleted tells
        // them apart by the runtime type of data.
        Observable.merge(cameraAndDeviceCount, RetrofitServiceHelper.getInstance().getCameraAndDeviceCount(null))
                .compose(applySchedulers())
                .subscribe(object : CityObserver<HttpResult<*>>(this@PerceptionFragmentPresenter) {
                    override fun onCompleted(t: HttpResult<*>?) {
                        when (val any = t?.data) {
                            is CameraDeviceCountBean -> {
                                latestCounts = any
                            }
                            is ResponseListBase<*> -> {
                                val domainList = any.list
                                if (domainList is ArrayList<*>) {
                                    // Generic element types are erased at runtime, so this cast
                                    // checks only that the list is an ArrayList, not what it
                                    // contains.
                                    val items = domainList as? ArrayList<DeviceCountDomainBean>
                                    if (items != null) {
                                        // Clearing first makes a repeated emission replace the
                                        // list instead of appending to it.
                                        tempDomainCountList.clear()
                                        tempDomainCountList.addAll(items)
                                    }
                                }
                            }
                        }

                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        view.dismissProgressDialog()
                        when (errorCode) {
                            CityObserver.ERR_CODE_NET -> {
                                view.showNetError()
                            }
                            CityObserver.ERR_CODE_FAIL -> {
                                view.showFailError()
                            }
                            else -> {
                                view.toastShort(errorMsg)
                            }
                        }
                        // Dashes replace the sensor, camera and total counts whenever the merged
                        // request reports an error.
                        view.setCameraAndDeviceCount("-", "-", "-")
                    }

                    // Runs once after both merged responses, so the adapter and counts are updated
                    // together, and the filter popup closes after a save or reset reload.
                    override fun onTaskEndComplete() {
                        view.dismissProgressDialog()
                        projectFilterPopWindow.dismiss()
                        view.updateDomainListAdapter(tempDomainCountList)
                        latestCounts?.let {
                            // The shown total is the sum of the three kinds unless the server
                            // total is larger: CAMERA 3, GB_CAMERA 2 and SENSOR 4 give 9, a total
                            // of 12 shows 12, and a total of 7 still shows 9.
                            var total = it.CAMERA + it.GB_CAMERA + it.SENSOR
                            val totalT = it.total
                            if (totalT != null && totalT > total) {
                                total = totalT
                            }
                            // Both camera kinds are combined into the single camera figure.
                            view.setCameraAndDeviceCount(StringUtils.getCountStringValue(it.SENSOR), StringUtils.getCountStringValue(it.CAMERA + it.GB_CAMERA), StringUtils.getCountStringValue(total))
                        }
                    }
                })

    }

    fun goDomainList(deviceCountDomainBean: DeviceCountDomainBean) {
        val intent = Intent(mActivity, DeviceListActivity::class.java)
        // The domain and the current filter ids travel as Serializable extras; merchantIds is an
        // ArrayList, so the cast succeeds.
        intent.putExtra("extra_system_domain_bean", deviceCountDomainBean as Serializable)
        intent.putExtra("extra_merchant_ids", merchantIds as Serializable)
        startAC(mActivity, intent)
    }

    /**
     * Fetches the merchant tree each time before the popup opens, so the popup lists the current
     * projects.
     */
    fun doShowProject() {
        view.showProgressDialog()

        RetrofitServiceHelper.getInstance().getMerchantTreeList().subscribe(object : CityObserver<HttpResult<ResponseListBase<ProjectFilterModel>>>(this) {
            override fun onCompleted(t: HttpResult<ResponseListBase<ProjectFilterModel>>?) {
                view.dismissProgressDialog()
                // The popup opens only if the list is non-null, and only after the app bar has
                // finished collapsing, with the header switched to the blue up-arrow state.
                t?.data?.list?.let { list ->
                    view.closeAppBarLayout {
                        view.setLineVisible(true)
                        view.setProjectPopupSelectState("项目过滤", R.color.c_2b6de5.toColorInt(), R.drawable.ic_vector_arrow_up_blue)
                        // The current merchantIds are passed along with the tree list.
                        projectFilterPopWindow.show(it, merchantIds, list)
                    }
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                view.dismissProgressDialog()
                // On failure the popup stays closed and only a toast is shown.
                view.toastShort(errorMsg)
            }
        })
    }

    /**
     * The four go* methods open the same route and differ only in extra_type: identity, human,
     * vehicle or non-vehicle records.
     */
    fun goFacePage() {
        val bundle = Bundle()
        bundle.putString("extra_enter_type", "extra_enter_type_real_time_data")
        bundle.putString("extra_type", "record_type_identity")
        startActivity("/app/lingsi/ui/activity/CameraIdentifyAllActivity", bundle, mActivity)
    }

    fun goHumanPage() {
        val bundle = Bundle()
        bundle.putString("extra_enter_type", "extra_enter_type_real_time_data")
        bundle.putString("extra_type", "record_type_human")
        startActivity("/app/lingsi/ui/activity/CameraIdentifyAllActivity", bundle, mActivity)
    }

    fun goCarPage() {
        val bundle = Bundle()
        bundle.putString("extra_enter_type", "extra_enter_type_real_time_data")
        bundle.putString("extra_type", "record_type_vehicle")
        startActivity("/app/lingsi/ui/activity/CameraIdentifyAllActivity", bundle, mActivity)
    }

    fun goBicyclePage() {
        val bundle = Bundle()
        bundle.putString("extra_enter_type", "extra_enter_type_real_time_data")
        bundle.putString("extra_type", "record_type_non_vehicle")
        startActivity("/app/lingsi/ui/activity/CameraIdentifyAllActivity", bundle, mActivity)
    }
}
