/*
 * Declares a sensor alarm fragment view that is refreshed from a single AlarmDetailInfo.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.server.bean.AlarmDetailInfo

interface IAlarmDetailSensorFragmentView : IBaseBusinessView {
    fun updateView(cardInfo: AlarmDetailInfo)
}
