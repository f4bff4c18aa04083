/*
 * Inflates one binding and one dialog per instance and reuses them for every show; show loads the
 * rows into an anonymous adapter, which formats each row's text and colour from its model. Row
 * taps go from the adapter to the listener, and both the close icon and a back-key cancel end in
 * onCancel. The dialog stays open until dismiss is called.
 */
package com.midarel.common.widgets.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.midarel.common.R
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.ItemDialogRecommendTransformerBinding
import com.midarel.common.databinding.ItemRecommendTransformerDialogBinding
import com.midarel.common.model.RecommendedTransformerValueModel
import com.midarel.common.widgets.CustomCornerDialog

/**
 * Lets the user pick a current-transformer rating during the electrical initial configuration:
 * one row per rating ("250 A"), the recommended one marked and highlighted. Picking a row reports
 * it with onItemChose; the close icon or the back key report onCancel. The listener closes the
 * dialog (dismiss).
 */
class RecommendedTransformerDialogUtils(private val activity: Activity) {

    private val mBind = ItemDialogRecommendTransformerBinding.inflate(activity.layoutInflater)
    private val mDialog = CustomCornerDialog(activity, R.style.CustomCornerDialogStyle, mBind.root)
    private var mListener: OnRecommendedTransformerDialogUtilsListener? = null

    /**
     * Row data lives in this adapter between shows; each show replaces it.
     */
    private val mAdapter = object : BaseAdapter<RecommendedTransformerValueModel, ItemRecommendTransformerDialogBinding>() {
        override fun createViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                attachToRoot: Boolean
        ): ItemRecommendTransformerDialogBinding {
            // The attachToRoot argument is ignored: the RecyclerView attaches each row itself, so
            // the row must not be added to parent here.
            return ItemRecommendTransformerDialogBinding.inflate(inflater, parent, false)
        }

        override fun convert(
                context: Context,
                holder: BaseHolder<ItemRecommendTransformerDialogBinding>,
                position: Int,
                mData: List<RecommendedTransformerValueModel>
        ) {
            // model.value is filled into one of two string resources, so the recommended row gets
            // its own wording as well as its own colour.
            val model = mData[position]
            holder.mBind.tvRecommendTransformerValue.text = if (model.isRecommend) {
                context.getString(R.string.recommended_transformer_value_recommend, model.value)
            } else {
                context.getString(R.string.recommended_transformer_value, model.value)
            }
            holder.mBind.tvRecommendTransformerValue.setTextColor(
                    if (model.isRecommend) RECOMMEND_COLOR else NORMAL_COLOR)
        }
    }

    interface OnRecommendedTransformerDialogUtilsListener {
        fun onCancel()
        fun onItemChose(recommendedTransformerValueModel: RecommendedTransformerValueModel?)
    }

    init {
        mDialog.setCancelable(true)
        // With outside taps off, the dialog closes only through the close icon, the back key or
        // dismiss.
        mDialog.setCanceledOnTouchOutside(false)
        // Dialog runs the cancel listener on a back-key cancel but not on dismiss, so a listener
        // that calls dismiss does not get onCancel again.
        mDialog.setOnCancelListener { mListener?.onCancel() }
        // Unlike the back key, the icon does not close the dialog; it only reports, and the
        // listener must call dismiss.
        mBind.ivRecommendTransformerClose.setOnClickListener { mListener?.onCancel() }
        mBind.rvRecommendTransformerValue.layoutManager = LinearLayoutManager(activity)
        mBind.rvRecommendTransformerValue.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, itemData ->
            mListener?.onItemChose(itemData)
        }
    }

    fun setOnRecommendedTransformerDialogUtilsListener(listener: OnRecommendedTransformerDialogUtilsListener?) {
        mListener = listener
    }

    fun show(list: List<RecommendedTransformerValueModel>?) {
        // When the dialog is already open, only the rows change.
        mAdapter.updateAdapterDataList(list)
        // Nothing is shown for a finishing activity.
        if (!activity.isFinishing && !mDialog.isShowing) {
            mDialog.show()
        }
    }

    fun dismiss() {
        // Calling dismiss on a closed dialog does nothing, so the listener may call it from any
        // callback.
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
    }

    companion object {
        private val NORMAL_COLOR = Color.parseColor("#1F2126")
        /**
         * Used for the recommended row; NORMAL_COLOR for every other row.
         */
        private val RECOMMEND_COLOR = Color.parseColor("#2B6DE5")
    }
}
