/*
 * Shows a paged list of material records with pull-to-refresh, load-more, two filter popups
 * (material type and position), a search entry and a long-press delete menu. Views only forward
 * user actions to the presenter. The presenter reports back through the view interface to fill the
 * adapter, switch the blank layout, open or close the filter popup and recolor the tab headers.
 * Raw touch-down coordinates are kept in a shared Point so the long-press menu opens where the
 * finger went down. onCreateInit runs initView before the presenter's initData, so listeners and
 * the adapter are attached before the presenter is first asked for data.
 */
package com.midarel.lingsi.ui.activity

import android.graphics.Point
import android.os.Bundle
import android.view.MotionEvent

import androidx.recyclerview.widget.LinearLayoutManager

import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseAdapter
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.server.bean.MaterialManagementListBean
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.AppFloatMenu
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.MaterialManagementListAdapter
import com.midarel.lingsi.databinding.ActivityMaterialManagementBinding
import com.midarel.lingsi.databinding.ItemMaterialManagementListBinding
import com.midarel.lingsi.ui.imainviews.IMaterialManagementActivityView
import com.midarel.lingsi.ui.presenter.MaterialManagementActivityPresenter

class MaterialManagementActivity : BaseActivity<IMaterialManagementActivityView, MaterialManagementActivityPresenter, ActivityMaterialManagementBinding>(), IMaterialManagementActivityView {
    /**
     * Built on first use, so even dismissMaterialManagementPop creates it if it was never shown.
     * Its clicks go straight to the presenter. The type given at construction is only a starting
     * value, since show passes the type on every call.
     */
    private val defaultTypeFilterPopWindow: DefaultTypeFilterPopWindow<DefaultTypeFilterPopWindow.MaterialManagementFilterPopType> by lazy {
        DefaultTypeFilterPopWindow(mActivity,
                DefaultTypeFilterPopWindow.MaterialManagementFilterPopType.TYPE_MATERIAL)
                .setOnClickListener(mPresenter)
    }
    /**
     * Tapping a row opens its detail through the presenter. A long press builds a fresh one-entry
     * float menu each time. Its item click hands the menu's own item index, not the row's list
     * index, to doDelete together with the pressed bean.
     */
    private val mAdapter: BaseAdapter<MaterialManagementListBean, ItemMaterialManagementListBinding> by lazy {
        MaterialManagementListAdapter()
                .setOnItemClickListener { _, materialManagementListBean ->
                    mPresenter!!.goDetail(materialManagementListBean)
                }
                .setOnItemLongClickListener { _, materialManagementListBean ->
                    val menu = AppFloatMenu(mActivity)
                    // The menu width is given as 120 dp and converted to pixels for the current
                    // screen density.
                    menu.items(DpUtils.dp2px(mActivity, 120f), "删除")
                    menu.setOnItemClickListener { _, position ->
                        mPresenter!!.doDelete(position, materialManagementListBean)
                    }
                    // The menu is placed at the last ACTION_DOWN position stored by
                    // dispatchTouchEvent, in raw screen coordinates.
                    menu.show(point)
                    true
                }
    }

