/*
 * Drives a paged, filterable material list screen. requestData fetches pages of 15 rows using the
 * current type and position filters, collects them in mData and pushes the whole list to the view.
 * The filter popups are built from either a server type list or two fixed options, and the popup
 * callbacks rewrite the filter lists, then reload from page 1. initData must run first: it sets
 * mActivity, which navigation and the delete dialog use, and it registers for EventBus events,
 * which onDestroy unregisters. Deletion asks for confirmation, calls the server, then reloads the
 * list.
 */
package com.midarel.lingsi.ui.presenter

import android.annotation.SuppressLint
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PermissionHelper
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.EventData
import com.midarel.common.model.FilterListModelBean
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.MaterialManagementListBean
import com.midarel.common.server.bean.MaterialTypeBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.MaterialManagerMaterialDetailActivity
import com.midarel.lingsi.ui.activity.MaterialManagerTypeSelectActivity
import com.midarel.lingsi.ui.activity.MaterialSearchActivity
import com.midarel.lingsi.ui.imainviews.IMaterialManagementActivityView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MaterialManagementActivityPresenter : BasePresenter<IMaterialManagementActivityView>(),
        DefaultTypeFilterPopWindow.OnDeviceFilterPopUtilsClickListener<DefaultTypeFilterPopWindow.MaterialManagementFilterPopType> {
    /**
     * Assigned only in initData, so calling navigation or delete methods before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: AppCompatActivity
    /**
     * Number of the page last requested. It is raised before a load-more request and rolled back
     * when that page turns out empty or fails, so the next load-more asks for the same page again.
     */
    internal var page = 1
    /**
     * Rows from every page loaded so far. It is cleared only when a refresh response arrives, so
     * old rows stay visible while the request is running.
     */
    internal val mData = ArrayList<MaterialManagementListBean>()
    /**
     * Selected material type ids. onSave fills this list, onReset clears it, every list request
     * sends it, and doShowMaterialPop uses it to preselect items.
     */
    private val types = arrayListOf<String>()
    /**
     * Selected position values taken from the options built in doShowPositionPop. They are kept
     * and sent the same way as types.
     */
    private val positions = arrayListOf<String>()
    /**
     * Built lazily so mActivity is already set when the dialog is first needed. doDelete reuses
     * this one instance for every delete.
     */
    internal val confirmDialogUtils: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity).setTitle(R.string.permission_tip.toStringValue()).setTitleTextSize(20f)
                .setMessageVisible(true)
                .setCancelText("取消")
                .setConfirmText("确定")
                .setTitle("确认删除该物资？")
                .setMessage("如果该物资已同步新增巡检点，删除后巡检点将自动删除")
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    override fun initData(activity: AppCompatActivity?) {
        // Throws NullPointerException if the activity is null.
        mActivity = activity!!
        EventBus.getDefault().register(this)
        view.setAddVisible(PermissionHelper.getPermission().hasMaterialAdd)
        requestData(false, true)
    }

    @SuppressLint("CheckResult")
    fun requestData(loadMore: Boolean, needShowProgress: Boolean) {
        // Example: on page 3, a load-more asks for page 4. If page 4 comes back empty, page
        // returns to 3. A refresh always asks for page 1.
        if (loadMore) {
            page++
        } else {
            page = 1
        }
        if (needShowProgress) {
            view.showProgressDialog()
        }
        // Fixed page size of 15, with the current types and positions passed as filters.
        RetrofitServiceHelper.getInstance().queryMaterialManagementList(page, 15, null,
                types, positions).subscribe(object : CityObserver<HttpResult<ResponseListBase<MaterialManagementListBean>>>(this) {
            override fun onCompleted(t: HttpResult<ResponseListBase<MaterialManagementListBean>>?) {
                view.dismissProgressDialog()
                // For a refresh, the list is replaced here, on response, rather than when the
                // request is sent.
                if (!loadMore) {
                    mData.clear()
                }
                val data = t?.data?.list
                // A missing list on load-more means there is no more data, so the page is rolled
                // back and the user is told.
                if (data == null) {
                    if (loadMore) {
                        page--
                        view.toastShort(R.string.no_more_data.toStringValue())
                    }
                } else {
                    // An empty refresh still goes to the else branch, so the adapter gets the
                    // now-empty mData and shows no rows.
                    if (data.isEmpty() && loadMore) {
                        page--
                        view.toastShort(R.string.no_more_data.toStringValue())
                    } else {
                        mData.addAll(data)
                        view.updateAdapterContent(mData)
                    }
                }
                // Runs on every success path, ending the refresh or load-more indicator.
                view.onRefreshLoadComplete()
                // Closes any open filter popup after the new results arrive.
                view.dismissMaterialManagementPop()
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                view.dismissProgressDialog()
                // Undoes the increment so a failed load-more does not skip a page.
                if (loadMore) {
                    page--
                }
                // Network and server failures get dedicated error views, and any other code shows
                // its message as a toast.
                when (errorCode) {
                    CityObserver.ERR_CODE_NET -> {// 网络错误
                        view.showNetError()
                    }
                    CityObserver.ERR_CODE_FAIL -> { // 后台错误
                        view.showFailError()
                    }
                    else -> {
                        view.toastShort(errorMsg)
                    }
                }
                view.onRefreshLoadComplete()
            }
        })

    }

    fun addNewMaterial() {
        val intent = Intent(mActivity, MaterialManagerTypeSelectActivity::class.java)
        startAC(mActivity, intent)
    }

    fun goDetail(materialManagementListBean: MaterialManagementListBean) {
        val pairs: Array<Pair<String, String>> = arrayOf(
                "extra_material_id" to materialManagementListBean.id)
        val intent = Intent(mActivity, MaterialManagerMaterialDetailActivity::class.java)
        intent.fillIntentArguments(pairs)
        startAC(mActivity, intent)
    }

    /**
     * Only the first model's items are read. The type strings of the checked items replace the
     * stored filter, and the list then reloads from page 1 with a progress dialog.
     */
    override fun onSave(type: DefaultTypeFilterPopWindow.MaterialManagementFilterPopType, list: List<DeviceTypeChoseModel>) {
        when (type) {
            DefaultTypeFilterPopWindow.MaterialManagementFilterPopType.TYPE_MATERIAL -> {
                types.clear()
                list.firstOrNull()?.itemBean?.forEach {
                    if (it.isSelect) {
                        types.add(it.type)
                    }
                }
            }
            DefaultTypeFilterPopWindow.MaterialManagementFilterPopType.TYPE_POSITION -> {
                positions.clear()
                list.firstOrNull()?.itemBean?.forEach {
                    if (it.isSelect) {
                        positions.add(it.type)
                    }
                }
            }
        }
        requestData(false, true)
    }

    /**
     * Reports how many values the closed popup has selected and whether any are active, so the
     * view can mark that filter's header.
     */
    override fun onDismiss(type: DefaultTypeFilterPopWindow.MaterialManagementFilterPopType) {
        when (type) {
            DefaultTypeFilterPopWindow.MaterialManagementFilterPopType.TYPE_MATERIAL -> {
                view.setMaterialManagementPopupSelectState(type, types.size, types.isNotEmpty())
            }
            DefaultTypeFilterPopWindow.MaterialManagementFilterPopType.TYPE_POSITION -> {
                view.setMaterialManagementPopupSelectState(type, positions.size, positions.isNotEmpty())
            }
        }
    }

    /**
     * Clears only the reset filter and keeps the other, then reloads from page 1.
     */
    override fun onReset(type: DefaultTypeFilterPopWindow.MaterialManagementFilterPopType) {
        when (type) {
            DefaultTypeFilterPopWindow.MaterialManagementFilterPopType.TYPE_MATERIAL -> {
                types.clear()
            }
            DefaultTypeFilterPopWindow.MaterialManagementFilterPopType.TYPE_POSITION -> {
                positions.clear()
            }
        }
        requestData(false, true)
    }

    fun doShowMaterialPop() {
        // The progress dialog is dismissed on both the success and error paths below.
        view.showProgressDialog()
        val instance = RetrofitServiceHelper.getInstance()
        instance.materialTypeList.compose(applySchedulers()).subscribe(object : CityObserver<HttpResult<ResponseListBase<MaterialTypeBean>>>(this) {
            override fun onCompleted(t: HttpResult<ResponseListBase<MaterialTypeBean>>?) {
                // An empty or missing type list shows a toast and no popup.
                if (t?.data?.list.isNullOrEmpty()) {
                    view.toastShort("无数据")
                } else {
                    val deviceTypeChoseModel = DeviceTypeChoseModel()
                    deviceTypeChoseModel.multi = true
                    // Maps each currently selected id to true so the rebuilt items show earlier
                    // choices. Ids not in types keep their default isSelect.
                    val selectMap = hashMapOf<String, Boolean>()
                    types.forEach {
                        selectMap[it] = true
                    }
                    // Reached only when the list is non-null and non-empty, so the non-null
                    // assertion holds.
                    t!!.data.list.forEach {
                        val filterListModelBean = FilterListModelBean()
                        filterListModelBean.type = it.id
                        filterListModelBean.name = it.name
                        selectMap[filterListModelBean.type]?.let {
                            filterListModelBean.isSelect = it
                        }
                        deviceTypeChoseModel.itemBean.add(filterListModelBean)
                    }
                    view.showMaterialManagementPopWindow(DefaultTypeFilterPopWindow.MaterialManagementFilterPopType.TYPE_MATERIAL,
                            arrayListOf(deviceTypeChoseModel))
                }
                view.dismissProgressDialog()
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                view.toastShort(errorMsg)
                view.dismissProgressDialog()
            }
        })
    }

    /**
     * Builds the position popup locally with no request: one single-choice model holding two fixed
     * options with type values "1" and "0". Any option whose value is stored in positions is
     * preselected.
     */
    fun doShowPositionPop() {
        val deviceTypeChoseModel = DeviceTypeChoseModel()
        deviceTypeChoseModel.multi = false
        val selectMap = hashMapOf<String, Boolean>()
        positions.forEach {
            selectMap[it] = true
        }
        val filterListModelBean = FilterListModelBean()
        filterListModelBean.type = "1"
        filterListModelBean.name = "是"
        selectMap[filterListModelBean.type]?.let {
            filterListModelBean.isSelect = it
        }
        val filterListModelBean1 = FilterListModelBean()
        filterListModelBean1.type = "0"
        filterListModelBean1.name = "否"
        selectMap[filterListModelBean1.type]?.let {
            filterListModelBean1.isSelect = it
        }
        deviceTypeChoseModel.itemBean.add(filterListModelBean)
        deviceTypeChoseModel.itemBean.add(filterListModelBean1)
        view.showMaterialManagementPopWindow(DefaultTypeFilterPopWindow.MaterialManagementFilterPopType.TYPE_POSITION,
                arrayListOf(deviceTypeChoseModel))
    }

    fun goSearch() {
        startAC(mActivity, Intent(mActivity, MaterialSearchActivity::class.java))
    }

    /**
     * Runs on the main thread. Only the modify-success code triggers a reload from page 1, and
     * every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_material_modify_success" -> {
                requestData(false, true)
            }
            else -> {
            }
        }
    }

    @SuppressLint("CheckResult")
    fun doDelete(position: Int, materialManagementListBean: MaterialManagementListBean) {
        // The listener is replaced on each call, so the shared dialog always acts on the bean from
        // the latest doDelete.
        confirmDialogUtils.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
            override fun onCancelClick() {
                confirmDialogUtils.dismiss()
            }

            override fun onConfirmClick() {
                view.showProgressDialog()
                // Sends a one-element id list.
                RetrofitServiceHelper.getInstance().deleteMaterials(arrayListOf(materialManagementListBean.id))
                        .subscribe(object : CityObserver<HttpResult<Any>>(this@MaterialManagementActivityPresenter) {
                            override fun onCompleted(t: HttpResult<Any>?) {
                                view.toastShort("物资删除成功")
                                confirmDialogUtils.dismiss()
                                // No second progress dialog is shown. The one opened on confirm is
                                // dismissed by requestData's success or error handler.
                                requestData(false, false)
                            }

                            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                                // The dialog is left open on failure, so the user can confirm
                                // again or cancel.
                                view.dismissProgressDialog()
                                view.toastShort(errorMsg)
                            }
                        })
            }

        }).show()
    }

}
