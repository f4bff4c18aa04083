/*
 * Implements a device search screen that shows one of three result lists, chosen by the
 * "extra_system_domain" intent extra and passed to the presenter as well. Typing in the search
 * field and firing the keyboard search action asks the presenter for a first page (DEFAULT), and
 * the load-more gesture asks for the next page (LOADMORE). The presenter answers through
 * updateData or addData, which pick the matching adapter from the type of the first list element.
 * The blank view and load-more state then follow whether the attached adapter holds data.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseAdapter
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.CameraListInfo
import com.midarel.common.server.bean.CityDeviceListInfo
import com.midarel.common.server.bean.NationalCameraListInfo
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.clear
import com.midarel.common.utils.isVisible
import com.midarel.common.utils.setOnSearchActionListener
import com.midarel.common.utils.text
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.lingsi.adapter.CameraListAdapter
import com.midarel.lingsi.adapter.CityDeviceListAdapter
import com.midarel.lingsi.adapter.NationalCameraListAdapter
import com.midarel.lingsi.databinding.ActivityDeviceSearchBinding
import com.midarel.lingsi.ui.imainviews.IDeviceSearchView
import com.midarel.lingsi.ui.presenter.DeviceSearchPresenter

class DeviceSearchActivity :
    BaseActivity<IDeviceSearchView, DeviceSearchPresenter, ActivityDeviceSearchBinding>(),
    IDeviceSearchView {
    /**
     * The adapters are built at construction, but their click lambdas read mPresenter only when an
     * item is tapped, after createPresenter has run.
     */
    private val mCityDeviceAdapter =
        CityDeviceListAdapter().apply {
            setOnItemClickListener { _, cityDeviceListInfo ->
                mPresenter.goSensorDetail(cityDeviceListInfo)
            }
        }

    private val mCameraListAdapter =
        CameraListAdapter().apply {
            // 摄像头
            setOnItemClickListener { _, cameraListInfo ->
                mPresenter.goCameraDetail(cameraListInfo as CameraListInfo)
            }
        }

    private val mNationalCameraListAdapter =
        NationalCameraListAdapter().apply {
            //国标的直接进去就行
            setOnItemClickListener { _, cameraListInfo ->
                mPresenter.goNationalCameraDetail(cameraListInfo)
            }
        }

    override fun initViewBinding(): ActivityDeviceSearchBinding {
        return ActivityDeviceSearchBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DeviceSearchPresenter {
        return DeviceSearchPresenter()
    }

    /**
     * initView runs first so the presenter receives the domain and the list has its adapter before
     * initData starts loading.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter.initData(this)
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    /**
     * Both finish calls run so that whichever indicator is active stops.
     */
    override fun onRefreshLoadComplete() {
        mBind.smartRefreshLayout.run {
            finishRefresh()
            finishLoadMore()
        }
    }

    private fun initView() {
        // The blank view's action button retries with whatever text is currently in the search
        // field.
        mBind.blankView.setRelationView(mBind.deviceListRv)
        mBind.blankView.setOnActionClickListener {
            val searchContent = mBind.searchEt.text()
            mPresenter.reloadData(searchContent)
        }

        mBind.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear button shows only for non-blank text, and the right padding grows by 38dp
            // so typed text does not run under it. For example, "a" shows the button with 38dp of
            // padding, while "  " hides it and sets 0.
            override fun afterTextChanged(s: Editable?) {
                mBind.clearCl.visibleOrGone(mBind.searchEt.text().isNotBlank())
                mBind.searchEt.setPadding(
                    mBind.searchEt.paddingLeft,
                    mBind.searchEt.paddingTop,
                    if (mBind.clearCl.isVisible()) DensityUtil.dp2px(38F) else DensityUtil.dp2px(
                        0F
                    ),
                    mBind.searchEt.paddingBottom
                )
            }
        })

        mBind.searchEt.setOnClickListener {
            enterSearchMode()
        }

        // The keyboard is hidden before the request, and a search always starts again from the
        // DEFAULT page.
        mBind.searchEt.setOnSearchActionListener {
            exitSearchMode()
            val searchContent = mBind.searchEt.text()
            mPresenter.fetchData(searchContent, FetchDataType.DEFAULT)
        }

        mBind.clearCl.setOnClickListener {
            mBind.searchEt.clear()
        }

        mBind.cancelTv.setOnClickListener {
            exitSearchMode()
            finishAc()
        }

        // Pull-to-refresh stays off. Load-more stays off until updateData finds a non-empty list.
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            val searchContent = mBind.searchEt.text()
            mPresenter.fetchData(searchContent, FetchDataType.LOADMORE)
        }

        // A missing extra is null, which falls to the else branch and the city device adapter. The
        // same value goes to the presenter unchanged.
        val systemDomain = intent.getStringExtra("extra_system_domain")
        mPresenter.initDomain(systemDomain)
        if (systemDomain == "TRADITION_CAMERA_DOMAIN") {
            mBind.searchEt.hint = "请输入国标ID、设备名称、设备SN查询"
        }

        mBind.deviceListRv.layoutManager = SLinearLayoutManager(this)
        mBind.deviceListRv.adapter = when (systemDomain) {
            // 国标摄像头
            "TRADITION_CAMERA_DOMAIN" -> {
                mNationalCameraListAdapter
            }

            "CAMERA_DOMAIN" -> {
                mCameraListAdapter
            }

            else -> {
                mCityDeviceAdapter
            }
        }

        // Posting delays the focus request and the keyboard until the field has been attached and
        // laid out.
        mBind.searchEt.post {
            enterSearchMode()
        }
    }


    /**
     * Both focus flags are set back to true because exitSearchMode clears isFocusable. Tapping the
     * field calls this again after a search.
     */
    private fun enterSearchMode() {
        mBind.searchEt.isFocusable = true
        mBind.searchEt.isFocusableInTouchMode = true;
        mBind.searchEt.requestFocus()
        mBind.searchEt.findFocus()
        KeyboardManager.showKeyboard(mBind.searchEt)
    }

    /**
     * Clearing focusability drops focus from the field, so the keyboard does not reopen until the
     * next tap.
     */
    private fun exitSearchMode() {
        mBind.searchEt.isFocusable = false
        KeyboardManager.hideKeyboard(mBind.searchEt)
    }

    /**
     * Only the first element decides the target adapter, and the cast of the whole list is
     * unchecked. An empty list or an unknown element type adds nothing.
     */
    override fun addData(list: List<*>) {
        list.firstOrNull()?.let {
            when {
                it is CameraListInfo -> {
                    mCameraListAdapter.addListData(list as List<CameraListInfo>, false)
                }

                it is CityDeviceListInfo -> {
                    mCityDeviceAdapter.addListData(list as List<CityDeviceListInfo>, false)
                }

                it is NationalCameraListInfo -> {
                    mNationalCameraListAdapter.addListData(list as List<NationalCameraListInfo>, false)
                }

                else -> Unit
            }
        }
    }

    /**
     * A non-empty list replaces one adapter's data. An empty list clears all three, so the
     * attached adapter ends up empty whatever its type.
     */
    override fun updateData(list: List<*>) {
        list.firstOrNull()?.let {
            when {
                it is CameraListInfo -> {
                    mCameraListAdapter.updateAdapterDataList(list as List<CameraListInfo>)
                }

                it is CityDeviceListInfo -> {
                    mCityDeviceAdapter.updateAdapterDataList(list as List<CityDeviceListInfo>)
                }

                it is NationalCameraListInfo -> {
                    mNationalCameraListAdapter.updateAdapterDataList(list as List<NationalCameraListInfo>)
                }

                else -> Unit
            }
        } ?: let {
            // Clearing every adapter means isNoData below sees an empty list, shows the blank
            // state and turns load-more off.
            mCameraListAdapter.updateAdapterDataList(emptyList())
            mCityDeviceAdapter.updateAdapterDataList(emptyList())
            mNationalCameraListAdapter.updateAdapterDataList(emptyList())
        }

        if (isNoData()) {
            mBind.blankView.showWithMode(BlankLayout.ShowMode.BLANK)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.blankView.showWithMode(BlankLayout.ShowMode.GONE)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * The interface's own finishAc runs first, then the activity closes.
     */
    override fun finishAc() {
        super<IDeviceSearchView>.finishAc()
        mActivity.finish()
    }

    /**
     * The check reads the adapter attached in initView, which may differ from the one the last
     * updateData filled.
     */
    override fun isNoData(): Boolean {
        return (mBind.deviceListRv.adapter as BaseAdapter<*, *>).data.isEmpty()
    }

    /**
     * Load-more is turned off on failure, so no further page is requested until a later updateData
     * finds data.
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
