/*
 * Drives a service screen. initData fills four fixed service entries from string and drawable
 * resources and hands them to the view. It then prepares a call dialog whose title is the stored
 * service info, and requests the service list from the server, forwarding a non-null list to the
 * view. context and callDialogUtils are lateinit, so initData must run before doCall or either
 * dialog callback. Confirming the dialog dials the stored service info, and cancelling only closes
 * it.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.ServiceListModel
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.AppUtils
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.model.ServiceContentModel
import com.midarel.lingsi.ui.imainviews.IServiceMoreActivityView

class ServiceMoreActivityPresenter : BasePresenter<IServiceMoreActivityView>(), ConfirmDialogUtils.DialogClickListener {
    /**
     * Assigned in initData through a non-null assertion, so a null activity throws there rather
     * than later.
     */
    lateinit var context: AppCompatActivity
    /**
     * Never cleared, so each further initData call appends another four entries.
     */
    private val mList = ArrayList<ServiceContentModel>()
    private lateinit var callDialogUtils: ConfirmDialogUtils
    /**
     * context must be assigned first, because initServiceContent and the dialog constructor both
     * read it.
     */
    override fun initData(activity: AppCompatActivity?) {
        this.context = activity!!
        initServiceContent()
        callDialogUtils = ConfirmDialogUtils(context)
        callDialogUtils.setClickListener(this)
        var confirm = context.getString(R.string.btn_call_now)
        callDialogUtils.setConfirmText(confirm)
        var cancel = context.getString(R.string.btn_call_cancel)
        callDialogUtils.setCancelText(cancel)
        var message = context.getString(R.string.text_service_more_support)
        callDialogUtils.setMessage(message)
        // This is the same stored value that onConfirmClick dials, so the dialog shows what it
        // will call.
        callDialogUtils.setTitle(PreferenceManager.getServiceInfo())
        getServiceInfo()
    }

    private fun initServiceContent() {
        val videoTitle = context.getString(R.string.title_service_video)
        val videoTxt = context.getString(R.string.text_service_video)
        val model1 = ServiceContentModel(R.drawable.icon_vector_service_video, videoTitle, videoTxt)
        mList.add(model1)
        val cloudTitle = context.getString(R.string.title_service_cloud)
        val cloudTxt = context.getString(R.string.text_service_cloud)
        val model2 = ServiceContentModel(R.drawable.icon_vector_service_cloud, cloudTitle, cloudTxt)
        mList.add(model2)
        val onlineTitle = context.getString(R.string.title_service_online)
        val onlineTxt = context.getString(R.string.text_service_online)
        val model3 = ServiceContentModel(R.drawable.icon_vector_service_online, onlineTitle, onlineTxt)
        mList.add(model3)
        val warningTitle = context.getString(R.string.title_service_warn)
        val warningTxt = context.getString(R.string.text_service_warn)
        val model4 = ServiceContentModel(R.drawable.icon_vector_service_warn, warningTitle, warningTxt)
        mList.add(model4)
        view.updataServiceContent(mList)
    }

    private fun getServiceInfo() {
        RetrofitServiceHelper.getInstance().serviceList.doOnSubscribe {
        }.doFinally {
            // doFinally runs after both success and error; the check keeps a detached view from
            // being touched.
            if (isAttachedView) {
                view.dismissProgressDialog()
            }
        }.subscribe(object : CityObserver<HttpResult<ResponseListBase<ServiceListModel>>>(this) {
            override fun onCompleted(result: HttpResult<ResponseListBase<ServiceListModel>>) {
                val data = result.data
                // If either data or its list is null, the view is not updated and keeps its
                // earlier content.
                if (data != null && data.list != null) {
                    this@ServiceMoreActivityPresenter.view.updataServiceInfoList(data.list!!)
                }
            }

            // Only the message reaches the user; the error code is ignored.
            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                this@ServiceMoreActivityPresenter.view.toastShort(errorMsg)
            }
        })
    }

    override fun onDestroy() {}
    override fun onCancelClick() {
        callDialogUtils.dismiss()
    }

    override fun onConfirmClick() {
        callDialogUtils.dismiss()
        // Dashes are stripped before dialing, for example "400-123-4567" becomes "4001234567".
        val monitorTel: String = PreferenceManager.getServiceInfo().replace("-", "")
        AppUtils.diallPhoneNow(monitorTel, context)
    }

    /**
     * Only opens the dialog; the actual dial happens in onConfirmClick.
     */
    fun doCall() {
        callDialogUtils.show()
    }
}
