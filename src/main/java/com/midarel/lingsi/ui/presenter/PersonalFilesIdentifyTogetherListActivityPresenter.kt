/*
 * Fetches the entries from getPersonalFilesTogetherInfo for one person over a fixed time window
 * and shows them in the view. initData reads the person id from the activity bundle, so it must
 * run before requestData. requestData refills one reused list on success and turns error codes
 * into page states. doPersonalFiles opens PersonalFilesActivity for a tapped entry.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.TogetherListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.fillIntentArguments
import com.midarel.lingsi.ui.activity.PersonalFilesActivity
import com.midarel.lingsi.ui.imainviews.IPersonalFilesIdentifyTogetherListActivityView

class PersonalFilesIdentifyTogetherListActivityPresenter : BasePresenter<IPersonalFilesIdentifyTogetherListActivityView>() {
    /**
     * If the bundle has no String under "extra_person_id", this stays unset and requestData throws
     * when it reads it.
     */
    private lateinit var personId: String
    private lateinit var mActivity: AppCompatActivity
    /**
     * Both bounds are computed once, when the presenter is built, so every later refresh uses the
     * same window.
     */
    private val startTime = DateUtil.getPastDate(6).time
    private val endTime = DateUtil.getDayEnd().time
    /**
     * The view always gets this same instance, which is cleared and refilled on each success.
     */
    private val dataList = ArrayList<TogetherListBean>()

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        val value = getBundleValue(activity, "extra_person_id")
        if (value is String) {
            personId = value
        }
        requestData(true)

    }

    /**
     * showProgress only controls the dialog; both callbacks still call dismissProgressDialog and
     * finishFresh.
     */
    fun requestData(showProgress: Boolean) {
        if (isAttachedView) {
            if (showProgress) {
                view.showProgressDialog()
            }
            RetrofitServiceHelper.getInstance().getPersonalFilesTogetherInfo(personId, startTime, endTime)
                    .compose(applySchedulers())
                    .subscribe(object : CityObserver<HttpResult<ResponseListBase<TogetherListBean>?>?>(this@PersonalFilesIdentifyTogetherListActivityPresenter) {
                        override fun onCompleted(t: HttpResult<ResponseListBase<TogetherListBean>?>?) {
                            view.dismissProgressDialog()
                            view.finishFresh()
                            view.showPageNormal()
                            // Clearing first means a null list shows as empty instead of keeping
                            // stale entries.
                            dataList.clear()
                            if (t?.data?.list != null) {
                                dataList.addAll(t.data?.list!!)
                            }
                            view.updateContentList(dataList)
                        }

                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            view.dismissProgressDialog()
                            view.finishFresh()
                            // Two codes switch the page to an error state; any other code only
                            // toasts and leaves the current content visible.
                            when (errorCode) {
                                -0x1001 -> {
                                    view.showNetError()
                                }
                                -0x1002 -> {
                                    view.showFailError()
                                }
                                else -> {
                                    view.toastShort(errorMsg)
                                }
                            }
                        }

                    })
        }
    }

    fun doPersonalFiles(item: TogetherListBean) {
        if (isAttachedView) {
            val intent = Intent(mActivity, PersonalFilesActivity::class.java)
            // The entry's virtualId goes under the same key this presenter reads its own person id
            // from.
            fillIntentArguments(intent, arrayOf("extra_person_id" to item.virtualId))
            startActivityNewTask(mActivity, intent)
        }
    }


    override fun onDestroy() {
    }

}
