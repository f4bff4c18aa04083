/*
 * Declares a record fragment view with a card section and a template section. The template section
 * is fed nullable text and voice template lists.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.server.bean.AlarmDetailInfo
import com.midarel.common.server.bean.Template

interface IAlarmDetailSimpleRecordFragmentView : IBaseBusinessView {
    fun updateCardView(cardInfo: AlarmDetailInfo?)
    fun updateTempleView(templateList: ArrayList<Template>?, voiceList: ArrayList<Template>?)
}
