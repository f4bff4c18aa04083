/*
 * Lets the user pick a device's location as a chain of nested spaces, one level at a time, and
 * then either save that chain to the server or hand it back to the caller through an event.
 * initData reads the launch extras and calls requestData. requestData restores a previously chosen
 * chain when one was passed in, and otherwise loads the root level and the stored recent chain.
 * Each tap goes through requestListData, which loads one level of the space tree and runs an
 * OnRequestCallBack only after the new list reaches the view. checkedList is the shared state that
 * every handler trims, extends and finally saves in doSave.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.manger.RxApiManager
import com.midarel.common.model.EventData
import com.midarel.common.model.SpaceModifyResultModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.SpaceItem
import com.midarel.common.server.bean.SpaceListResult
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.imainviews.IDeviceSettingSpaceActivityView

import org.greenrobot.eventbus.EventBus

/**
 * Every public entry point except doSave checks isAttachedView first, so a detached view turns
 * those calls into no-ops. The view callbacks inside the observers call getView() without that
 * check.
 */
class DeviceSettingSpaceActivityPresenter : BasePresenter<IDeviceSettingSpaceActivityView>() {

    /**
     * Set only in initData; doSave needs it to read a string resource and finish the screen, so
     * initData must run before doSave.
     */
    lateinit var mActivity: AppCompatActivity
    /**
     * Ids of the spaces the device was in before this screen opened. They are used to rebuild the
     * selection on entry and are sent as the old side of the server-side change.
     */
    private var oldSpaceIds = ArrayList<String>()
    private var deviceID = ""
    private var deviceSN: String? = null
    /**
     * True when the chosen chain should be returned by event and not written to the server for
     * deviceID.
     */
    private var isModifyLocal = false
    /**
     * The chosen spaces in order from the root level down, one per level. Prompt placeholders are
     * only ever added to copies of this list, never to the list itself, so each entry here is a
     * real space.
     */
    private val checkedList = ArrayList<SpaceItem>()
    /**
     * The stored recent chain resolved to items and ordered like checkedList. It stays empty
     * unless every stored id resolved.
     */
    private val recentCheckedList = ArrayList<SpaceItem>()


    /**
     * The non-null assertion throws if no activity is passed. Each extra is read only when it has
     * the expected type, so a missing or mistyped extra keeps the field's default.
     */
    override fun initData(context: AppCompatActivity?) {
        mActivity = context!!
        if (hasBundle(context)) {
            (getBundleValue(
                context,
                "extra_device_place_old"
            ) as? List<*>)?.let {
                @Suppress("UNCHECKED_CAST")
                oldSpaceIds = it as ArrayList<String>
            }

            (getBundleValue(context, "extra_device_sn") as? String)?.let {
                deviceSN = it
            }
            (getBundleValue(context, "extra_device_id") as? String)?.let {
                deviceID = it
            }
            (getBundleValue(context, "extra_space_modify") as? Boolean)?.let {
                isModifyLocal = it
            }
        }
        // Before any data arrives, the breadcrumb shows only a prompt placeholder with a null id
        // at position 0.
        val tmpList = java.util.ArrayList<SpaceItem>()
        tmpList.add(SpaceItem(null, "请选择区域", 0, 0))
        getView().updateCheckedList(tmpList, 0)
        getView().setCurrentType("选择区域")
        requestData()
    }

