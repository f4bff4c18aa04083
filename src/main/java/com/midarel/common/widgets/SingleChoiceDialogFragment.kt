/*
 * Shows a full-screen dialog listing SingleChoiceItem values, with a check icon on the row whose
 * id equals checkedId. Pulling to refresh calls the load listener with false, and pulling to load
 * more calls it with true. The caller answers those calls through update, which stores the new
 * list and stops the pull indicators. Set enableRefresh, enableLoadMore and the listeners before
 * show, because they are read only when the view is built. update touches the view binding, so it
 * needs the view to exist already.
 */
package com.midarel.common.widgets

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.midarel.common.R
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.DialogSingleChoiceAlertBinding
import com.midarel.common.databinding.ItemAdapterSingleChoiceAlertBinding
import com.midarel.common.server.bean.SingleChoiceItem
import com.midarel.common.utils.visibleOrGone

class SingleChoiceDialogFragment : DialogFragment() {

    private lateinit var mBind: DialogSingleChoiceAlertBinding
    private lateinit var immersionBar: ImmersionBar
    private var title: String? = null
    /**
     * Receives false for a refresh and true for a load-more, and the caller should answer with
     * update using the same flag.
     */
    var listener: ((Boolean) -> Unit)? = null
    /**
     * Read only once, in initView, so a change made after the view is built never reaches the
     * refresh layout.
     */
    var enableRefresh = false
    var enableLoadMore = false
    var checkedId: String? = null
    /**
     * Built lazily on first use, which can happen in show or setItemClickListener before any view
     * exists. So data and click handlers given early are kept until the RecyclerView takes this
     * adapter.
     */
    private val mAdapter by lazy {
        object : BaseAdapter<SingleChoiceItem, ItemAdapterSingleChoiceAlertBinding>() {
            override fun createViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                attachToRoot: Boolean
            ): ItemAdapterSingleChoiceAlertBinding {
                return ItemAdapterSingleChoiceAlertBinding.inflate(
                    inflater,
                    parent,
                    attachToRoot
                )
            }

            override fun convert(
                context: Context,
                holder: BaseHolder<ItemAdapterSingleChoiceAlertBinding>,
                position: Int,
                mData: List<SingleChoiceItem>
            ) {
                // The check icon is visible only when this row's id equals checkedId at bind time,
                // so changing checkedId needs a rebind, as update does, to show.
                visibleOrGone(
                    holder.mBind.ivCheck,
                    checkedId == mData[position].id
                )
                holder.mBind.tvValue.text = mData[position].value
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog!!.window?.setBackgroundDrawableResource(R.color.white)
        initAnimation()
        // The layout is inflated with no parent and then bound, and the binding's root becomes the
        // fragment's view.
        val root = layoutInflater.inflate(R.layout.dialog_single_choice_alert, null)
        mBind = DialogSingleChoiceAlertBinding.bind(root)
        initView()
        return mBind.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }


    private fun initView() {

        immersionBar = ImmersionBar.with(this)
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.rvContent.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBind.rvContent.adapter = mAdapter
        mBind.toolbarCommon.toolbarBack.setOnClickListener {
            dismiss()
        }
        mBind.smartRefreshLayout.setEnableRefresh(enableRefresh)
        // Auto load-more is off, so load-more fires only from the user's pull and not when the
        // list reaches its end.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(enableLoadMore)
        mBind.smartRefreshLayout.setOnRefreshListener {
            listener?.invoke(false)
        }
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            listener?.invoke(true)
        }
        mBind.toolbarCommon.toolbarTitle.text = title
        // The blank state reflects whatever data show put into the adapter before the view
        // existed.
        if (mAdapter.data.isEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 1)
        } else {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 1)
        }
        setStatusBar()
    }

    private fun initAnimation() {
        dialog?.window?.attributes?.windowAnimations = R.style.Animation_right_left
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


    fun onViewClicked(view: View) {
        dialog!!.dismiss()
    }

    fun show(manager: FragmentManager, title: String, data: List<SingleChoiceItem>?, checkedId: String? = null) {
        this.title = title
        this.checkedId = checkedId
        data?.let {
            mAdapter.updateAdapterDataList(data)
        }
        super.show(manager, tag)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    /**
     * With isLoadMore true, 20 current rows and 10 new ones give 30 rows, and with it false the 10
     * replace them. Null data always empties the list and shows the blank state. Leaving out
     * checkedId resets it to null.
     */
    fun update(isLoadMore: Boolean, data: List<SingleChoiceItem>?, checkedId: String? = null) {
        this.checkedId = checkedId
        val arrayList = arrayListOf<SingleChoiceItem>()
        data?.let {
            if (isLoadMore) {
                arrayList.addAll(mAdapter.getData())
            }
            arrayList.addAll(data)
        }
        mAdapter.updateAdapterDataList(arrayList)
        if (arrayList.isNotEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 1)
        } else {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 1)
        }
        // Both finish calls are made because the flag does not tell which indicator is running.
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    //设置状态栏
    private fun setStatusBar() {
        // Any exception from ImmersionBar is caught and ignored, so a status-bar failure doesn't
        // stop the view from being built.
        try {
            immersionBar
                .reset()
                .fitsSystemWindows(true, R.color.transparent)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)
                .init()
        } catch (e: Exception) {
        }
    }

    fun setLoadDataListener(listener: ((Boolean) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Returns this so it can be chained before show.
     */
    fun setItemClickListener(listener: (Int, SingleChoiceItem) -> Unit): SingleChoiceDialogFragment {
        mAdapter.setOnItemClickListener(listener)
        return this
    }
}
