/*
 * Lists camera streams in a corner dialog, with a switch button on each row and a refresh icon.
 * show and updateData both replace the adapter's data, but only show opens the dialog, so
 * refreshed results can be pushed into an open dialog. A row tap closes the dialog before passing
 * the chosen stream and the whole list to the listener.
 */
package com.midarel.lingsi.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.Stream
import com.midarel.common.utils.increaseClickArea
import com.midarel.common.utils.visible
import com.midarel.common.widgets.CustomCornerDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.DialogNationalCameraSourceSwitchBinding
import com.midarel.lingsi.databinding.ItemAdapterPopNationalCameraSourceBinding

class CameraSourceSwitchDialog(val activity: Activity) {
    private var mDialog: CustomCornerDialog? = null
    private val mBind: DialogNationalCameraSourceSwitchBinding
    var listener: OnClickListener? = null
    /**
     * Each row binds its own click handler, capturing that row's stream and the list given to
     * convert.
     */
    private val sourceAdapter = object : BaseAdapter<Stream, ViewBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterPopNationalCameraSourceBinding {
            return ItemAdapterPopNationalCameraSourceBinding.inflate(inflater)
        }

        override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Stream>) {
            val stream: Stream = mData[position]
            holder.mBind.apply {
                // The cast holds because createViewBinding always returns this binding type.
                val itemAdapterPopNationalCameraSourceBinding = this as ItemAdapterPopNationalCameraSourceBinding
                itemAdapterPopNationalCameraSourceBinding.tvChange.visible()
                itemAdapterPopNationalCameraSourceBinding.tvName.text = stream.channelName
                itemAdapterPopNationalCameraSourceBinding.tvChange.setOnClickListener {
                    // Dismissing comes before the callback, so the listener sees the dialog
                    // already closed.
                    mDialog?.dismiss()
                    listener?.onSourceSwitch(stream, mData)
                }
            }
        }
    }

    init {
        val view = View.inflate(activity, R.layout.dialog_national_camera_source_switch, null)
        mDialog = CustomCornerDialog(activity, R.style.CustomCornerDialogStyle, view, 0.808f)
        mBind = DialogNationalCameraSourceSwitchBinding.bind(view)
        mDialog?.setCanceledOnTouchOutside(true)
        mDialog?.setCancelable(true)
        mBind.root.setOnClickListener { dismiss() }
        mBind.rvList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBind.rvList.adapter = sourceAdapter
        // Enlarges the refresh icon's touch area by the same amount on all four sides.
        mBind.ivFresh.increaseClickArea(50, 50, 50, 50)
        mBind.ivFresh.setOnClickListener {
            listener?.onFreshClick()
        }
    }

    fun show(list: List<Stream>) {
        sourceAdapter.updateAdapterDataList(list)
        mDialog?.show()
    }

    /**
     * Use after onFreshClick to replace the rows without reopening the dialog.
     */
    fun updateData(list: List<Stream>) {
        sourceAdapter.updateAdapterDataList(list)
    }

    fun dismiss() {
        mDialog?.dismiss()
    }

    /**
     * After this, show, dismiss and row taps leave the dialog alone, because mDialog is null.
     */
    fun destroy() {
        mDialog?.cancel()
        mDialog = null
    }

    interface OnClickListener {
        fun onSourceSwitch(url: Stream, streamList: List<Stream>)
        fun onFreshClick()
    }


}
