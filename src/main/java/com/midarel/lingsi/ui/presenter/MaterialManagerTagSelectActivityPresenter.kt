/*
 * Shows the tags handed in by the caller next to the full tag list fetched from the server, and
 * returns the user's choice through EventBus. initData reads "extra_src_tags", shows those tags at
 * once, then requests all tags. onSave posts the chosen list and closes the activity.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.lingsi.ui.imainviews.IMaterialManagerTagSelectActivityView
import org.greenrobot.eventbus.EventBus

class MaterialManagerTagSelectActivityPresenter : BasePresenter<IMaterialManagerTagSelectActivityView>() {
    /**
     * Holds the caller's tags; it is filled once in initData and passed to the view.
     */
    private val srcList = ArrayList<String>()
    private lateinit var mActivity: AppCompatActivity
    override fun onDestroy() {

    }

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        val bundleValue = getBundleValue(mActivity, "extra_src_tags")
        // Only a List extra is taken; anything else leaves srcList empty, and the view still gets
        // that empty list.
        if (bundleValue is List<*>) {
            srcList.addAll(bundleValue as ArrayList<String> )
        }
        view!!.updateSrcTags(srcList)
        requestData()
    }

    private fun requestData() {
        if (!isAttachedView) {
            return
        }
        view!!.showProgressDialog()
        val observable = RetrofitServiceHelper.getInstance().materialTags
        // A failure only closes the progress dialog, leaving only the source tags on screen; no
        // scheduler is composed here, unlike the other presenters.
        observable.subscribe(object : CityObserver<HttpResult<ResponseListBase<String>?>?>(this) {
            override fun onCompleted(t: HttpResult<ResponseListBase<String>?>?) {
                view!!.dismissProgressDialog()
                if (t != null) {
                    val model = t.data
                    if (model != null) {
                        // A missing list leaves the all-tags view unchanged, the same result as a
                        // failure.
                        val list = model.list
                        if (list != null) {
                            view!!.updateAllTags(list)
                        }
                    }
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view?.dismissProgressDialog()
            }
        })
    }

    /**
     * The list is posted as it was given, under the "event_material_modify_tag" code, before the
     * activity closes.
     */
    fun onSave(data: ArrayList<String>) {
        val eventData = EventData()
        eventData.code = "event_material_modify_tag"
        eventData.data = data
        EventBus.getDefault().post(eventData)
        finishAc(mActivity)

    }
}
