/*
 * Shows deploy records in a vertical list inside a rounded dialog and reports the tapped record's
 * raw fast-fill data to a listener. show replaces the list contents and then opens the dialog, so
 * the same instance can be shown again with new data. The setters change the wrapped dialog and
 * return this, so calls can be chained. Until a listener is set, taps on rows do nothing.
 */
package com.midarel.lins_deploy.widgets

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.DeployRecordItem
import com.midarel.common.server.bean.FastFillData
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.widgets.CustomCornerDialog
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.databinding.DialogFastFillBinding
import com.midarel.lins_deploy.databinding.ItemAdapterDialogFastFillBinding

class FastFillDialog(val activity: Activity) {
    private val baseAdapter =
        object : BaseAdapter<DeployRecordItem, ItemAdapterDialogFastFillBinding>() {
            override fun createViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                attachToRoot: Boolean
            ): ItemAdapterDialogFastFillBinding {
                return ItemAdapterDialogFastFillBinding.inflate(inflater)
            }

            override fun convert(
                context: Context,
                holder: BaseHolder<ItemAdapterDialogFastFillBinding>,
                position: Int, mData: List<DeployRecordItem>
            ) {
                // Each title gets a fixed width of 80% of the screen width. For example, a
                // 1080px-wide screen gives 864px.
                holder.mBind.tvTitle.layoutParams =
                    LinearLayout.LayoutParams((ScreenUtils.getScreenWidth(activity) * 0.8f).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                holder.mBind.tvTitle.text = mData[position].name
            }
        }
    /**
     * The layout is inflated with no parent and then given to the dialog as its content view.
     */
    private val mBind = DialogFastFillBinding.bind(View.inflate(activity,R.layout.dialog_fast_fill,null))
    private val mDialog: CustomCornerDialog =
        CustomCornerDialog(activity, R.style.CustomCornerDialogStyle, mBind.root)
    var listener: DialogClickListener? = null

    init {
        mDialog.setCancelable(true)
        mDialog.setCanceledOnTouchOutside(true)
        mBind.rvContent.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBind.rvContent.adapter = baseAdapter
        // Only the item's raw field is passed on, not the whole record.
        baseAdapter.setOnItemClickListener { _, bean ->
            listener?.onItemClick(bean.raw)
        }
    }


    fun setOnCancelListener(listener: DialogInterface.OnCancelListener): FastFillDialog {
        mDialog.setOnCancelListener(listener)
        return this
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener): FastFillDialog {
        mDialog.setOnDismissListener(listener)
        return this
    }


    /**
     * Reports the wrapped dialog's state, so callers can avoid calling show again while it is
     * still open.
     */
    fun isShowing(): Boolean {
        return mDialog.isShowing
    }


    fun show(list: MutableList<DeployRecordItem>) {
        baseAdapter.updateAdapterDataList(list)
        mDialog.show()
    }


    fun dismiss() {
        mDialog.dismiss()
    }


    fun destroy() {
        // It uses cancel rather than dismiss, so a listener registered through setOnCancelListener
        // also runs before the dialog closes.
        mDialog.cancel()
    }


    fun setCanceledOnTouchOutside(enable: Boolean): FastFillDialog {
        mDialog.setCanceledOnTouchOutside(enable)
        return this
    }


    fun setCancelable(enable: Boolean): FastFillDialog {
        mDialog.setCancelable(enable)
        return this
    }


    interface DialogClickListener {
        fun onItemClick(data: FastFillData)
    }
}
