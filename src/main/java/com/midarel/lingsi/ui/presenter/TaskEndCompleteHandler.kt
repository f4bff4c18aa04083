/*
 * Callback that forwards the received string unchanged to the presenter's
 * getAlarmGroupDefenseEventInfo.
 */
package com.midarel.lingsi.ui.presenter

class TaskEndCompleteHandler(private val presenter: RelationAlarmDetailActivityPresenter) : (String) -> Unit {

    override fun invoke(it: String) {
        presenter.getAlarmGroupDefenseEventInfo(it)
    }
}
