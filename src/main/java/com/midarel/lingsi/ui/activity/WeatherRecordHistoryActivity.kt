/*
 * Shows weather record history as a paged two-column grid and hands all data work to
 * WeatherRecordHistoryPresenter. The toolbar, the grid, the blank view's action button and the
 * pull-to-refresh and load-more gestures all call the presenter, passing DEFAULT, REFRESH or
 * LOADMORE to requestData. The presenter reports back through the IWeatherRecordHistoryView
 * callbacks here. Those callbacks fill the adapter, set the bottom margin and switch the blank
 * view and load-more state.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.midarel.common.base.BaseActivity
import com.midarel.common.imagepicker.view.GridSpacingItemDecoration
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.WeatherRecordHistoryInfo
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.setMarginBottom
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.WeatherRecordHistoryAdapter
import com.midarel.lingsi.databinding.ActivityWeatherRecordHistoryBinding
import com.midarel.lingsi.ui.imainviews.IWeatherRecordHistoryView
import com.midarel.lingsi.ui.presenter.WeatherRecordHistoryPresenter

class WeatherRecordHistoryActivity :
    BaseActivity<IWeatherRecordHistoryView, WeatherRecordHistoryPresenter, ActivityWeatherRecordHistoryBinding>(),
    IWeatherRecordHistoryView {
    /**
     * Created at construction, but the listener reads mPresenter only when an item is clicked. It
     * passes the position together with the adapter's whole list.
     */
    private val mAdapter = WeatherRecordHistoryAdapter().apply {
        setOnItemClickListener { position, _ ->
            mPresenter.toWeatherRecordPreview(position, data as ArrayList<WeatherRecordHistoryInfo>)
        }
    }

    override fun initViewBinding(): ActivityWeatherRecordHistoryBinding {
        return ActivityWeatherRecordHistoryBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): WeatherRecordHistoryPresenter {
        return WeatherRecordHistoryPresenter()
    }

    /**
     * Toolbar and list are set up before initData so that any presenter callback finds the adapter
     * attached and the listeners in place.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initToolBar()
        initUI()
        mPresenter.initData(this)
    }

    private fun initToolBar() {
        mBind.toolBar.apply {
            toolbarBack.setOnClickListener {
                mPresenter.finishAc(this@WeatherRecordHistoryActivity)
            }

            toolbarTitle.setText("历史影像")
            toolbarRightIv.setImageResource(R.drawable.ic_vector_warn_date)
            toolbarRightIv.setOnClickListener {
                mPresenter.toChoseDate()
            }
        }
    }

    /**
     * Every result is forwarded unfiltered; the presenter decides which request codes matter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mPresenter.handleActivityResult(requestCode, resultCode, data)
    }

    private fun initUI() {
        mBind.blankView.setRelationView(mBind.rvList)
        // Retry from the empty or error state uses DEFAULT, not REFRESH.
        mBind.blankView.setOnActionClickListener {
            mPresenter.requestData(FetchDataType.DEFAULT)
        }

        mBind.rvList.apply {
            layoutManager = GridLayoutManager(this@WeatherRecordHistoryActivity, 2)
            adapter = mAdapter
            addItemDecoration(GridSpacingItemDecoration(2, DensityUtil.dp2px(12f), false))
        }

        mBind.smartRefreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener {
                mPresenter.requestData(FetchDataType.REFRESH)

            }
            setOnLoadMoreListener {
                mPresenter.requestData(FetchDataType.LOADMORE)
            }
        }
    }

    /**
     * Appends a loaded page. An empty page sets a 16dp bottom margin; any other page resets it to
     * 0.
     */
    override fun addData(it: MutableList<WeatherRecordHistoryInfo>) {
        mAdapter.addListData(it, false)
        if (it.isEmpty()) {
            mBind.rvList.setMarginBottom(DensityUtil.dp2px(16f))
        } else {
            mBind.rvList.setMarginBottom(0)
        }
    }

    override fun updateData(it: MutableList<WeatherRecordHistoryInfo>) {
        mAdapter.updateAdapterDataList(it)
        // A replaced list of 1 to 16 items gets a 16dp margin; for example, 10 items set it and 20
        // leave it unchanged.
        if (it.isNotEmpty() && it.size <= 16) {
            mBind.rvList.setMarginBottom(DensityUtil.dp2px(16f))
        }
        // Checked after the update, so an empty replacement shows the blank view and stops paging.
        if (isNoData()) {
            mBind.blankView.showWithMode(BlankLayout.ShowMode.BLANK)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.blankView.showWithMode(BlankLayout.ShowMode.GONE)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    override fun isNoData(): Boolean {
        return mAdapter.data.isEmpty()
    }

    /**
     * One callback ends both gestures, whichever one started the request.
     */
    override fun onRefreshLoadComplete() {
        mBind.smartRefreshLayout.apply {
            finishRefresh()
            finishLoadMore()
        }
    }

    /**
     * Load-more is turned off after a failure; retry goes through the blank view's action button.
     */
    override fun showFailError() {
        mBind.blankView.showWithMode(BlankLayout.ShowMode.FAIL)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun showNetError() {
        mBind.blankView.showWithMode(BlankLayout.ShowMode.NET_ERROR)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
    }
}
