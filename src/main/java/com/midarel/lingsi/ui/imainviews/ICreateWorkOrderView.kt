/*
 * Declares the contract for the work-order creation screen. Image updates and image-state updates
 * are addressed by an index, alongside updates for the limit time, the target value and the submit
 * state.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.base.ImageVideoBean
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface ICreateWorkOrderView : IToast, IProgressDialog {
    fun updateWorkerOrderImage(image : ImageVideoBean,index : Int)
    fun updateWorkerOrderLimitTime(time : String)
    fun updateWorkerOrderImageState(index : Int)
    fun updateOrderDealTargetValue(value : String)
    fun updateSubmitState()
}
