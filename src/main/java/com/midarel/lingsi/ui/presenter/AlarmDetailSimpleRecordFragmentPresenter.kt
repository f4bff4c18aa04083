/*
 * Shows one alarm's detail record. The alarm passed in through the arguments fills the card view
 * at once, and its trigger event id is used to fetch the defense event record from the server. The
 * response is split into non-video fields and video entries, both filtered by the same non-blank
 * check and handed together to the view. initArguments must run before initData, because
 * alarmDetailInfo is only set there.
 */
package com.midarel.lingsi.ui.presenter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.internal.LinkedTreeMap
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AlarmDetailInfo
import com.midarel.common.server.bean.AlarmSimpleRecordResult
import com.midarel.common.server.bean.Template
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.notNull
import com.midarel.lingsi.ui.imainviews.IAlarmDetailSimpleRecordFragmentView

class AlarmDetailSimpleRecordFragmentPresenter :
    BaseAlarmBusinessFragmentPresenter<IAlarmDetailSimpleRecordFragmentView>() {
    /**
     * Set only by initArguments. It stays null if the bundle lacks an AlarmDetailInfo under
     * "alarm_detail", and then initData neither updates the card nor reads an id.
     */
    private var alarmDetailInfo: AlarmDetailInfo? = null

    /**
     * Returns this so the call can be chained after construction.
     */
    fun initArguments(bundle: Bundle?): AlarmDetailSimpleRecordFragmentPresenter {
        val serializable = bundle?.getSerializable("alarm_detail")
        if (serializable is AlarmDetailInfo) {
            this.alarmDetailInfo = serializable
        }
        return this
    }

    override fun initData(activity: AppCompatActivity?) {
        super.initData(activity)
        alarmDetailInfo?.let {
            view.updateCardView(it)
        }
        // The safe calls make id null when any link in the chain is missing.
        val id = alarmDetailInfo?.triggerEvent?.metadata?.id
        id.notNull {
            getAlarmGroupDefenseEventInfo(it!!)
        }
    }

    private fun getAlarmGroupDefenseEventInfo(id: String) {
        RetrofitServiceHelper.getInstance().getAlarmGroupDefenseEventInfo(id)
            .compose(applySchedulers())
            .subscribe(object : CityObserver<HttpResult<AlarmSimpleRecordResult>>(this) {
                override fun onCompleted(t: HttpResult<AlarmSimpleRecordResult>?) {
                    // Both lists come from the same response, and a null data yields two empty
                    // lists.
                    view.updateTempleView(getTempList(t?.data), getVideoList(t?.data))
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {

                }

            })
    }

    /**
     * The result keeps this order: filtered template entries, then description, time, location,
     * the two project entries when multi-level view is on, contact, and last the eighth
     * commonTemplate entry.
     */
    private fun getTempList(data: AlarmSimpleRecordResult?): ArrayList<Template> {
        val temArray = ArrayList<Template>()
        data?.let { dat ->
            dat.template?.let {
                val fitterList = it.filter {
                    it.type != "videos" && it.value.checkNotBlank()
                }
                temArray.addAll(fitterList)
            }
        }
        data?.run {
            description.notNull {
                temArray.add(Template("", "事件描述", emptyList(), 1, "inputs", it))
            }
            if (createdTime>0){
                temArray.add(Template("", "发生时间", emptyList(), 1, "inputs", DateUtil.getFullDate(common.dates)))
            }
            if (!lnglat.isNullOrEmpty()) {
                // A location entry carries a map holding both the location text and lnglat rather
                // than a single value.
                val map = LinkedTreeMap<String, Any?>()
                map["location"] = location
                map["lnglat"] = lnglat
                temArray.add(Template("", "发现地点", emptyList(), 1, "locations", map))
            }
            if (PreferenceManager.isMultiLevelView()) {
                alarmDetailInfo?.merchant?.name?.apply {
                    temArray.add(Template("", "所在项目", emptyList(), 1, "inputs", this))
                }
                alarmDetailInfo?.merchant?.belongTo?.apply {
                    temArray.add(Template("", "项目归属", emptyList(), 1, "inputs", this))
                }
            }
            contact.notNull {
                temArray.add(Template("", "上报联系人", emptyList(), 1, "contact_mobile", it))
            }
        }

        // Only the eighth common template entry is shown among the non-video fields
        data?.commonTemplate?.takeIf {
            it.size >= 8 && it[7].type != "videos" && it[7].value.checkNotBlank()
        }?.apply {
            temArray.add(get(7))
        }
        return temArray
    }

    /**
     * Videos from commonTemplate come before those from template, and duplicates are not removed.
     */
    private fun getVideoList(data: AlarmSimpleRecordResult?): ArrayList<Template> {
        val videoArray = ArrayList<Template>()
        data?.commonTemplate?.let {
            val fitterList = it.filter {
                it.type == "videos" && it.value.checkNotBlank()
            }
            videoArray.addAll(fitterList)
        }
        data?.template?.let {
            val fitterList = it.filter {
                it.type == "videos" && it.value.checkNotBlank()
            }
            videoArray.addAll(fitterList)
        }
        return videoArray
    }

    /**
     * Null counts as blank, and strings, ArrayLists and LinkedTreeMaps must be non-empty. Any
     * other non-null value passes, so a Kotlin emptyList() value counts as filled because it is
     * not an ArrayList.
     */
    private fun Any?.checkNotBlank(): Boolean {
        return when (this) {
            is String -> {
                isNotEmpty()
            }
            is ArrayList<*> -> {
                isNotEmpty()
            }
            is LinkedTreeMap<*, *> -> {
                isNotEmpty()
            }
            else -> {
                this != null
            }
        }
    }

    override fun onDestroy() {
    }
}