    // Last touch-down position, used to place the long-press menu
    val point = Point()
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter!!.initData(mActivity)
    }

    private fun initView() {
        mBind!!.tvExit.setOnClickListener { mActivity.finish() }
        mBind!!.ivAdd.setOnClickListener { mPresenter!!.addNewMaterial() }
        val manager = LinearLayoutManager(mActivity)
        mBind!!.blankLayout.setRelationView(mBind!!.rvContent)
        // The three data triggers differ only in their flags. The blank layout action passes
        // (false, true), pull-to-refresh passes (false, false), and load-more is the only one
        // whose first flag is true.
        mBind!!.blankLayout.setOnActionClickListener { mPresenter!!.requestData(false, true) }
        mBind!!.rvContent.layoutManager = manager
        mBind!!.smartRefreshLayout.setOnRefreshListener { mPresenter!!.requestData(false, false) }
        mBind!!.smartRefreshLayout.setOnLoadMoreListener { mPresenter!!.requestData(true, false) }
        mBind!!.rvContent.adapter = mAdapter
        mBind!!.llType.setOnClickListener { mPresenter!!.doShowMaterialPop() }
        mBind!!.llPosition.setOnClickListener { mPresenter!!.doShowPositionPop() }
        mBind!!.searchCl.setOnClickListener { mPresenter!!.goSearch() }
    }

    /**
     * On an empty list only the blank page is shown and the adapter is left untouched, so it keeps
     * whatever items it held before.
     */
    override fun updateAdapterContent(data: MutableList<MaterialManagementListBean>) {
        if (data.isEmpty()) {
            mBind!!.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 1)
        } else {
            mBind!!.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 1)
            mAdapter.updateAdapterDataList(data)
        }
    }

    /**
     * While the popup is open, the matching tab turns blue with an up arrow. The else branch
     * leaves the headers unchanged for any other type.
     */
    override fun showMaterialManagementPopWindow(type: DefaultTypeFilterPopWindow.MaterialManagementFilterPopType, list: ArrayList<DeviceTypeChoseModel>) {
        defaultTypeFilterPopWindow.show(mBind!!.llTab, type, list)
        when (type) {
            DefaultTypeFilterPopWindow.MaterialManagementFilterPopType.TYPE_MATERIAL -> {
                mBind!!.tvType.setTextColor(R.color.c_2b6de5.toColorInt())
                mBind!!.ivType.setImageResource(R.drawable.ic_vector_arrow_up_blue)
            }
            DefaultTypeFilterPopWindow.MaterialManagementFilterPopType.TYPE_POSITION -> {
                mBind!!.tvPosition.setTextColor(R.color.c_2b6de5.toColorInt())
                mBind!!.ivPosition.setImageResource(R.drawable.ic_vector_arrow_up_blue)
            }
            else -> {
            }
        }
    }

    /**
     * Once the popup closes, the arrow points down again. The tab stays blue when a filter is
     * selected and returns to gray when none is.
     */
    override fun setMaterialManagementPopupSelectState(type: DefaultTypeFilterPopWindow.MaterialManagementFilterPopType, count: Int, hasTypeSelect: Boolean) {
        when (type) {
            DefaultTypeFilterPopWindow.MaterialManagementFilterPopType.TYPE_MATERIAL -> if (hasTypeSelect) {
                mBind!!.tvType.setTextColor(R.color.c_2b6de5.toColorInt())
                mBind!!.ivType.setImageResource(R.drawable.ic_vector_arrow_down_blue)
            } else {
                mBind!!.tvType.setTextColor(R.color.c_505359.toColorInt())
                mBind!!.ivType.setImageResource(R.drawable.ic_vector_arrow_down_gray)
            }
            DefaultTypeFilterPopWindow.MaterialManagementFilterPopType.TYPE_POSITION -> if (hasTypeSelect) {
                mBind!!.tvPosition.setTextColor(R.color.c_2b6de5.toColorInt())
                mBind!!.ivPosition.setImageResource(R.drawable.ic_vector_arrow_down_blue)
            } else {
                mBind!!.tvPosition.setTextColor(R.color.c_505359.toColorInt())
                mBind!!.ivPosition.setImageResource(R.drawable.ic_vector_arrow_down_gray)
            }
            else -> {
            }
        }
    }

    override fun dismissMaterialManagementPop() {
        defaultTypeFilterPopWindow.dismiss()
    }

    override fun setAddVisible(visible: Boolean) {
        mBind!!.slAdd.visibleOrGone(visible)
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * Both finish calls are made because this single callback ends either a refresh or a
     * load-more, and the layout may be in either state.
     */
    override fun onRefreshLoadComplete() {
        mBind!!.smartRefreshLayout.finishLoadMore()
        mBind!!.smartRefreshLayout.finishRefresh()
    }

    override fun showNetError() {
        mBind!!.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 1)
    }

    override fun showFailError() {
        mBind!!.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 1)
    }

    /**
     * The position is captured on ACTION_DOWN, before the event is dispatched. This way it is
     * already set when a later long press asks for it, and the safe call skips the check when ev
     * is null.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            point.x = ev.rawX.toInt()
            point.y = ev.rawY.toInt()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initViewBinding(): ActivityMaterialManagementBinding {
        return ActivityMaterialManagementBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MaterialManagementActivityPresenter {
        return MaterialManagementActivityPresenter()
    }
}
