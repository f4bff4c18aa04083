/*
 * Presenter for a tag-editing screen: initData reads the current tags, a local-modify flag
 * (default true) and a device serial from the bundle, then shows the tags and the recent-tag
 * history. doSaveTag and doTagDelete edit the shared tagAddedList in memory and enable the save
 * button. doSave records the tags in recent history through doSavaRecent. It then either posts the
 * list back over EventBus and finishes (local mode), or sends it to the server with
 * modifyDeployInfo and, when the result carries data, posts a modify-result event with the serial.
 */
package com.midarel.lins_deploy.ui.presenter

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.response.HttpResult
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.ui.iview.IDeployTagAddActivityView

import org.greenrobot.eventbus.EventBus

class DeployTagAddActivityPresenter : BasePresenter<IDeployTagAddActivityView>() {

    lateinit var mActivity: AppCompatActivity
    private var deviceSN: String? = null
    /**
     * Newest tags are kept first; doSaveTag refuses additions once the list holds 6.
     */
    private val tagAddedList = arrayListOf<String>()
    /**
     * When true, the tags are handed back to the calling screen; when false, they are submitted to
     * the server for deviceSN.
     */
    private var isModifyLocal = true

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        val tagsObj = getBundleValue(mActivity, "extra_tags")
        if (tagsObj is List<*>) {
            // Tags from the bundle are appended to the list, which starts empty.
            tagAddedList.addAll(tagsObj as ArrayList<String>)
        }
        val isModifyLocalObj = getBundleValue(mActivity, "extra_modify_local")
        if (isModifyLocalObj is Boolean) {
            isModifyLocal = isModifyLocalObj
        }
        val deviceSNObj = getBundleValue(mActivity, "extra_device_sn")
        if (deviceSNObj is String) {
            deviceSN = deviceSNObj
        }
        // Only server mode replaces the default title.
        if (!isModifyLocal){
           view.updateTitle("设备标签")
        }
        view.updateTagList(tagAddedList)
        // The save button stays disabled until a tag is added or deleted.
        view.updateBtnState(false)
        val history = PreferenceManager.getRecentTagList()
        if (!history.isNullOrEmpty()) {
            view.updateHistoryList(history)
        }
    }

    override fun onDestroy() {
    }


    /**
     * 保存到缓存文件中
     */
    fun doSavaRecent() {
        //更新本地sp
        //合并，先取出缓存
        val recentList = PreferenceManager.getRecentTagList()
        // The merged list puts the current tags first, then history entries not already present;
        // current [a, b] with history [b, c] gives [a, b, c].
        val saveList = arrayListOf<String>()
        //先把tagAddList的放进去
        saveList.addAll(tagAddedList)
        if (!recentList.isNullOrEmpty()) {
            for (tag in recentList) {
                if (!tagAddedList.contains(tag)) {
                    saveList.add(tag)
                }
            }
        }
        //最多只留10条
        if (saveList.size > 10) {
            // toList copies the first 10 entries, because subList is only a view of saveList,
            // which is cleared on the next line.
            val list = saveList.subList(0, 10).toList()
            saveList.clear()
            saveList.addAll(list)
        }
        //更新本地sp
        PreferenceManager.saveRecentTagList(saveList)
    }

    fun doSaveTag(tag: String) {
        if (isAttachedView) {
            // The size check comes before the duplicate check, so re-adding an existing tag is
            // also refused when 6 are held.
            if (tagAddedList.size >= 6) {
                view.toastShort("最多可添加6个标签")
                return
            }
            //看是否已经存在
            if (tagAddedList.contains(tag)) {
                tagAddedList.remove(tag)
            }
            tagAddedList.add(0, tag)
            view.updateTagList(tagAddedList)
            view.updateBtnState(true)
        }
    }

    fun doTagDelete(tag: String) {
        if (isAttachedView) {
            //看是否已经存在
            if (tagAddedList.contains(tag)) {
                // Deleting a tag that is not in the list still refreshes the view and enables the
                // button.
                tagAddedList.remove(tag)
            }
            view.updateTagList(tagAddedList)
            view.updateBtnState(true)
        }
    }

    /**
     * 1，保存在缓存文件中
     * 2，本地修改时发送事件数据到上一页进行显示，并且结束当前界面
     * 3，否则提交到服务器
     */
    fun doSave() {
        // History is updated before either branch, so it is kept even if the server request later
        // fails.
        doSavaRecent()
        if (isModifyLocal) {
            val eventData = EventData()
            eventData.code = "event_data_deploy_tag"
            eventData.data = tagAddedList
            EventBus.getDefault().post(eventData)
            finishAc(mActivity)
        } else {
            if (isAttachedView) {
                view.showProgressDialog()
            }
            // Besides the serial, only the tags argument is non-null in this request.
            RetrofitServiceHelper.getInstance().modifyDeployInfo(deviceSN, null, tagAddedList, null, null
                    , null, null, null, null)
                    .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                        override fun onCompleted(t: HttpResult<Any>) {
                            view.dismissProgressDialog()
                            view.toastShort(mActivity.getString(R.string.contract_modified_success))
                            // The success toast always appears, but the event is posted and the
                            // screen closed only when the response carries data.
                            if (t.data != null) {
                                val eventData = EventData()
                                eventData.code = "event_deploy_info_modify_result"
                                eventData.data = deviceSN
                                EventBus.getDefault().post(eventData)
                                finishAc(mActivity)
                            }
                        }

                        // On error the dialog is dismissed and the message shown; the screen stays
                        // open so the user can retry.
                        override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                            view.dismissProgressDialog()
                            view.toastShort(errorMsg)
                        }
                    })
        }
    }

}
