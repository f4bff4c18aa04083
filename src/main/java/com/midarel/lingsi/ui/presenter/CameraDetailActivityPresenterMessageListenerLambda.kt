/*
 * Turns MQTT capture messages for the presenter's camera into hour-grouped rows of the detail
 * list. The lambda only builds a NewPhotoMessageListener on the presenter's topic; each received
 * message is parsed, filtered by camera serial number and mapped to face or vehicle beans
 * according to the presenter's type. Beans are merged into presenter.dataListMap keyed by an hour
 * string, then each touched hour is inserted into, or replaces, its row in presenter.dataList. The
 * list is changed inside the callback, while the matching adapter update is posted as a runnable
 * to the UI thread.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.manger.MqttManager
import com.midarel.common.model.CameraPhotoMqttResult
import com.midarel.common.server.GsonFactory
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.utils.DateUtil
import com.midarel.lingsi.model.CameraDetailFaceModel

/**
 * Each invoke returns a new listener, and every listener built this way shares this presenter.
 */
class CameraDetailActivityPresenterMessageListenerLambda(internal val presenter: CameraDetailActivityPresenter) : Function0<MqttManager.MessageListener> {

    override fun invoke(): MqttManager.MessageListener {
        return NewPhotoMessageListener(this)
    }
}

/**
 * The MQTT listener the lambda above builds, named so the photo runnables can reach the presenter
 * through outer.
 */
class NewPhotoMessageListener(internal val outer: CameraDetailActivityPresenterMessageListenerLambda) : MqttManager.MessageListener(outer.presenter.topic) {
            /**
             * Read through outer on every access, so the listener always works on the presenter
             * the lambda was built with.
             */
            private val presenter: CameraDetailActivityPresenter
                get() = outer.presenter