    /**
     * Two outcomes. If the old ids cannot all be resolved, the screen falls back to a fresh start:
     * the root level plus the recent chain. If they all resolve, the chain is restored.
     */
    fun requestData() {
        if (isAttachedView) {
            getView().showProgressDialog()
            if (oldSpaceIds.isNotEmpty()) {
                RetrofitServiceHelper.getInstance().checkSpaces(oldSpaceIds)
                    .subscribe(object :
                        CityObserver<HttpResult<ResponseListBase<SpaceItem>?>?>(this) {
                        override fun onCompleted(t: HttpResult<ResponseListBase<SpaceItem>?>?) {
                            if (t?.data?.list != null) {
                                // A count mismatch means at least one old space no longer
                                // resolves. In that case the whole old chain is dropped.
                                if (t.data?.list!!.size != oldSpaceIds.size) {
                                    requestRecentData()
                                    requestListData(null, isFirst = true)
                                } else {
                                    getView().dismissProgressDialog()
                                    checkedList.clear()
                                    // The result is reversed, the inverse of the reversal doSave
                                    // applies to checkedList ids before saving them. This puts the
                                    // root first.
                                    t.data?.list?.reverse()
                                    checkedList.addAll(t.data?.list!!)
                                    val onRequestCallBack = object : OnRequestCallBack {
                                        override fun callBack() {
                                            getView().showPageNormal()
                                            clickList(checkedList.last())
                                        }
                                    }
                                    // The list shown behind the restored chain is the children of
                                    // the last item when it has any. Otherwise it is the level
                                    // that holds the last item: its parent's children, or the root
                                    // level when the chain has one entry. For example, a chain [A,
                                    // B, C] where C has no children loads B's children.
                                    if (checkedList.last().childCount > 0) {
                                        requestListData(
                                            checkedList.last().id,
                                            onRequestCallBack
                                        )
                                    } else {
                                        if (checkedList.size > 1) {
                                            requestListData(
                                                checkedList[checkedList.size - 2].id,
                                                onRequestCallBack
                                            )
                                        } else {
                                            requestListData(
                                                null,
                                                onRequestCallBack
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // An error here leaves the page without a list or a recent entry; no retry
                        // is made.
                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            getView().dismissProgressDialog()
                            getView().setRecentViewVisible(false)
                        }
                    })
            } else {
                requestRecentData()
                requestListData(null, isFirst = true)
            }
        }
    }

    /**
     * Shows the recent shortcut only when every stored id still resolves. For example, three
     * stored ids that resolve to areas X, Y, Z give the label "X/Y/Z". If only two resolve, the
     * shortcut is hidden.
     */
    private fun requestRecentData() {
        if (isAttachedView) {
            val recentPlaceData = PreferenceManager.getRecentPlaceData()

            if (!recentPlaceData.isNullOrEmpty()) {
                RetrofitServiceHelper.getInstance().checkSpaces(recentPlaceData)
                    .subscribe(object :
                        CityObserver<HttpResult<ResponseListBase<SpaceItem>?>?>(this) {
                        override fun onCompleted(t: HttpResult<ResponseListBase<SpaceItem>?>?) {
                            if (t?.data?.list != null) {
                                if (t.data?.list!!.size == recentPlaceData.size) {
                                    recentCheckedList.clear()
                                    recentCheckedList.addAll(t.data?.list!!)
                                    val buffer = StringBuffer()
                                    recentCheckedList.reverse()
                                    recentCheckedList.withIndex().forEach {
                                        buffer.append(it.value.name)
                                        // Comparing against recentPlaceData.size is equivalent to
                                        // comparing against the result's size, because this branch
                                        // requires the two sizes to match.
                                        if (it.index != recentPlaceData.size - 1) {
                                            buffer.append("/")
                                        }
                                    }
                                    getView().setRecentPlaceName(buffer.toString())
                                    getView().setRecentViewVisible(true)
                                } else {
                                    getView().setRecentViewVisible(false)
                                }
                            } else {
                                getView().setRecentViewVisible(false)
                            }
                        }

                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            getView().setRecentViewVisible(false)
                        }
                    })
            } else {
                getView().setRecentViewVisible(false)
            }
        }
    }

    /**
     * parentId null asks for the root level. isFirst marks the initial load, whose errors replace
     * the page with a fail or network error state and not just a toast.
     */
    private fun requestListData(
        parentId: String?,
        onRequestCallBack: OnRequestCallBack? = null,
        isFirst: Boolean = false
    ) {
        if (isAttachedView) {
            getView().showProgressDialog()
            // The same tag is handed to the observer below. This pairs the cancel call with the
            // subscription it targets, so the list view follows the latest tree request.
            RxApiManager.getInstance().cancel("getSpaceTree")
            RetrofitServiceHelper.getInstance().getSpaceTree(parentId)
                .subscribe(object :
                    CityObserver<HttpResult<SpaceListResult?>?>(
                        "getSpaceTree",
                        this
                    ) {
                    override fun onCompleted(t: HttpResult<SpaceListResult?>?) {
                        getView().dismissProgressDialog()
                        getView().showPageNormal()
                        val spaceListResult = t?.data
                        if (spaceListResult != null) {
                            val list = spaceListResult.list
                            if (list != null) {
                                // The callback runs only after a non-null list has been shown. As
                                // a result, callers change checkedList only when the matching
                                // level is on screen, and a failed load leaves the selection
                                // untouched.
                                getView().updatePlaceList(list)
                                onRequestCallBack?.callBack()
                            }
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        getView().dismissProgressDialog()
                        if (isFirst) {
                            if (errorCode == CityObserver.ERR_CODE_FAIL) {
                                getView().showFailError()
                            } else if (errorCode == CityObserver.ERR_CODE_NET) {
                                getView().showNetError()
                            } else {
                                getView().toastShort(errorMsg)
                            }
                        } else {
                            getView().toastShort(errorMsg)
                        }
                    }

                })
        }
    }

    /**
     * index is a position in the breadcrumb. Tapping it reloads the level where that entry was
     * chosen, meaning the children of the entry before it, or the root level for index 0.
     * Everything from index onward is then dropped. For example, with [A, B, C], tapping 1 loads
     * A's children and leaves checkedList as [A].
     */
    fun clickCheckedList(index: Int) {
        if (isAttachedView) {
            // Tapping the trailing placeholder, whose position equals checkedList.size, is
            // ignored.
            if (index > checkedList.size - 1) {
                return
            }
            requestListData(
                if (index > 0) checkedList[index - 1].id else null,
                object : OnRequestCallBack {
                    override fun callBack() {
                        getView().setRecentViewVisible(false)
                        val tmpList = java.util.ArrayList<SpaceItem>()
                        if (index == 0) {
                            checkedList.clear()
                        } else if (index < checkedList.size) {
                            tmpList.addAll(checkedList.subList(0, index))
                            checkedList.clear()
                            checkedList.addAll(tmpList)
                        } else {
                            (tmpList.addAll(checkedList))
                        }
                        // Offer the next level only when nothing is checked or the last checked space has children
                        val isTrue =
                            if (checkedList.isEmpty()) true else if (checkedList.last().id.isNullOrBlank()) false else (checkedList.last().childCount > 0)
                        if (isTrue) {
                            // Prompts exist only for chains of 0 to 4 items. A fifth or deeper
                            // level gets no placeholder and no current-type change.
                            when (checkedList.size) {
                                0 -> {
                                    tmpList.add(SpaceItem(null, "请选择区域", 0, 0))
                                    getView().setCurrentType("选择区域")
                                }
                                1 -> {
                                    tmpList.add(
                                        SpaceItem(
                                            null,
                                            "请选择建筑",
                                            0,
                                            0
                                        )
                                    )
                                    getView().setCurrentType("选择建筑")
                                }
                                2 -> {
                                    tmpList.add(SpaceItem(null, "请选择单元", 0, 0))
                                    getView().setCurrentType("选择单元")
                                }
                                3 -> {
                                    tmpList.add(SpaceItem(null, "请选择楼层", 0, 0))
                                    getView().setCurrentType("选择楼层")
                                }
                                4 -> {
                                    tmpList.add(SpaceItem(null, "请选择房间", 0, 0))
                                    getView().setCurrentType("选择房间")
                                }
                            }
                        }
                        // index is passed on unchanged, so the breadcrumb focus stays on the
                        // tapped position, which now holds the placeholder.
                        getView().updateCheckedList(tmpList, index)
                        getView().setConfirmEnabled(checkedList.isNotEmpty())
                    }
                })
        }
    }

    /**
     * Selecting a space replaces the last checked entry of the same type, together with everything
     * after it, and then appends the new space. For example, [A(type 1), B(type 2), C(type 3)]
     * plus B2 of type 2 gives [A, B2]. A space with children triggers a load of those children
     * first, and the selection changes only once they arrive.
     */
    fun clickList(spaceItem: SpaceItem) {
        if (isAttachedView) {
            if (spaceItem.childCount > 0) {
                requestListData(spaceItem.id, object : OnRequestCallBack {
                    override fun callBack() {
                        getView().setRecentViewVisible(false)
                        var isReplace = -1
                        // forEach runs to the end, so if several entries share the type, the last
                        // match wins.
                        checkedList.withIndex().forEach {
                            if (spaceItem.type == it.value.type) {
                                isReplace = it.index
                            }
                        }
                        val tmpList = java.util.ArrayList<SpaceItem>()
                        if (isReplace > -1) {
                            tmpList.addAll(checkedList.subList(0, isReplace))
                            checkedList.clear()
                            checkedList.addAll(tmpList)
                        }
                        checkedList.add(spaceItem)
                        val tmpList1 = java.util.ArrayList<SpaceItem>()
                        tmpList1.addAll(checkedList)
                        when (checkedList.size) {
                            0 -> {
                                tmpList1.add(SpaceItem(null, "请选择区域", 0, 0))
                                getView().setCurrentType("选择区域")
                            }
                            1 -> {
                                tmpList1.add(SpaceItem(null, "请选择建筑", 0, 0))
                                getView().setCurrentType("选择建筑")
                            }
                            2 -> {
                                tmpList1.add(SpaceItem(null, "请选择单元", 0, 0))
                                getView().setCurrentType("选择单元")
                            }
                            3 -> {
                                tmpList1.add(SpaceItem(null, "请选择楼层", 0, 0))
                                getView().setCurrentType("选择楼层")
                            }
                            4 -> {
                                tmpList1.add(SpaceItem(null, "请选择房间", 0, 0))
                                getView().setCurrentType("选择房间")
                            }
                        }
                        // The focus index points at the appended placeholder. When the chain is
                        // deeper than 4 and no placeholder is added, it points at the last real
                        // item instead.
                        getView().updateCheckedList(tmpList1, tmpList1.size - 1)
                        getView().setConfirmEnabled(checkedList.isNotEmpty())
                    }

                })
            } else {
                // A leaf needs no new level. The list stays as it is and is only refreshed, and no
                // placeholder is appended after the leaf.
                getView().setRecentViewVisible(false)
                var isReplace = -1
                checkedList.withIndex().forEach {
                    if (spaceItem.type == it.value.type) {
                        isReplace = it.index
                    }
                }
                val tmpList1 = java.util.ArrayList<SpaceItem>()
                if (isReplace > -1) {
                    tmpList1.addAll(checkedList.subList(0, isReplace))
                    checkedList.clear()
                    checkedList.addAll(tmpList1)
                }
                checkedList.add(spaceItem)
                getView().updateCheckedList(checkedList, checkedList.size - 1)
                getView().notifyPlaceList()
                getView().setConfirmEnabled(checkedList.isNotEmpty())
            }
        }

    }

    override fun onDestroy() {

    }

    /**
     * Both paths store the ids leaf-first, which is the reverse of checkedList. The `!!` relies on
     * checkedList holding only real spaces.
     */
    fun doSave() {
        if (isModifyLocal) {
            val tmpList = java.util.ArrayList<String>()
            checkedList.forEach {
                tmpList.add(it.id!!)
            }
            tmpList.reverse()
            val buffer = StringBuffer()
            // The display name is built root-first from checkedList itself, unlike the reversed id
            // list. For example, [A, B] gives ids [idB, idA] and the name "A/B".
            checkedList.withIndex().forEach {
                buffer.append(it.value.name)
                if (it.index != checkedList.size - 1) {
                    buffer.append("/")
                }
            }
            PreferenceManager.saveRecentPlaceData(tmpList)
            val spaceModifyResultModel = SpaceModifyResultModel()
            spaceModifyResultModel.spaceIdsList = tmpList
            spaceModifyResultModel.spaceName = buffer.toString()
            val eventData = EventData()
            eventData.code = "event_data_deploy_place"
            eventData.data = spaceModifyResultModel
            EventBus.getDefault().post(eventData)
            finishAc(mActivity)
        } else {
            // The device id goes in a one-element list, together with the old and new id chains
            // and the literal "device".
            val tmpList = java.util.ArrayList<String>()
            tmpList.add(deviceID)
            val tmpSpaceIds = java.util.ArrayList<String>()
            checkedList.forEach {
                tmpSpaceIds.add(it.id!!)
            }
            tmpSpaceIds.reverse()
            if (isAttachedView) {
                getView().showProgressDialog()
            }

            RxApiManager.getInstance().cancel("modifyDeploySpace")
            RetrofitServiceHelper.getInstance()
                .modifyDeploySpace(tmpList, oldSpaceIds, tmpSpaceIds, "device")
                .subscribe(object : CityObserver<HttpResult<Any?>>("modifyDeploySpace", this) {
                    override fun onCompleted(t: HttpResult<Any?>) {
                        getView().dismissProgressDialog()
                        getView().toastShort(mActivity.getString(R.string.contract_modified_success))
                        // The recent chain is stored only after the server accepts the change. A
                        // failure only shows a toast and keeps the screen open, so the user can
                        // retry.
                        PreferenceManager.saveRecentPlaceData(tmpSpaceIds)
                        val eventData = EventData()
                        eventData.code = "event_deploy_info_modify_result"
                        eventData.data = deviceSN
                        EventBus.getDefault().post(eventData)
                        finishAc(mActivity)
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        getView().dismissProgressDialog()
                        getView().toastShort(errorMsg)
                    }
                })
        }
    }

    /**
     * Does nothing until requestRecentData has resolved a full recent chain. Otherwise it follows
     * the same restore path as requestData: it loads the level that belongs behind the last item,
     * then re-selects that item through clickList.
     */
    fun doRecentChecked() {
        if (recentCheckedList.isNotEmpty()) {
            checkedList.clear()
            checkedList.addAll(recentCheckedList)
            val onRequestCallBack = object : OnRequestCallBack {
                override fun callBack() {
                    // clickList on the last item finds that same item by type and replaces it. The
                    // chain keeps its length, and the breadcrumb and prompts are rebuilt from it.
                    getView().showPageNormal()
                    clickList(checkedList.last())
                }
            }
            if (checkedList.last().childCount > 0) {
                requestListData(
                    checkedList.last().id,
                    onRequestCallBack
                )
            } else {
                if (checkedList.size > 1) {
                    requestListData(
                        checkedList[checkedList.size - 2].id,
                        onRequestCallBack
                    )
                } else {
                    requestListData(
                        null,
                        onRequestCallBack
                    )
                }
            }


        }
    }

    /**
     * Continuation run after requestListData has put a non-null list on the view. It is never run
     * on error or on an empty response body.
     */
    interface OnRequestCallBack {
        fun callBack()
    }
}
