/*
 * Declares what a message screen offers its presenter: inserting one message, replacing the list,
 * scrolling to the top, reporting whether the first item is visible, and ending a refresh.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.MessageListBean

interface IMessageFragmentView : IToast, IProgressDialog, IShowErrorPageView {
    fun addNewMessageNow(messageListBean: MessageListBean)
    fun updateMessageListAdapter(data: ArrayList<MessageListBean>)
    fun returnToTop()
    fun firstItemVisible(): Boolean
    fun finishFresh()
}
