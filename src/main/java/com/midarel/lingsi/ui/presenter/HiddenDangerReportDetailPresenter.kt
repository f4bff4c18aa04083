/*
 * Builds a hidden-danger report form from a server template and submits it. initData reads the
 * chosen danger type from the launching intent, sets the title and fetches that type's template.
 * resolveUI turns each template entry into a field widget through addLayout, and passes this
 * presenter to each widget as its change listener, so edits reach onDataChange and refresh the
 * submit state. Media pickers get distinct request codes and are kept so activity results can
 * reach them. Submitting goes through a confirm dialog, then uploads the stored template object
 * with the type id and source set, posts a success event and closes the screen.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.HiddenDangerTemplateDetailInfo
import com.midarel.common.server.bean.HiddenDangerTypeListBean
import com.midarel.common.server.bean.Template
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.SLog
import com.midarel.common.utils.toJson
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.ui.imainviews.IHiddenDangerReportDetailView
import com.midarel.lingsi.widget.DataChangedListener
import com.midarel.lingsi.widget.DateBetweenLayout
import com.midarel.lingsi.widget.InputLayout
import com.midarel.lingsi.widget.MediaPickLayout
import com.midarel.lingsi.widget.NumberInputLayout
import com.midarel.lingsi.widget.SelectLayout
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class HiddenDangerReportDetailPresenter : BasePresenter<IHiddenDangerReportDetailView>(), DataChangedListener {

    private lateinit var mActivity: AppCompatActivity
    private var mHiddenDangerTypeListBean: HiddenDangerTypeListBean? = null
    /**
     * Holds every media picker created by addLayout, so handleActivityResult can hand each one the
     * activity results.
     */
    private val mMediaPickLayoutList: MutableList<MediaPickLayout> = ArrayList()
    private var mRequestCode = 0x100
    /**
     * Each read returns the current value and then increments it, so successive video fields get
     * 0x100, 0x101 and so on.
     */
    private val mRequestCodeAuto: Int
        get() = mRequestCode++
    private var mHiddenDangerTemplateDetailInfo: HiddenDangerTemplateDetailInfo? = null
    /**
     * Created on first use, which must come after initData because it needs mActivity; cancel only
     * dismisses and confirm starts the upload.
     */
    private val mConfirmDialog: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity)
                .setConfirmText("确定")
                .setCancelable(true)
                .setCancelText("取消")
                .setTitleTextSize(20f)
                .setTitle("确定上报该条隐患信息？")
                .setMessageVisible(false)
                .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    override fun onCancelClick() {
                        mConfirmDialog.dismiss()
                    }

                    override fun onConfirmClick() {
                        uploadHiddenDanger()
                    }

                })
    }

    override fun initData(activity: AppCompatActivity?) {
        // A null activity throws here, and every later use of mActivity depends on this
        // assignment.
        mActivity = activity!!
        val serializableExtra = mActivity.intent.getSerializableExtra("extra_hidden_item")
        // If the extra is missing or of another type, the bean stays null, so no title is set and
        // no template is requested.
        mHiddenDangerTypeListBean = serializableExtra as? HiddenDangerTypeListBean
        mHiddenDangerTypeListBean?.let {
            view.setTitle(it.name)
            getHiddenDangerTemplate(it.id)
        }
    }

    /**
     * Lets the view retry the fetch, for example from the network or failure error page; does
     * nothing if no type was passed in.
     */
    fun requestHiddenDangerTemplate() {
        mHiddenDangerTypeListBean?.let {
            getHiddenDangerTemplate(it.id)
        }
    }

    private fun getHiddenDangerTemplate(id: String) {
        view.showProgressDialog()
        // Network and failure errors switch the view to full-page error states, while any other
        // error code is only shown as a toast.
        RetrofitServiceHelper.getInstance().getHiddenDangerTemplate(id).subscribe(object : CityObserver<HttpResult<HiddenDangerTemplateDetailInfo>?>(this) {
            override fun onCompleted(t: HttpResult<HiddenDangerTemplateDetailInfo>?) {
                view.dismissProgressDialog()
                // A response without data dismisses the progress dialog but builds no fields and
                // never calls showPageNormal.
                t?.data?.let {
                    resolveUI(it)
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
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
            }

        })
    }

    private fun resolveUI(hiddenDangerTemplateDetailInfo: HiddenDangerTemplateDetailInfo) {
        mHiddenDangerTemplateDetailInfo = hiddenDangerTemplateDetailInfo
        // The type-specific template fields are inserted right after the first common field
        hiddenDangerTemplateDetailInfo.commonTemplate?.withIndex()?.forEach {
            addLayout(it.value)
            // With common fields A, B, C and template fields X, Y, the order becomes A, X, Y, B,
            // C; if commonTemplate is null, no fields are added at all.
            if (it.index == 0) {
                hiddenDangerTemplateDetailInfo.template?.forEach { template ->
                    addLayout(template)
                }
            }
        }
        // Called only after every field is added, so the view sees the complete form.
        view.onCustomTemplateCompleted()
        view.showPageNormal()
    }

    private fun addLayout(it: Template) {
        // Several type strings share one widget class, and any type not listed here adds no field.
        when (it.type) {
            "dates" -> {
                view.addView(SelectLayout(mActivity, it, this@HiddenDangerReportDetailPresenter))
            }
            "inputs" -> {
                view.addView(InputLayout(mActivity, it, this@HiddenDangerReportDetailPresenter))
            }
            "videos" -> {
                // Only video fields read mRequestCodeAuto, so only they use up a request code.
                val layout = MediaPickLayout(mActivity, mRequestCodeAuto, it, this@HiddenDangerReportDetailPresenter)
                mMediaPickLayoutList.add(layout)
                view.addView(layout)
            }
            "multiInputs" -> {
                view.addView(InputLayout(mActivity, it, this@HiddenDangerReportDetailPresenter))
            }
            "multiSelects" -> {
                view.addView(SelectLayout(mActivity, it, this@HiddenDangerReportDetailPresenter))
            }
            "dateBetweens" -> {
                view.addView(DateBetweenLayout(mActivity, it, this@HiddenDangerReportDetailPresenter))
            }
            "numberInputs" -> {
                view.addView(NumberInputLayout(mActivity, it, this@HiddenDangerReportDetailPresenter))
            }
            "selects" -> {
                view.addView(SelectLayout(mActivity, it, this@HiddenDangerReportDetailPresenter))
            }
            "locations" -> {
                view.addView(SelectLayout(mActivity, it, this@HiddenDangerReportDetailPresenter))
            }
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every picker receives every result along with its request code, which is the only thing
        // here that tells the pickers apart.
        mMediaPickLayoutList.forEach {
            it.handleActivityResult(requestCode, resultCode, data)
        }
    }

    fun uploadHiddenDanger() {
        // These values are written into the stored template object; if no template has loaded yet,
        // the upload is made with null.
        mHiddenDangerTemplateDetailInfo?.riskTypeId = mHiddenDangerTypeListBean?.id
        mHiddenDangerTemplateDetailInfo?.riskFrom = "1"
        SLog.D(mHiddenDangerTemplateDetailInfo?.toJson().toString())
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().uploadHiddenDanger(mHiddenDangerTemplateDetailInfo).subscribe(object : CityObserver<HttpResult<HiddenDangerTemplateDetailInfo>?>(this) {
            override fun onCompleted(t: HttpResult<HiddenDangerTemplateDetailInfo>?) {
                view.dismissProgressDialog()
                view.toastShort("隐患上报成功")
                // Broadcasts the success on the default EventBus for any subscribers, then closes
                // this screen.
                EventBus.getDefault().post(EventData("event_hidden_danger_report_success"))
                view.finishAc()
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.dismissProgressDialog()
                // Unlike the template load, network and failure errors only show a toast here, so
                // the filled form stays on screen.
                when (errorCode) {
                    CityObserver.ERR_CODE_FAIL -> {
                        view.toastShort("隐患上报失败，请稍后重试")
                    }
                    CityObserver.ERR_CODE_NET -> {
                        view.toastShort("隐患上报超时，请稍后重试")
                    }
                    else -> {
                        view.toastShort(errorMsg)
                    }
                }
            }

        })
    }

    /**
     * Each field widget calls this when its value changes, and the view then re-checks whether
     * submitting is allowed.
     */
    override fun onDataChange() {
        view.updateSubmitState()
    }

    fun showUploadHiddenDangerConfirmDialog() {
        mConfirmDialog.show()
    }

    /**
     * The presenter holds nothing here that needs releasing.
     */
    override fun onDestroy() {

    }
}
