/*
 * Presents a service specialist screen. initData stores the activity, pushes four fixed service
 * entries to the view, builds a call dialog with a logo, then starts two independent server
 * requests: today's on-duty staff and the expert's info. Choosing a duty person through clickDuty
 * opens the detail panel and remembers that person's mobile in dutyMobile, which doDutyCall later
 * dials. doExpertCall only opens the dialog, and confirming it dials the stored service info with
 * dashes removed. The lateinit fields require initData before any other method.
 */
package com.midarel.lingsi.ui.presenter

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.ServiceDutyPeopleModel
import com.midarel.common.server.bean.ServiceDutyPeopleResult
import com.midarel.common.server.bean.ServiceExpertInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.AppUtils
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.model.ServiceContentModel
import com.midarel.lingsi.ui.imainviews.IServiceSpecialistActivityView

class ServiceSpecialistActivityPresenter : BasePresenter<IServiceSpecialistActivityView>(), ConfirmDialogUtils.DialogClickListener {
    private lateinit var context: AppCompatActivity
    private lateinit var callDialogUtils: ConfirmDialogUtils
    /**
     * Public and never cleared, so repeated initData calls append duplicate entries.
     */
    val mList = ArrayList<ServiceContentModel>()
    /**
     * Starts empty, so doDutyCall dials nothing until clickDuty has supplied a number.
     */
    var dutyMobile: String? = ""
    override fun initData(activity: AppCompatActivity?) {
        this.context = activity!!
        initServiceContent()
        // setLogoImageResource returns the dialog itself, which lets it be chained onto the
        // constructor.
        callDialogUtils = ConfirmDialogUtils(context).setLogoImageResource(R.drawable.icon_vector_service_call)
        callDialogUtils.setClickListener(this)
        // The two requests are not chained, so their completion order is not fixed. Each request's
        // doFinally calls dismissProgressDialog, once per request.
        getDutyList()
        getExpertsInfo()
    }

    private fun initServiceContent() {
        val title1 = context.getString(R.string.title_service_video)
        val res1 = context.getString(R.string.text_service_video)
        val model1 = ServiceContentModel(R.drawable.icon_vector_service_video, title1, res1)
        mList.add(model1)
        val title2 = context.getString(R.string.title_service_cloud)
        val res2 = context.getString(R.string.text_service_cloud)
        val model2 = ServiceContentModel(R.drawable.icon_vector_service_cloud, title2, res2)
        mList.add(model2)
        val title3 = context.getString(R.string.title_service_online)
        val res3 = context.getString(R.string.text_service_online)
        val model3 = ServiceContentModel(R.drawable.icon_vector_service_online, title3, res3)
        mList.add(model3)
        val title4 = context.getString(R.string.title_service_warn)
        val res4 = context.getString(R.string.text_service_warn)
        val model4 = ServiceContentModel(R.drawable.icon_vector_service_warn, title4, res4)
        mList.add(model4)
        view.updataServiceContent(mList)
    }

    private fun getExpertsInfo() {
        RetrofitServiceHelper.getInstance().expertsInfo.doOnSubscribe {
        }.doFinally {
            if (isAttachedView) {
                view.dismissProgressDialog()
            }
        }.subscribe(object : CityObserver<HttpResult<ServiceExpertInfo>>(this) {
            override fun onCompleted(response: HttpResult<ServiceExpertInfo>) {
                val data = response.data
                if (data != null) {
                    // Each field is applied only if non-null, so a partial response updates just
                    // the fields it carries.
                    data.expertsName?.let { view.setName(it) }
                    data.avatar?.let { view.loadHeader(it) }
                    data.level?.let { view.setLevel(it) }
                    data.description?.let { view.setDesc(it) }
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.toastShort(errorMsg)
            }
        })
    }

    private fun getDutyList() {
        RetrofitServiceHelper.getInstance().serviceDutyList.doOnSubscribe {
        }.doFinally {
            if (isAttachedView) {
                view.dismissProgressDialog()
            }
        }.subscribe(object : CityObserver<HttpResult<ServiceDutyPeopleResult>>(this) {
            override fun onCompleted(t: HttpResult<ServiceDutyPeopleResult>) {
                val result = t.data
                // A null result or null duty list leaves the view's list unchanged.
                if (result != null && result.ondutyTodayUsers != null) {
                    view.updataServiceDutyList(result.ondutyTodayUsers!!)
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.toastShort(errorMsg)
            }
        })
    }

    fun clickDuty(serviceDutyPeopleModel: ServiceDutyPeopleModel) {
        view.setDutyDetailVisible(true)
        // This overwrites any earlier choice. A null mobile here also disables doDutyCall until
        // another person is picked.
        dutyMobile = serviceDutyPeopleModel.mobile
        // The panel is already made visible above, so without shift times it opens without a
        // detail update.
        if (serviceDutyPeopleModel.shiftTimes != null) {
            view.updateDutyDetail(serviceDutyPeopleModel.shiftTimes!!)
        }
    }

    fun doDutyCall() {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the dialer.
        if (!TextUtils.isEmpty(dutyMobile)) {
            AppUtils.diallPhoneNow(dutyMobile, context)
        }
    }

    fun doExpertCall() {
        callDialogUtils.show()
    }

    override fun onDestroy() {}
    override fun onCancelClick() {
        callDialogUtils.dismiss()
    }

    override fun onConfirmClick() {
        callDialogUtils.dismiss()
        // As in the dialog title flow, the stored service info is dialed with dashes removed, for
        // example "400-123-4567" becomes "4001234567".
        val monitorTel: String = PreferenceManager.getServiceInfo().replace("-", "")
        AppUtils.diallPhoneNow(monitorTel, context)
    }
}
