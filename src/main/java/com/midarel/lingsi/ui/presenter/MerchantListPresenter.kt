/*
 * Loads a paged merchant list for the view and switches the current merchant. fetchData picks the
 * all-merchants or own-merchants request by view.isAdmin(); both requests share the page counter
 * and pass results to dealData, which appends or replaces rows. Selecting a merchant opens a
 * confirm dialog, and switchMerchant then either saves the merchant locally (admin) or runs a
 * chained request that swaps the token and reloads user, permission and device data, restoring the
 * old token and merchant on error. Both switch paths end in sendMerchantSwitchResult, which posts
 * an EventBus event and finishes the activity once the progress dialog is dismissed. initData must
 * run first, because the lazy dialogs read mActivity with !!.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.EventData
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.DeviceConfigBean
import com.midarel.common.server.bean.MerchantInfo
import com.midarel.common.server.bean.MerchantInfoRsp
import com.midarel.common.server.bean.UserMerchantRsp
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.LoadingDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.imainviews.IMerchantListView
import com.midarel.lingsi.widget.MerchantSwitchMultiLevelDialog

import org.greenrobot.eventbus.EventBus

class MerchantListPresenter : BasePresenter<IMerchantListView>() {
    /**
     * Next page number to request: set to 1 on DEFAULT or REFRESH, post-incremented by every
     * request, and decremented again when a load-more fails or returns an empty list.
     */
    internal var page = 1
    private var mActivity: AppCompatActivity? = null
    /**
     * Display mode that sendMerchantSwitchResult writes to PreferenceManager.multiLevelView; the
     * confirm dialog path sets it to false before switching.
     */
    private var mTargetLevelMulti = false
    /**
     * Each lazy dialog is built on first access from mActivity!!, so touching one before initData
     * has stored the activity throws a NullPointerException.
     */
    internal val mProgressDialog by lazy {
        LoadingDialog.Builder(mActivity!!).create()
    }
    internal val mMerchantSwitchMultiLevelDialog by lazy {
        MerchantSwitchMultiLevelDialog(mActivity!!)
    }
    internal val confirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity!!)
                .setConfirmText("确定")
                .setCancelable(true)
                .setCancelText("取消")
                .setTitleTextSize(18f)
                .setMessageVisible(true)
                .setTitleMaxLines(1)
    }


    /**
     * Keeps the activity for the dialogs, loads the first page with the progress dialog, and shows
     * the stored current merchant if there is one.
     */
    override fun initData(activity: AppCompatActivity?) {
        this.mActivity = activity
        fetchData("", FetchDataType.DEFAULT)
        (PreferenceManager.merchantInfo)?.let { view.setCurrentMerchant(it) }
    }

    fun fetchData(name: String, fetchDataType: FetchDataType) {
        if (view.isAdmin()) {
            getAllMerchants(name, fetchDataType)
        } else {
            getMineMerchants(name, fetchDataType)
        }
    }

    private fun getMineMerchants(name: String, fetchDataType: FetchDataType) {
        // Example: after REFRESH the request sends page 1 and page becomes 2; the next LOADMORE
        // sends 2 and leaves page at 3.
        if (fetchDataType == FetchDataType.DEFAULT || fetchDataType == FetchDataType.REFRESH) {
            page = 1
        }
        if (fetchDataType == FetchDataType.DEFAULT) {
            view.showProgressDialog()
        }
        // Requests pages of 15 merchants each, filtered by name.
        RetrofitServiceHelper.getInstance().getMineMerchants(name, page++, 15)
                .subscribe(object : CityObserver<HttpResult<MerchantInfoRsp>>(this) {
                    override fun onCompleted(t: HttpResult<MerchantInfoRsp>) {
                        t.data?.let { dealData(fetchDataType, it) }
                        view.dismissProgressDialog()
                        view.onRefreshLoadComplete()
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.onRefreshLoadComplete()
                        // Undoes the post-increment so that retrying a failed load-more asks for
                        // the same page again.
                        if (fetchDataType == FetchDataType.LOADMORE) {
                            page--
                        }
                        // A full-screen fail or network error is shown only on a non-load-more
                        // request while the list is empty; every other case, including unknown
                        // error codes, falls back to a toast.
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
     * LOADMORE appends rows, and an empty page steps page back so that the next load-more repeats
     * that number; DEFAULT and REFRESH replace the whole list.
     */
    private fun dealData(fetchDataType: FetchDataType, it: MerchantInfoRsp) {
        if (fetchDataType == FetchDataType.LOADMORE) {
            view.addData(it.list)
            if (it.list.isEmpty()) {
                page--
            }
        } else {
            view.updateData(it.list)
        }
    }

    /**
     * Same paging rules as getMineMerchants, but the progress dialog is shown in doOnSubscribe,
     * and dismissal runs in doFinally after both success and error, skipped once the view is
     * detached.
     */
    private fun getAllMerchants(name: String, fetchDataType: FetchDataType) {
        if (fetchDataType == FetchDataType.DEFAULT || fetchDataType == FetchDataType.REFRESH) {
            page = 1
        }
        RetrofitServiceHelper.getInstance().getAllMerchants(name, page++, 15)
                .doOnSubscribe {
                    if (fetchDataType == FetchDataType.DEFAULT) {
                        view.showProgressDialog()
                    }
                }
                .doFinally {
                    if (isAttachedView()) {
                        view.dismissProgressDialog()
                        view.onRefreshLoadComplete()
                    }
                }
                .subscribe(object : CityObserver<HttpResult<MerchantInfoRsp>>(this) {
                    override fun onCompleted(t: HttpResult<MerchantInfoRsp>) {
                        t.data?.let { dealData(fetchDataType, it) }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        if (fetchDataType == FetchDataType.LOADMORE) {
                            page--
                        }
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
     * Re-selecting the merchant already stored (compared by id) does nothing; with no stored
     * merchant, any selection goes on to the confirm dialog.
     */
    fun onMerchantSelected(merchantInfo: MerchantInfo) {
        val current = PreferenceManager.merchantInfo
        if (current?.id == merchantInfo.id) return

        showMerchantSwitchDefaultLevelDialog(merchantInfo)
    }

    /**
     * Admins switch without a request: the merchant is saved locally, the success state is shown,
     * and the result is sent at once.
     */
    private fun switchMerchant(merchantInfo: MerchantInfo) {
        if (view.isAdmin()) {
            mProgressDialog.show()
            PreferenceManager.saveMerchantInfo(merchantInfo)
            // dismissDelay(1500) closes the alert later, and the dismiss listener that
            // sendMerchantSwitchResult registers right after it then finishes the activity.
            mProgressDialog.setAlertContent(R.drawable.icon_loading_success, "切换成功")
                    .dismissDelay(1500)
            sendMerchantSwitchResult(merchantInfo)
        } else {
            switchMineMerchant(merchantInfo)
        }
    }

    /**
     * The old token and merchant are read before the stored merchant is cleared, so onErrorMsg can
     * put them back. The chain saves the new token from the switch response, then fetches user
     * merchant info, then the sensor device config.
     */
    private fun switchMineMerchant(merchantInfo: MerchantInfo) {
        mProgressDialog.show()
        val token = PreferenceManager.getToken()
        val stackEmailInfo = PreferenceManager.merchantInfo
        var userMerchantRsp: HttpResult<UserMerchantRsp>? = null
        PreferenceManager.clearMerchantInfo()
        RetrofitServiceHelper.getInstance().switchMineMerchant(merchantInfo.id)
                .flatMap { t -> //获取商家信息
                    t.data?.token?.apply {
                        PreferenceManager.saveToken(this)
                        return@flatMap (RetrofitServiceHelper.getInstance().userMerchantInfo)
                    }
                    null
                }.flatMap {
                    // Kept in an outer variable because the final observer only receives the
                    // device config result.
                    userMerchantRsp = it
                    (RetrofitServiceHelper.getInstance().sensorDeviceConfig)
                }.compose(applySchedulers())
                .subscribe(object : CityObserver<HttpResult<DeviceConfigBean>>(this) {
                    // Stores admin identity, permissions, device config and merchant in that
                    // order; the switch result is sent before the success alert is set.
                    override fun onCompleted(t: HttpResult<DeviceConfigBean>?) {
                        userMerchantRsp?.data?.apply {
                            PreferenceManager.saveAdminIdentity(admin)
                        }
                        userMerchantRsp?.data?.permissionCodes?.let {
                            PermissionHelper.savePermission(it)
                        }
                        t?.data?.apply {
                            PreferenceManager.saveSensorDeviceConfig(this)
                        }
                        userMerchantRsp?.data?.merchant?.apply {
                            PreferenceManager.saveMerchantInfo(this)
                            sendMerchantSwitchResult(this)
                        }
                        // A null serviceTel removes the stored service info instead of leaving the
                        // previous merchant's value.
                        userMerchantRsp?.data?.serviceTel.apply {
                            if(this != null){
                                PreferenceManager.saveServiceInfo(this)
                            }else{
                                PreferenceManager.removeServiceInfo()
                            }
                        }

                        mProgressDialog.setAlertContent(R.drawable.icon_loading_success, "切换成功")
                                .dismissDelay(1500)
                    }

                    // Puts back the token and merchant captured before the request, then closes
                    // every dialog that may be open.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        token?.apply {
                            PreferenceManager.saveToken(this)
                        }
                        stackEmailInfo?.apply {
                            PreferenceManager.saveMerchantInfo(this)
                        }
                        confirmDialogUtils.dismiss()
                        view.toastShort(errorMsg)
                        mProgressDialog.dismiss()
                        mMerchantSwitchMultiLevelDialog.dismiss()
                    }
                })
    }

    /**
     * Order matters: the mode is saved and the dialogs are closed before the event is posted with
     * code event_data_switch_merchant and the merchant as data. The dismiss listener clears itself
     * first, so finishAc runs only once.
     */
    internal fun sendMerchantSwitchResult(merchantInfo: MerchantInfo) {
        PreferenceManager.multiLevelView = mTargetLevelMulti
        mMerchantSwitchMultiLevelDialog.dismiss()
        confirmDialogUtils.dismiss()
        val instance = EventBus.getDefault()
        val eventData = EventData()
        eventData.code = "event_data_switch_merchant"
        eventData.data = merchantInfo
        instance.post(eventData)
        view.setCurrentMerchant(merchantInfo)
        mProgressDialog.setOnDismissListener {
            mProgressDialog.setOnDismissListener(null)
            view.finishAc()
        }
    }

    /**
     * Search entry point: DEFAULT resets page to 1 and shows the progress dialog.
     */
    fun reloadData(text: String) {
        fetchData(text, FetchDataType.DEFAULT)
    }

    /**
     * Both buttons record the chosen mode in mTargetLevelMulti before calling switchMerchant,
     * which reads it later in sendMerchantSwitchResult.
     */
    private fun showMerchantSwitchMultiLevelDialog(merchantInfo: MerchantInfo) {
        mMerchantSwitchMultiLevelDialog.show(merchantInfo.name)
        mMerchantSwitchMultiLevelDialog.onDefaultLevelClickListener = {
            mTargetLevelMulti = false
            switchMerchant(merchantInfo)
        }
        mMerchantSwitchMultiLevelDialog.onMultiLevelClickListener = {
            mTargetLevelMulti = true
            switchMerchant(merchantInfo)
        }
    }

    /**
     * The shared confirm dialog is reconfigured on every call, so its title, message and listener
     * always refer to the latest merchant.
     */
    private fun showMerchantSwitchDefaultLevelDialog(merchantInfo: MerchantInfo) {
        confirmDialogUtils.apply {
            setTitle("切换项目")
            setMessage(R.string.switch_to_merchant_confirm.toStringValue(merchantInfo.name))
            setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onCancelClick() {
                    confirmDialogUtils.dismiss()
                }

                override fun onConfirmClick() {
                    // The progress dialog is shown here as well as in switchMerchant, so it is
                    // already visible for the admin path too.
                    mTargetLevelMulti = false
                    mProgressDialog.show()
                    switchMerchant(merchantInfo)
                }

            }).show()
        }
    }

    override fun onDestroy() {

    }

    /**
     * Saves the mode and posts the same event code with no merchant data, then finishes the
     * activity without any request.
     */
    fun handleMultiLevelMode(isMulti: Boolean) {
        PreferenceManager.multiLevelView = isMulti
        EventBus.getDefault().post(EventData("event_data_switch_merchant"))
        finishAc(mActivity)
    }
}
