/*
 * Shows a list of items in a bottom-sheet dialog and passes item taps and dismissal to callbacks
 * set by the caller. The constructor builds the sheet, the close view and the RecyclerView adapter
 * once. Each show() replaces the adapter data and then opens the sheet. Both callbacks are public
 * vars that are read only when an event fires, so they can be set after construction.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.RecordInnerTestAdapter
import com.midarel.lingsi.databinding.PopTogetherRecordListBinding

class TogetherRecordListPopUtils(private val mActivity: Context) {
    var listener: OnItemClickListener? = null
    var onDismissListener: (()-> Unit)? = null

    /**
     * Created on first access, which happens in init when the adapter is assigned to the list.
     */
    private val recordInnerAdapter : RecordInnerTestAdapter by lazy {RecordInnerTestAdapter()}

    private lateinit var bottomSheetDialog : FixHeightBottomSheetDialog
    private lateinit var mBind : PopTogetherRecordListBinding

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: Any)
    }

    init {
        val inflate = View.inflate(mActivity, R.layout.pop_together_record_list, null)
        mBind = PopTogetherRecordListBinding.bind(inflate)
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(mBind.root)

        mBind.ivPullClose.setOnClickListener {
            dismissPopUtils()
        }
        // Fires for the close view, for an outside touch or back press, and also for onDestroy(),
        // because Dialog.cancel() dismisses the dialog.
        bottomSheetDialog.setOnDismissListener { 
            onDismissListener?.invoke()
        }

        mBind.rvRecordList.layoutManager =
            LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvRecordList.adapter = recordInnerAdapter
        // The listener is read at tap time; if it is null, the tap is ignored.
        recordInnerAdapter.setOnItemClickListener { position, item ->
            listener?.onItemClick(position, item)
        }
    }

    fun isShowing() : Boolean {
        return bottomSheetDialog.isShowing
    }

    fun onDestroy(){
        bottomSheetDialog.cancel()
    }

    /**
     * The data is swapped before show() so the sheet never opens with the previous list.
     */
    fun show(list:ArrayList<Any> ) {
        recordInnerAdapter.updateAdapterDataList(list)
        bottomSheetDialog.show()
    }


    private fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }
}
