/*
 * Presenter for a screen that edits a device's tag list and saves it to the server. initData must
 * run first: it sets up the input popup, loads at most six incoming tags and the device SN, and
 * disables the save button. doTagAddClick and doTagDelete change tagList in place and push each
 * change to the view with saving enabled. doSave sends tagList through modifyDeployInfo, and a
 * success with non-null data posts an EventBus event carrying the SN and closes the activity.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.response.HttpResult
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.imainviews.IDeployModifyTagsActivityView
import com.midarel.lingsi.widget.DefaultInputSnPopUtils

import org.greenrobot.eventbus.EventBus

class DeployModifyTagsActivityPresenter : BasePresenter<IDeployModifyTagsActivityView>() {
    lateinit var mActivity: AppCompatActivity
    private lateinit var defaultInputSnPopUtils: DefaultInputSnPopUtils
    /**
     * Working copy of the tags, capped at six entries and newest first once edited; doSave sends
     * it as is.
     */
    private var tagList: ArrayList<String> = ArrayList()
    private var deviceSN: String? = null

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        defaultInputSnPopUtils = DefaultInputSnPopUtils(mActivity)
        defaultInputSnPopUtils.setTitle(mActivity.getString(R.string.title_device_tags_add))
        defaultInputSnPopUtils.setInputHint(mActivity.getString(R.string.title_device_tags_hint))
        // Six matches the cap that initData and doTagAddClick apply to tagList.
        defaultInputSnPopUtils.setMaxLength(6)
        getBundleValue(mActivity, "extra_device_tags")?.also {
            if (it is List<*>) {
                val list: MutableList<String> = it as ArrayList<String>
                // Incoming lists longer than six keep only their first six, so eight tags keep
                // indexes 0 to 5.
                if (list.size > 6) {
                    val subList = list.subList(0, 6)
                    tagList.addAll(subList)
                } else {
                    tagList.addAll(it)
                }
                view.updateTagList(tagList)
            }
        }
        // Only an add or a delete later enables the save button.
        view.updateBtnState(false)
        getBundleValue(mActivity, "extra_device_sn")?.also {
            if (it is String) {
                deviceSN = it
            }
        }
    }
    override fun onDestroy() {
        defaultInputSnPopUtils.onDestroy()
    }

    fun doSave() {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().modifyDeployInfo(
            deviceSN,
            null,
            tagList,
            null,
            null,
            null,
            null,
            null,
            null
        ).subscribe(object : CityObserver<HttpResult<Any>>(this) {
            override fun onCompleted(t: HttpResult<Any>) {
                view.dismissProgressDialog()
                view.toastShort(
                    mActivity.getString(
                        R.string.contract_modified_success
                    )
                )
                // Only a non-null data field posts the event and closes the screen; otherwise the
                // user stays here after the success toast.
                t.data?.also {
                    val eventData = EventData()
                    eventData.code = "event_deploy_info_modify_result"
                    eventData.data = deviceSN
                    EventBus.getDefault().post(eventData)
                    finishAc(mActivity)
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                view.dismissProgressDialog()
                view.toastShort(errorMsg)
            }

        })
    }

    fun doTagAddClick() {
        if (isAttachedView) {
            defaultInputSnPopUtils.setOnSNResultListener(object :
                DefaultInputSnPopUtils.OnConfirmResultListener {
                override fun doConfirmResult(result: String) {
                    // An over-long entry keeps the popup open and only shows the hint again.
                    if (result.length > 6) {
                        view.toastShort(mActivity.getString(R.string.title_device_tags_hint))
                    } else {
                        defaultInputSnPopUtils.dismissScanInputSnPopUtils()
                        // Removing an existing copy first moves a re-entered tag to the front
                        // instead of duplicating it: with a,b,c, entering c gives c,a,b.
                        if (tagList.contains(result)) {
                            tagList.remove(result)
                        }
                        tagList.add(0, result)
                        // A seventh distinct tag drops the oldest one at the end: with a..f,
                        // entering g gives g,a,b,c,d,e.
                        if (tagList.size > 6) {
                            tagList = tagList.subList(0, 6).toList() as ArrayList<String>
                        }
                        view.updateTagList(tagList)
                        view.updateBtnState(true)
                    }

                }

                override fun onDismissIt() {

                }
            }).show()
        }
    }

    fun doTagDelete(tag: String) {
        // Removes the first matching entry; an unknown tag leaves the list unchanged but still
        // enables saving.
        tagList.remove(tag)
        view.updateTagList(tagList)
        view.updateBtnState(true)

    }
}
