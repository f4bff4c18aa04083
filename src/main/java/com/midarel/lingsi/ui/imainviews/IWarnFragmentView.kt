/*
 * Declares the contract for a warning screen. It inherits toast, progress-dialog and error-page
 * capabilities and adds methods that take alarm type counts for a top strip, alarm list items for
 * the main list, and selection states for project, filter and time popups. It also adds list
 * scrolling and refresh callbacks.
 */
package com.midarel.lingsi.ui.imainviews

import android.view.View
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.AlarmListItem
import com.midarel.common.server.bean.AlarmTypeCountBean
import com.midarel.common.widgets.DefaultTypeFilterPopWindow

interface IWarnFragmentView : IToast, IProgressDialog, IShowErrorPageView {
    fun updateTopCountAdapter(data: MutableList<AlarmTypeCountBean>)

    fun setNoWarnTopStatistics()

    /**
     * All five statistics arrive as already-built strings, so the implementer only displays them
     * and does no number formatting.
     */
    fun setWarnTopStatistics(
        total: String,
        pending: String,
        processing: String,
        real: String,
        useless: String
    )

    fun setWarnTopStatus(visible: Boolean)

    fun setLineVisible(visible: Boolean)

    fun setProjectVisible(visible: Boolean)

    /**
     * The two Int values travel alongside the display text, and the same trio of parameters recurs
     * in the filter and time popup methods below.
     */
    fun setWarnProjectPopSelectState(
        content: String,
        textId: Int,
        ivResourceId: Int
    )

    fun setWarnFilterPopupSelectState(
        bizType: DefaultTypeFilterPopWindow.WarnListFilterPopType,
        content: String, textId: Int, ivResourceId: Int
    )

    fun setWarnTimePopSelectState(content: String, textId: Int, ivResourceId: Int)

    /**
     * Replaces one count entry by its position in the count data rather than resending the whole
     * list.
     */
    fun changeCurrentCountItem(position: Int, item: AlarmTypeCountBean)

    fun updateData(data: MutableList<AlarmListItem>)

    fun addNewAlarmCountDataNow(addAlarmCount: AlarmTypeCountBean)

    /**
     * Inserts a single alarm item together with an Int state, while updateData takes the whole
     * list.
     */
    fun addNewAlarmDataNow(newPositionItem: AlarmListItem, state: Int)

    fun returnToTop()

    fun firstItemVisible(): Boolean

    fun recycleViewRefreshComplete()

    /**
     * The callback is nullable, so an implementation must accept being given no action to run.
     */
    fun closeAppBarLayout(action: ((View) -> Unit)?)
}
