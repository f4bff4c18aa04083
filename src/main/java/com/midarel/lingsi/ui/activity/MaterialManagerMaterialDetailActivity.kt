/*
 * Shows the details of one material item on an Android screen, using a presenter that drives the
 * view. The activity inflates its binding, creates the presenter, sets up the toolbar and views,
 * and then calls the presenter's initData. The presenter sends values back through the update
 * callbacks. Each callback shows or hides its row depending on whether the value is present.
 * Pull-to-refresh calls requestData(false) and the blank layout's action button calls
 * requestData(true). Taps on the edit text, the guide icon and the image are passed on to the
 * presenter.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.midarel.common.adapter.HiddenDangerDetailTempContentAdapter
import com.midarel.common.base.BaseActivity
import com.midarel.common.server.bean.Template
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.setTagUiStyle
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityMaterialManagerMaterialDetailBinding
import com.midarel.lingsi.ui.imainviews.IMaterialManagerMaterialDetailActivityView
import com.midarel.lingsi.ui.presenter.MaterialManagerMaterialDetailActivityPresenter

class MaterialManagerMaterialDetailActivity : BaseActivity<IMaterialManagerMaterialDetailActivityView, MaterialManagerMaterialDetailActivityPresenter, ActivityMaterialManagerMaterialDetailBinding>(), IMaterialManagerMaterialDetailActivityView {
    /**
     * Created on first access. initView attaches it to the template list, and updateTempInfo fills
     * it through getTempAdatper.
     */
    private val tempAdatper: HiddenDangerDetailTempContentAdapter by lazy {
        HiddenDangerDetailTempContentAdapter()
    }

    override fun initViewBinding(): ActivityMaterialManagerMaterialDetailBinding {
        return ActivityMaterialManagerMaterialDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MaterialManagerMaterialDetailActivityPresenter {
        return MaterialManagerMaterialDetailActivityPresenter()
    }

    /**
     * Views and listeners are set up before initData runs, so any update callback the presenter
     * fires lands on views that are already configured.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initTopbar()
        initView()
        mPresenter.initData(this)
    }

    private fun initTopbar() {
        mBind.toolbarCommon.toolbarBack.visible()
        mBind.toolbarCommon.toolbarTitle.visible()
        mBind.toolbarCommon.toolbarRightIv.gone()
        mBind.toolbarCommon.toolbarRightIv2.gone()
        // The edit text starts out visible, and setEditorVisible can hide it later.
        mBind.toolbarCommon.toolbarRightTv.visible()
        mBind.toolbarCommon.toolbarTitle.text = "物资详情"
        mBind.toolbarCommon.toolbarRightTv.text = "编辑"
        mBind.toolbarCommon.toolbarRightTv.setTextColor(R.color.c_2b6de5.toColorInt())
        mBind.toolbarCommon.toolbarBack.setImageResource(R.drawable.arrows_left)
        mBind.toolbarCommon.toolbarBack.setOnClickListener {
            finish()
        }
        mBind.toolbarCommon.toolbarRightTv.setOnClickListener {
            mPresenter.toEditMaterialsDetailActivity()
        }

    }

    private fun initView() {
        // Only pull-to-refresh is enabled. After each refresh, the presenter must call finishFresh
        // to stop the refresh indicator.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setOnRefreshListener {
            //刷新
            mPresenter.requestData(false)
        }
        mBind.blankLayout.bgColor = R.color.white.toColorInt()
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestData(true)
        }
        // Builds the tag view so it cannot be edited, wraps tags onto new lines and places a
        // divider drawable between tags.
        mBind.flvTags.Builder().setTagUiStyle().setEditable(false).build().apply {
            setFlexWrap(FlexWrap.WRAP)
            setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
            setDividerDrawable(R.drawable.divider_6.toDrawable())
        }

        mBind.rvTempList.layoutManager = LinearLayoutManager(mActivity, OrientationHelper.VERTICAL, false)
        mBind.rvTempList.adapter = tempAdatper
        mBind.ivGuider.setOnClickListener {
            mPresenter.doGoLocation()
        }
        mBind.ivImage.setOnClickListener {
            mPresenter.previewDetail()

        }

    }

    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()
    }

    override fun updateMaterialName(value: String?) {
        mBind.llName.visibleOrGone(!value.isNullOrBlank())
        mBind.tvName.text = value

    }

    override fun updateMaterialCode(value: String?) {
        mBind.llCode.visibleOrGone(!value.isNullOrBlank())
        mBind.tvCode.text = value

    }

    override fun updateMaterialType(value: String?) {
        mBind.llType.visibleOrGone(!value.isNullOrBlank())
        mBind.tvType.text = value

    }

    /**
     * A null count hides the row and leaves the old text in place. A count of 3 is shown as "3个".
     */
    override fun updateMaterialCount(value: Long?) {
        mBind.llAmount.visibleOrGone(value != null)
        value?.let {
            mBind.tvAmount.text = "${it}个"
        }

    }

    override fun updateTags(list: ArrayList<String>) {
        // An empty list hides the tag row, but the tag view still receives the empty list.
        mBind.rlTags.visibleOrGone(list.isNotEmpty())
        mBind.flvTags.updateData(list)
    }


    override fun updatePlace(value: String?) {
        mBind.llPlace.visibleOrGone(!value.isNullOrBlank())
        mBind.tvPlace.text = value
    }

    /**
     * The guide icon shares its visibility with the position row, so doGoLocation can only be
     * reached while position text exists.
     */
    override fun updatePosition(value: String?) {
        mBind.llPosition.visibleOrGone(!value.isNullOrBlank())
        mBind.ivGuider.visibleOrGone(!value.isNullOrBlank())
        mBind.tvPosition.text = value
    }

    /**
     * loadCornerImage is called even when the url is null or blank. Only the row's visibility
     * depends on the url.
     */
    override fun updateImages(url: String?) {
        mBind.llImages.visibleOrGone(!url.isNullOrBlank())
        mBind.ivImage.loadCornerImage(url)
    }

    /**
     * Both this method and updateCheckCode set the visibility of llElecheckCode, so the later call
     * decides it. For example, calling updateIsCheck(true) and then updateCheckCode with a blank
     * code hides the row.
     */
    override fun updateIsCheck(isCheck: Boolean) {
        mBind.tvIsCheck.text = if (isCheck) "是" else "否"
        mBind.llElecheckCode.visibleOrGone(isCheck)
    }

    override fun updateCheckCode(value: String?) {
        mBind.llElecheckCode.visibleOrGone(!value.isNullOrBlank())
        mBind.tvElecheckCode.text = value
    }

    /**
     * An empty list hides both the divider line and the list. The adapter still receives the list
     * either way.
     */
    override fun updateTempInfo(list: ArrayList<Template>) {
        mBind.viewLineTempList.visibleOrGone(list.isNotEmpty())
        mBind.rvTempList.visibleOrGone(list.isNotEmpty())
        getTempAdatper().updateAdapterDataList(list)
    }

    override fun setEditorVisible(visible: Boolean) {
        mBind.toolbarCommon.toolbarRightTv.visibleOrGone(visible)
    }

    override fun showNetError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
    }

    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
    }

    /**
     * Hides the blank layout so that the normal page content shows again.
     */
    override fun showPageNormal() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * Returns the lazy adapter, which creates it if it has not been accessed yet.
     */
    @JvmName("tempAdatperOf") private fun getTempAdatper(): HiddenDangerDetailTempContentAdapter {
        return tempAdatper
    }
}
