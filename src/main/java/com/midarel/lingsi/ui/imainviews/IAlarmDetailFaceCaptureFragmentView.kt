/*
 * Declares a face capture alarm fragment view that receives alarm metadata and card info together
 * in one call.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.server.bean.AlarmMetadata
import com.midarel.common.server.bean.CardInfo

interface IAlarmDetailFaceCaptureFragmentView : IBaseBusinessView {

    fun updateView(metadata: AlarmMetadata,cardInfo: CardInfo)
}
