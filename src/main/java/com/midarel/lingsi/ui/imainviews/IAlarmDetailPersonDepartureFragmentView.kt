/*
 * Declares a person departure alarm fragment view that receives metadata and card info together in
 * one updateView call.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.server.bean.AlarmMetadata
import com.midarel.common.server.bean.CardInfo

interface IAlarmDetailPersonDepartureFragmentView : IBaseBusinessView {
    fun updateView(metadata: AlarmMetadata, cardInfo: CardInfo)
}
