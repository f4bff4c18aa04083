/*
 * Presenter for an elderly-care alarm detail screen that shows the cared-for person's profile and
 * contacts, and a water or electricity chart for the room. initArguments stores the room id,
 * person and alarm type from the Bundle, and must run before initData, because requestData reads
 * those fields. Each network response is saved in a field and then rendered to the view. The
 * contact list starts with two entries; openContact shows all of them and closeContact cuts back
 * to two. doPersonalFiles opens movement tracking for the stored person.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.constant.ConfigConstants
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CarePersonContactItem
import com.midarel.common.server.bean.CarePersonInfo
import com.midarel.common.server.bean.Contact
import com.midarel.common.server.bean.PersonInfo
import com.midarel.common.server.bean.RoomInfoMonitorItem
import com.midarel.common.server.bean.RoomInfoMonitorResult
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.MovementTrackingActivity
import com.midarel.lingsi.ui.imainviews.IAlarmDetailCareForTheElderlyFragmentView
import java.util.Locale

class AlarmDetailCareForTheElderlyFragmentPresenter : BaseAlarmBusinessFragmentPresenter<IAlarmDetailCareForTheElderlyFragmentView>() {
    private var personInfo: PersonInfo? = null
    private var carePersonInfo: CarePersonInfo? = null
    private var roomInfoMonitorResult: RoomInfoMonitorResult? = null
    private var roomId: String? = null
    private var type: String? = null

    /**
     * Each value is stored only if it has the expected type, so a missing or mistyped key leaves
     * that field as it was (null on the first call). Returns this so the call can be chained.
     */
    fun initArguments(arguments: Bundle?): AlarmDetailCareForTheElderlyFragmentPresenter {
        (arguments?.getSerializable("room_id"))?.let {
            if (it is String) {
                roomId = it
            }
        }
        (arguments?.getSerializable("extra_person"))?.let {
            if (it is PersonInfo) {
                personInfo = it
            }
        }
        (arguments?.getSerializable("extra_type"))?.let {
            if (it is String) {
                type = it
            }
        }
        return this
    }

    override fun initData(activity: AppCompatActivity?) {
        super.initData(activity)
        requestData()
    }

    private fun requestData() {
        // Nothing is requested while no view is attached, so the later callbacks can use view.
        if (isAttachedView) {
            RetrofitServiceHelper.getInstance().getCarePersonInfo(personInfo?.registeredPersonId).subscribe(object :
                CityObserver<HttpResult<CarePersonInfo>>(this) {
                override fun onCompleted(t: HttpResult<CarePersonInfo>?) {
                    // A missing body or missing data stores null, and buildPersonInfoUI then hides
                    // the person section.
                    carePersonInfo = t?.data
                    buildPersonInfoUI()
                }

                // Errors are ignored, so the person section keeps its current state.
                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                }
            })
            // The monitor request runs only with a room id and a water or electricity alarm type
            // (case-insensitive); other types get no chart.
            roomId?.let {
                if ("task.unusualWater".equals(type, ignoreCase = true)
                    || "task.unusualElectricity".equals(
                        type, ignoreCase = true
                    )
                ) {
                    RetrofitServiceHelper.getInstance()
                        .getRoomFilesMonitor(it, "3", null, null).subscribe(
                            object : CityObserver<HttpResult<RoomInfoMonitorResult>>(this) {
                                override fun onCompleted(t: HttpResult<RoomInfoMonitorResult>?) {
                                    // Null data keeps any earlier result, and the chart is rebuilt
                                    // from it anyway.
                                    t?.data?.let {
                                        roomInfoMonitorResult = it
                                    }
                                    buildChartData()
                                }

                                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {

                                }
                            })
                }
            }
        }
    }

    /**
     * Fills the person section from carePersonInfo, or hides it when the profile is null.
     */
    private fun buildPersonInfoUI() {
        carePersonInfo?.also {
            view.setPersonInfoVisible(true)
            view.setHeaderUrl(it.image)
            view.setName(it.name)
            val contentStringBuild = StringBuffer()
            val sex = ConfigConstants.genderMap[it.gender]
            contentStringBuild.append(sex)
            val personInfoAge = it.age
            personInfoAge?.let {
                val age = it.toInt()
                // The separator is added only when gender text came before, so a mapped gender G
                // with age 70 reads "G | 70岁", and a lone age reads "70岁".
                if (contentStringBuild.isNotEmpty()) {
                    contentStringBuild.append(" | ")
                }
                contentStringBuild.append("${age}岁")
            }
            view.setSex(contentStringBuild.toString())
            val tempPersonType = ConfigConstants.personTypeMap[it.type]
            view.setTheElderType(tempPersonType)
            // A capture time of zero or less shows the placeholder string instead of a date.
            val lastCapturedTime =
                if (it.lastCapturedTime > 0) DateUtil.getFullDate(it.lastCapturedTime) else toStringValue(
                    R.string.shot_line
                )
            view.setRecentlyTime(lastCapturedTime)
            val contacts = it.contacts
            // At most two contacts are shown until the list is expanded
            contacts?.run {
                val contactList = ArrayList<Contact>()
                // For example, with five contacts the first two are shown and the more button is
                // made visible; with two or fewer, all are shown and the button is hidden.
                if (contacts.size > 2) {
                    for (item in contacts.subList(0, 2)) {
                        contactList.add(getContact(item))
                    }
                    view.setMoreBtnVisible(true, false)
                } else {
                    for (item in contacts) {
                        contactList.add(getContact(item))
                    }
                    view.setMoreBtnVisible(false, false)
                }
                view.updateContact(contactList)
            }
        } ?: run {
            // Runs only when carePersonInfo is null.
            view.setPersonInfoVisible(false)
        }
    }

    /**
     * Chooses the water or electricity chart from type and sends at most the first two items, so
     * five items become two. A null list sends an empty one.
     */
    private fun buildChartData() {
        if (isAttachedView) {
            roomInfoMonitorResult?.let { monitorResult ->
                if ("task.unusualWater".equals(type, ignoreCase = true)) {
                    view.setChartVisible(true, false)
                    val dataList = ArrayList<RoomInfoMonitorItem>()
                    monitorResult.water_flow_diff?.let {
                        if (it.size > 2) {
                            dataList.addAll(it.subList(0, 2))
                        } else {
                            dataList.addAll(it)
                        }
                    }
                    view.updateWaterCharViewData(dataList)
                } else if ("task.unusualElectricity".equals(type, true)) {
                    view.setChartVisible(false, true)
                    val powerDataList = ArrayList<RoomInfoMonitorItem>()
                    monitorResult.elec_energy_diff?.let {
                        if (it.size > 2) {
                            powerDataList.addAll(it.subList(0, 2))
                        } else {
                            powerDataList.addAll(it)
                        }
                    }
                    view.updatePowerCharViewData(powerDataList)
                }
            }
        }
    }

    /**
     * Expands to every contact. The more button is not changed here.
     */
    fun openContact() {
        carePersonInfo?.run {
            val contacts = this.contacts
            contacts?.run {
                val contactList = ArrayList<Contact>()
                for (item in this) {
                    contactList.add(getContact(item))
                }
                view.updateContact(contactList)
            }
        }
    }

    /**
     * Collapses back to the first two contacts, using the same rule as buildPersonInfoUI.
     */
    fun closeContact() {
        carePersonInfo?.run {
            val contacts = this.contacts
            contacts?.run {
                val contactList = ArrayList<Contact>()
                if (this.size > 2) {
                    for (item in this.subList(0, 2)) {
                        contactList.add(getContact(item))
                    }
                } else {
                    for (item in this) {
                        contactList.add(getContact(item))
                    }
                }
                view.updateContact(contactList)
            }
        }
    }

    /**
     * The role is lowercased with the default locale and looked up in personContactMap. A mapped
     * label L and name A give "L：A", while an unmapped role gives just "A". A blank name or number
     * becomes an empty string.
     */
    private fun getContact(it: CarePersonContactItem): Contact {
        val tempRoleTag =
            if (ConfigConstants.personContactMap[it.role.lowercase(Locale.getDefault())] == null) "" else "${ConfigConstants.personContactMap[it.role.lowercase(Locale.getDefault())]}："
        val contactRole = if (it.name.isNullOrBlank()) "" else it.name!!
        val contactPhone = if (it.contact.isNullOrBlank()) "" else it.contact!!
        return Contact("${tempRoleTag}${contactRole}", contactPhone)
    }

    /**
     * Nothing to release here.
     */
    override fun onDestroy() {
    }

    /**
     * The time window runs from DateUtil.getPastDate(29) to DateUtil.getDayEnd(), both passed as
     * their time values. A missing virtualId is sent as an empty string.
     */
    fun doPersonalFiles() {
        if (isAttachedView) {
            val pastDate = DateUtil.getPastDate(29)
            val startTime = pastDate.time
            val dayEnd = DateUtil.getDayEnd()
            val endTime = dayEnd.time
            val intent = Intent(mActivity, MovementTrackingActivity::class.java)
            intent.putExtra("extra_person_id", personInfo?.virtualId ?: "")
            intent.putExtra("extra_start_time", startTime)
            intent.putExtra("extra_end_time", endTime)
            intent.putExtra("extra_time_desc", 2)
            startActivityNewTask(mActivity, intent)
        }
    }

}