            override fun onMessageReceived(result: String?) {
                try {
                    // A null payload is dropped, and nothing is parsed once the view is detached.
                    if (result != null && presenter.isAttachedView) {
                        // Malformed JSON throws here and is caught at the end, so a bad message
                        // only prints a stack trace.
                        val capMqttResult = GsonFactory.getGson().fromJson(result, CameraPhotoMqttResult::class.java)
                        capMqttResult?.data?.let { capDataLis ->
                            val filter = capDataLis.filter {
                                // A message can carry captures from several cameras; only entries
                                // whose sn equals this camera's serial are kept.
                                it.sn == presenter.cameraSN
                            }
                            if (filter.isNotEmpty()) {
                                // Read before any change, so the final hint runnable knows whether
                                // the user was at the top.
                                val firstItemVisible = presenter.view.firstItemVisible()
                                if (firstItemVisible) {
                                    // With the map emptied, every row rebuilt below from the map
                                    // holds only captures from this message.
                                    presenter.dataListMap.clear()
                                }
                                // Records each hour touched by this message once, in first-seen
                                // order.
                                val newHashDate: LinkedHashSet<String> = linkedSetOf()
                                filter.forEach {
                                    val proDataBean = it.data
                                    if (proDataBean != null) {
                                        // The full image URL is baseUrl followed by imgKey and
                                        // fills both image fields of the bean.
                                        val bigImg = proDataBean.baseUrl + proDataBean.imgKey
                                        var tempFaceRespBean: CameraFaceListBean? = null
                                        // With a type of "face" or "vehicle" only that capture
                                        // kind is kept, any other type value yields no bean, and a
                                        // null type accepts both kinds.
                                        presenter.type?.let { t ->
                                            when (t) {
                                                "face" -> {
                                                    if (proDataBean.type == "human") {
                                                        val appPerson = it.data?.app?.person
                                                        tempFaceRespBean = CameraFaceListBean("face", proDataBean.captureTime, null, proDataBean.id, bigImg, proDataBean.personId, null, bigImg, null, null, null, null, null, "", appPerson?.name, null)
                                                    }
                                                }
                                                "vehicle" -> {
                                                    if (proDataBean.type == "motovehicle") {
                                                        val plateText = proDataBean.attribute?.plateText
                                                        val vehicleNo = plateText?.firstOrNull()?.value
                                                        // A vehicle whose first plate text is missing or
                                                        // blank produces no bean.
                                                        if (!vehicleNo.isNullOrBlank()) {
                                                            tempFaceRespBean = CameraFaceListBean("vehicle", proDataBean.captureTime, null, null, bigImg, null, null, bigImg, null, proDataBean.id, null, null, vehicleNo, proDataBean.attribute?.plateColor, null, null)
                                                        }
                                                    }
                                                }
                                            }
                                        } ?: run {
                                            when (proDataBean.type) {
                                                "human" -> {
                                                    val appPerson = it.data?.app?.person
                                                    tempFaceRespBean = CameraFaceListBean("face", proDataBean.captureTime, null, proDataBean.id, bigImg, proDataBean.personId, null, bigImg, null, null, null, null, null, "", appPerson?.name, null)
                                                }
                                                "motovehicle" -> {
                                                    val plateText = proDataBean.attribute?.plateText
                                                    val vehicleNo = plateText?.firstOrNull()?.value
                                                    if (!vehicleNo.isNullOrBlank()) {
                                                        tempFaceRespBean = CameraFaceListBean("vehicle", proDataBean.captureTime, null, null, bigImg, null, null, bigImg, null, proDataBean.id, null, null, vehicleNo, proDataBean.attribute?.plateColor, null, null)
                                                    }
                                                }
                                            }
                                        }
                                        tempFaceRespBean?.let {
                                            // Captures are bucketed by the hour string of their
                                            // capture time, and that string also orders the rows
                                            // below.
                                            val hourFormatDate = DateUtil.getHourFormatDate(it.captureTime)
                                            var arrayDate = presenter.dataListMap[hourFormatDate]
                                            if (arrayDate != null) {
                                                // The set keeps insertion order and ignores a bean
                                                // equal to one already stored for that hour.
                                                arrayDate.add(it)
                                            } else {
                                                arrayDate = linkedSetOf(it)
                                                presenter.dataListMap[hourFormatDate] = arrayDate
                                            }
                                            newHashDate.add(hourFormatDate)
                                        }
                                    }
                                }
                                newHashDate.forEach { dateStr ->
                                    val item = CameraDetailFaceModel(date = dateStr, list = ArrayList(presenter.dataListMap[dateStr]!!))
                                    var isMatch = false
                                    if (presenter.dataList.isNotEmpty()) {
                                        val presenterDataListSize = presenter.dataList.size
                                        // dataList is ordered by date, newest first
                                        for (index in 0 until presenterDataListSize) {
                                            val bean = presenter.dataList[index]
                                            // Rows are newest first, so the new row goes before
                                            // the first row whose date string compares lower; with
                                            // rows dated "c" and "a", a new "b" lands at index 1.
                                            if (bean.date < item.date) {
                                                presenter.dataList.add(index, item)
                                                // The runnable carries the index used here, so the
                                                // adapter inserts at the same position.
                                                presenter.runOnUIThread(AddPhotoAtIndexRunnable(item, index, this@NewPhotoMessageListener))
                                                isMatch = true
                                                break
                                            } else if (bean == item) {
                                                presenter.dataList[index] = item
                                                if (presenter.isAttachedView) {
                                                    presenter.runOnUIThread(ChangeDataItemRunnable(item, index, this@NewPhotoMessageListener))
                                                }
                                                isMatch = true
                                                break
                                            }
                                        }
                                    } else {
                                        // An empty list just takes the row and shows it at the
                                        // top.
                                        presenter.dataList.add(item)
                                        presenter.runOnUIThread(AddPhotoAtTopRunnable(item, this@NewPhotoMessageListener))
                                        isMatch = true
                                    }
                                    // No row compared lower and none was equal, so this hour is
                                    // the oldest and goes at the end.
                                    if (!isMatch) {
                                        presenter.dataList.add(item)
                                        presenter.runOnUIThread(AddPhotoAtEndRunnable(item, this@NewPhotoMessageListener))
                                    }
                                }
                                if (newHashDate.isNotEmpty()) {
                                    // Scrolls back to the top only when the user was already
                                    // there, so reading older rows is not interrupted; otherwise
                                    // the count of new captures is shown.
                                    presenter.runOnUIThread(ShowNewPhotoHintRunnable(firstItemVisible, this@NewPhotoMessageListener))
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Changes already made to the map and list before an exception stay in place.
                    e.printStackTrace()
                }
            }

}
