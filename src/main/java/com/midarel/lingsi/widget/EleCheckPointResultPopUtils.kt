/*
 * Shows the result of one check point in a bottom sheet: a status icon and text, the exception
 * reason, an optional remark and a four-column grid of images and videos. The constructor inflates
 * the layout, and init attaches it to the dialog and wires the close button, the grid and the
 * callbacks. Each show call refills the views and builds a new media list, which reaches the
 * adapter only once the dialog is shown.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.base.BasePresenter
import com.midarel.common.model.ImageItem
import com.midarel.common.server.bean.EleCheckPointResult
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.GridDividerItemDecoration
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.CommonImageListAdapter
import com.midarel.lingsi.databinding.PopEleCheckPointResultBinding

class EleCheckPointResultPopUtils(private val mActivity: Context, private val mPresenter: BasePresenter<*>) {
    private val adapter: CommonImageListAdapter by lazy { CommonImageListAdapter() }
    private val mBind: PopEleCheckPointResultBinding = PopEleCheckPointResultBinding.bind(
            View.inflate(mActivity, R.layout.pop_ele_check_point_result, null)
    )
    /**
     * Cancelable and closable by touching outside, so the user can close it without the close
     * button.
     */
    private val bottomSheetDialog: FixHeightBottomSheetDialog = FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle)
    var onDismissListener: (() -> Unit)? = null
    var onImageClickListener: OnImageClickListener? = null
    fun isShowing(): Boolean {
        return bottomSheetDialog.isShowing
    }

    fun onDestroy() {
        // Android's cancel also dismisses, so onDismissListener still fires here.
        bottomSheetDialog.cancel()
    }

    interface OnImageClickListener {
        fun onItemClick(position: Int, list: ArrayList<ImageItem>)
    }

    fun show(eleCheckPointResult: EleCheckPointResult) {
        // Only result 2 reveals the reason views, but every value other than 1 takes the exception
        // branch; for example, result 0 shows the exception icon with no reason.
        mBind.tvExceptionTitle.visibleOrGone(eleCheckPointResult.result == 2)
        mBind.tvExceptionReason.visibleOrGone(eleCheckPointResult.result == 2)
        if (eleCheckPointResult.result == 1) {
            mBind.ivResult.setImageResource(R.drawable.icon_ele_check_normal)
            mBind.tvResult.text = "正常"
        } else {
            mBind.ivResult.setImageResource(R.drawable.icon_ele_check_exception)
            mBind.tvResult.text = "异常"
            mBind.tvExceptionReason.text = eleCheckPointResult.reason
        }
        // A null or empty description hides both remark views.
        mBind.tvRemarkTitle.visibleOrGone(!eleCheckPointResult.description.isNullOrEmpty())
        mBind.tvRemark.visibleOrGone(!eleCheckPointResult.description.isNullOrEmpty())
        mBind.tvRemark.text = eleCheckPointResult.description
        // A null imgs gives an empty list, which clears the grid.
        val list = arrayListOf<ImageItem>()
        eleCheckPointResult.imgs?.forEach {
            val item = ImageItem()
            item.path = it.url
            item.fromUrl = true
            // Any type other than "video" is shown as an image.
            if (it.type == "video") {
                item.isRecord = true
            }
            list.add(item)
        }
        // This replaces the previous show listener, so only the latest list is applied.
        bottomSheetDialog.setOnShowListener {
            adapter.updateAdapterDataList(list)
        }
        bottomSheetDialog.show()
    }

    init {
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(mBind.root)
        mBind.ivPullClose.setOnClickListener {
            dismissPopUtils()
        }
        // Fires for the close button, an outside touch and onDestroy alike.
        bottomSheetDialog.setOnDismissListener {
            onDismissListener?.invoke()
        }
        mBind.rvImageList.layoutManager = GridLayoutManager(mActivity, 4)
        mBind.rvImageList.adapter = adapter
        mBind.rvImageList.addItemDecoration(GridDividerItemDecoration(
                DensityUtil.dp2px(20F),
                DensityUtil.dp2px(20F),
                0
        ))
        // Hands over the whole adapter list rather than just the clicked item.
        adapter.setOnItemClickListener { position, item ->
            onImageClickListener?.onItemClick(position, adapter.data)
        }

    }

    private fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }
}
