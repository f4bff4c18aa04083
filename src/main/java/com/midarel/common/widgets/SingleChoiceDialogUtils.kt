/*
 * Wraps a full-screen list dialog that shows SingleChoiceItem values in a RecyclerView below a
 * back toolbar, inside a SmartRefreshLayout that can page data. The constructor inflates the
 * layout, builds the CustomCornerDialog and wires the list, the back button and both pull
 * callbacks. After that, callers chain the setters, call show with the first page and call update
 * to append later pages. Pull-to-refresh and load-more both report through the one listener field,
 * which receives the page and pageSize values held here.
 */
package com.midarel.common.widgets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.midarel.common.R
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.DialogSingleChoiceAlertBinding
import com.midarel.common.databinding.ItemAdapterSingleChoiceAlertBinding
import com.midarel.common.server.bean.SingleChoiceItem

class SingleChoiceDialogUtils(val activity: Activity) {
    private var page: Int = 1
    private var pageSize: Int = 15
    /**
     * The setter uses mBind, which init assigns, so set it only after construction; the default
     * value does not go through the setter.
     */
    var enableRefresh: Boolean = false
        set(value) {
            field = value
            mBind.smartRefreshLayout.setEnableRefresh(value)
        }
    var enableLoadmore: Boolean = false
        set(value) {
            field = value
            mBind.smartRefreshLayout.setEnableLoadMore(value)
        }
    /**
     * Called with isLoadmore false on pull-to-refresh and true on load-more; the page and pageSize
     * arguments are this class's fields.
     */
    var listener: ((isLoadmore: Boolean, page: Int, pageSize: Int) -> Unit)? = null

    /**
     * Lazy, so the bar is created only when the first show fires its OnShowListener.
     */
    val immersionBar: ImmersionBar by lazy {
        ImmersionBar.with(activity)
    }
    /**
     * Typed on Any, so lists and the click listener are cast at the edges; convert casts each
     * element to SingleChoiceItem, and any other element type would throw ClassCastException on
     * bind.
     */
    private val mAdapter by lazy {
        object : BaseAdapter<Any, ViewBinding>() {
            public override fun createViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                attachToRoot: Boolean
            ): ItemAdapterSingleChoiceAlertBinding {
                return ItemAdapterSingleChoiceAlertBinding.inflate(inflater, parent, attachToRoot)
            }

            override fun convert(
                context: Context,
                holder: BaseHolder<ViewBinding>,
                position: Int,
                mData: List<Any>
            ) {
                // This cast holds because every holder's binding comes from createViewBinding
                // above.
                val bind = holder.mBind as ItemAdapterSingleChoiceAlertBinding
                bind.tvValue.text = (mData[position] as SingleChoiceItem).value
            }
        }
    }
    private val mBind: DialogSingleChoiceAlertBinding
    private val mDialog: CustomCornerDialog

    init {
        val view =
            View.inflate(activity, R.layout.dialog_single_choice_alert, null)
        mBind = DialogSingleChoiceAlertBinding.bind(view)
        mDialog =
            CustomCornerDialog(
                activity,
                R.style.SingleChoiceDialogStyle,
                view,
                1F,
                1F
            )
        // These defaults can be changed through the chained setCancelable and
        // setCanceledOnTouchOutside below.
        mDialog.setCancelable(true)
        mDialog.setCanceledOnTouchOutside(true)
        mBind.rvContent.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBind.rvContent.adapter = mAdapter
        mBind.toolbarCommon.toolbarBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })
        // The enable flags start off here; assigning enableRefresh or enableLoadmore later applies
        // them to the layout through their setters.
        mBind.smartRefreshLayout.setEnableRefresh(enableRefresh)
        // With auto load-more off, reaching the end of the list does not fire onLoadMore; the user
        // has to pull up.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(enableLoadmore)
        mBind.smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                // If no listener is set, the pull does nothing here.
                listener?.invoke(false,page,pageSize)
            }
        })
        mBind.smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                listener?.invoke(true,page,pageSize)
            }
        })
        // window is nullable, so when it is null the slide animation is skipped.
        mDialog.window?.setWindowAnimations(R.style.Animation_right_left)
    }

    /**
     * Gives callers the underlying Dialog for calls this wrapper does not expose.
     */
    public fun getDialog(): Dialog {
        return mDialog
    }

    public fun setOnCancelListener(listener: DialogInterface.OnCancelListener): SingleChoiceDialogUtils {
        mDialog.setOnCancelListener(listener)
        return this
    }

    public fun setOnDismissListener(listener: DialogInterface.OnDismissListener): SingleChoiceDialogUtils {
        mDialog.setOnDismissListener(listener)
        return this
    }

    public fun isShowing(): Boolean {
        return mDialog.isShowing
    }

    public fun setTitle(title: String): SingleChoiceDialogUtils {
        mBind.toolbarCommon.toolbarTitle.text = title
        return this
    }

    /**
     * Each call replaces the previous show listener, so only the latest data is loaded into the
     * list once the dialog is shown; null data keeps whatever the adapter already holds.
     */
    public fun show(data: List<SingleChoiceItem>?) {
        mDialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(di: DialogInterface?) {
                data?.let {
                    mAdapter.updateAdapterDataList(data as MutableList<Any>)
                }
                // 白色状态栏, 深色字体
                immersionBar.reset()
                    .fitsSystemWindows(true, R.color.white)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .init()
            }
        })
        mDialog.show()
    }

    /**
     * Appends a page: with 15 items shown, update with 15 more gives a list of 30. Null data
     * leaves list empty, so the adapter is cleared.
     */
    public fun update(data: List<SingleChoiceItem>?) {
        val list = ArrayList<Any>()
        data?.let {
            list.addAll(mAdapter.getData())
            list.addAll(data)
        }
        mAdapter.updateAdapterDataList(list)
    }

    public fun dismiss() {
        mDialog.dismiss()
    }

    /**
     * Unlike dismiss, cancel also fires the OnCancelListener set through setOnCancelListener
     * before the dialog closes.
     */
    public fun destroy() {
        mDialog.cancel()
    }

    public fun setCanceledOnTouchOutside(enable: Boolean): SingleChoiceDialogUtils {
        mDialog.setCanceledOnTouchOutside(enable)
        return this
    }

    public fun setCancelable(enable: Boolean): SingleChoiceDialogUtils {
        mDialog.setCancelable(enable)
        return this
    }

    public fun setItemClickListener(listener: ((Int, SingleChoiceItem) -> Unit)?): SingleChoiceDialogUtils {
        // The cast widens the item type to Any; it relies on the adapter holding only
        // SingleChoiceItem values, which show and update supply.
        mAdapter.setOnItemClickListener(listener as ((Int, Any) -> Unit)?)
        return this
    }

    /**
     * Same as assigning the listener property, but it does not return this for chaining.
     */
    public fun setLoadDataListener(listener: ((isLoadmore:Boolean,page:Int,pageSize:Int) -> Unit)?){
           this.listener = listener
    }
}
