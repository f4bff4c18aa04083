/*
 * Shows a full-size dialog that lists hidden danger types in a three-column grid over a supplied
 * bitmap or a white background. It reports the chosen type through `listener`. The dialog and its
 * binding are built once in `init`. Each `show` call swaps in the new background and list before
 * showing. A tap on an item calls `onTypeSelected`, and dismissing or cancelling calls
 * `onDismiss`. After `destroy` clears `mDialog`, later `show` and `dismiss` calls bind data but
 * never display anything.
 */
package com.midarel.lingsi.widget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.server.bean.HiddenDangerTypeListBean
import com.midarel.common.utils.AppAnimationUtils
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.toColorDrawable
import com.midarel.common.utils.toColorInt
import com.midarel.common.widgets.CustomCornerDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.DialogHiddenDangerTypeSelectBinding
import com.midarel.lingsi.databinding.ItemDialogHiddenDangerTypeSelectBinding

class HiddenDangerTypeSelectDialog(val activity: Activity) {
    private var mDialog: CustomCornerDialog? = null
    private lateinit var mBind: DialogHiddenDangerTypeSelectBinding
    /**
     * Binds each row's name, then looks up its icon resource and shadow colour by `type` in
     * `ConfigConstants.hiddenDangerTypeMap`. Types missing from the map skip both settings.
     */
    val adapter: BaseAdapter<HiddenDangerTypeListBean, ItemDialogHiddenDangerTypeSelectBinding> = object :
        BaseAdapter<HiddenDangerTypeListBean, ItemDialogHiddenDangerTypeSelectBinding>() {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
        ): ItemDialogHiddenDangerTypeSelectBinding {
            return ItemDialogHiddenDangerTypeSelectBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            context: Context,
            holder: BaseHolder<ItemDialogHiddenDangerTypeSelectBinding>,
            position: Int,
            mData: List<HiddenDangerTypeListBean>
        ) {
            val bean = mData[position]
            holder.mBind.tvTitle.text = bean.name
            ConfigConstants.hiddenDangerTypeMap[bean.type]?.let {
                holder.mBind.ivLogo.setImageResource(it.first)
                holder.mBind.shadowLayout.setmShadowColor(it.second)
            }
            // The entry delay is staggered by grid column: `position % 3` gives 0, 1 or 2, so
            // delays are 400, 460 or 520 ms. For example, position 4 gets 460 ms. The last
            // argument is 12 dp converted to pixels.
            AppAnimationUtils.startAnimation(
                holder.mBind.root,
                400 + (position % 3) * 60L,
                DpUtils.dp2px(activity, 12)
            )
        }
    }
    /**
     * Set by the caller after construction. While it is null, taps and dismissals are ignored.
     */
    var listener: OnClickListener? = null

    init {
        //创建一个对话框
        val view = View.inflate(activity, R.layout.dialog_hidden_danger_type_select, null)
        mDialog = CustomCornerDialog(activity, R.style.BlurDialogStyle, view, 1.0f, 1.0f)
        mBind = DialogHiddenDangerTypeSelectBinding.bind(view)
        // Outside touches do not close the dialog, but the back key still cancels it.
        mDialog?.setCanceledOnTouchOutside(false)
        mDialog?.setCancelable(true)
        mDialog?.setOnDismissListener { listener?.onDismiss() }
        // Android's `Dialog` dismisses after cancelling, so a back press can call `onDismiss`
        // twice.
        mDialog?.setOnCancelListener { listener?.onDismiss() }
        mDialog?.window?.setBackgroundDrawable(R.color.transparent.toColorDrawable())
        mDialog?.window?.setWindowAnimations(R.style.BottomDialogAnimStyle)

        // The span count of 3 matches the `% 3` column stagger in `convert`.
        mBind.rvList.layoutManager = GridLayoutManager(activity, 3)
        mBind.rvList.adapter = adapter
        adapter.setOnItemClickListener { _, item ->
            listener?.onTypeSelected(item)
        }
        mBind.llClose.setOnClickListener { dismiss() }
    }

    //对外show函数
    fun show(bitmap: Bitmap?, list: List<HiddenDangerTypeListBean>) {
        if (bitmap != null) {
            mBind.ivBg.setImageBitmap(bitmap)
        } else {
            mBind.ivBg.background = ColorDrawable(R.color.white.toColorInt())
        }
        adapter.updateAdapterDataList(list)
        if (mDialog != null) {
            mDialog?.show()
        }
    }

    //对外接口
    fun dismiss() {
        if (mDialog != null) {
            mDialog?.dismiss()
        }
    }

    //对外接口
    fun destroy() {
        // Cancelling also fires the cancel and dismiss listeners.
        mDialog?.cancel()
        mDialog = null
    }

    interface OnClickListener {
        fun onTypeSelected(item: HiddenDangerTypeListBean)
        fun onDismiss()
    }
}
