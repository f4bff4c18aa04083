/*
 * Shows a single work order's details and hands every user action to
 * WorkOrderDetailFragmentPresenter. The fragment only wires views and renders what the presenter
 * pushes through the IWorkOrderDetailFragmentView callbacks: name, status, level, people, images,
 * an attached file and a timeline. Control flows from initData, which wires the views, to the
 * presenter's initData, which loads data and calls the update methods back. Pull-to-refresh, the
 * blank-page action button and the activity results also go back to the presenter. Neither the
 * views nor the presenter keep their own copy of the order.
 */
package com.midarel.lingsi.ui.fragment

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.base.BaseFragment
import com.midarel.common.model.ImageItem
import com.midarel.common.server.bean.WorkOrderFileBean
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.GridDividerItemDecoration
import com.midarel.common.utils.gone
import com.midarel.common.utils.invisible
import com.midarel.common.utils.RegexUtils
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.CommonImageListAdapter
import com.midarel.lingsi.adapter.TimeLineAdapter
import com.midarel.lingsi.databinding.FragmentWorkOrderDetailBinding
import com.midarel.lingsi.model.TimeLineModel
import com.midarel.lingsi.ui.imainviews.IWorkOrderDetailFragmentView
import com.midarel.lingsi.ui.presenter.WorkOrderDetailFragmentPresenter

class WorkOrderDetailFragment :
    BaseFragment<IWorkOrderDetailFragmentView, WorkOrderDetailFragmentPresenter, FragmentWorkOrderDetailBinding>(),
    IWorkOrderDetailFragmentView {
    override fun createPresenter(): WorkOrderDetailFragmentPresenter {
        return WorkOrderDetailFragmentPresenter()
    }

    /**
     * The returned binding comes from the fragment's own layoutInflater; the inflater, container
     * and attachToRoot arguments are not used.
     */
    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentWorkOrderDetailBinding {
        return FragmentWorkOrderDetailBinding.inflate(layoutInflater)
    }

    override fun onFragmentStart() {

    }

    override fun onFragmentStop() {

    }

    /**
     * initView runs first so that listeners and adapters are in place before the presenter starts
     * pushing updates into the views.
     */
    override fun initData(activity: AppCompatActivity?) {
        initView()
        mPresenter.initData(activity)
    }

    private fun initView() {
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        // A pull refresh calls requestData(false), while the blank page's action button below
        // calls requestData(true).
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.requestData(false)
        }
        // Links the blank layout to the refresh layout, so the showPageNormal, showNetError and
        // showFailError modes switch between the error page and the content.
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestData(true)
        }
        mBind.toolbarCommon.toolbarTitle.gone()
        mBind.toolbarCommon.toolbarBack.setOnClickListener {
            activity?.finish()
        }
        mBind.tvReferencedWarn.setOnClickListener {
            mPresenter.doAlarmInfo()
        }
        mBind.tvOrderTransfer.setOnClickListener {
            mPresenter.doOrderTransfer()
        }
        mBind.tvOrderAssign.setOnClickListener {
            mPresenter.doOrderAssign()
        }
        mBind.tvConfirmFinish.setOnClickListener {
            mPresenter.doOrderConfirm()
        }
        mBind.tvDealEvent.setOnClickListener {
            mPresenter.doOrderDeal()
        }
        // The dial number is read back from the displayed text, so it is the formatted output of
        // RegexUtils.handleMobilePhoneStyle after trimming.
        mBind.tvCreatorMobile.setOnClickListener {
            mPresenter.doCall(mBind.tvCreatorMobile.text.toString().trim())
        }
        mBind.tvDealPersonMobile.setOnClickListener {
            mPresenter.doCall(mBind.tvDealPersonMobile.text.toString().trim())
        }
        // The selected state of ivExpand records whether the extra group is expanded. It starts
        // collapsed, and each tap flips it and swaps the icon to match.
        mBind.ivExpand.isSelected = false
        mBind.ivExpand.setOnClickListener {
            mBind.ivExpand.isSelected = !mBind.ivExpand.isSelected
            if (mBind.ivExpand.isSelected) {
                mBind.ivExpand.setImageResource(R.drawable.icon_vector_expand_close)
                mBind.groupClose.visible()
            } else {
                mBind.ivExpand.setImageResource(R.drawable.icon_vector_expand_open)
                mBind.groupClose.gone()
            }
        }
        // Show the toolbar title once the work order name has scrolled out of view
        mBind.nsvContent.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            mBind.toolbarCommon.toolbarTitle.visibleOrGone(scrollY > mBind.tvWorkOrderName.bottom)
        })
        // Images use a four-column grid with 8dp spacing in both directions.
        mBind.rvImages.setLayoutManager(GridLayoutManager(activity, 4))
        // Reading imageListAdapter and timeLineAdapter here is what first creates the lazy
        // adapters.
        mBind.rvImages.setAdapter(imageListAdapter)
        mBind.rvImages.addItemDecoration(GridDividerItemDecoration(DensityUtil.dp2px(8f), DensityUtil.dp2px(8f), 0))
        mBind.rvTimeLine.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
        mBind.rvTimeLine.setAdapter(timeLineAdapter)
    }

    override fun updateWorkOrderName(name: String?) {
        // The same name goes into the toolbar title, which the scroll listener only shows once the
        // name view has scrolled away.
        mBind.toolbarCommon.toolbarTitle.text = name
        mBind.tvWorkOrderName.text = name
    }

    override fun updateAlarmVisible(visible: Boolean) {
        mBind.tvReferencedWarn.visibleOrGone(visible)
    }

    override fun updateWorkOrderCode(code: String) {
        mBind.tvWorkOrderCode.text = code
    }

    override fun updateProjectInfo(value: String?) {
        mBind.tvProject.text = value
    }

    override fun updateWorkOrderStatus(status: String) {
        // Any status other than these four leaves the previous text and colour in place.
        when (status) {
            "closed" -> {
                mBind.tvWorkOrderStatus.setText("已完结")
                mBind.tvWorkOrderStatus.setTextColor(R.color.c_0d1014.toColorInt())
            }
            "assigned" -> {
                mBind.tvWorkOrderStatus.setText("待处理")
                mBind.tvWorkOrderStatus.setTextColor(R.color.c_e52c3e.toColorInt())
            }
            "processing" -> {
                mBind.tvWorkOrderStatus.setText("处理中")
                mBind.tvWorkOrderStatus.setTextColor(R.color.c_2b6de5.toColorInt())
            }
            "created" -> {
                mBind.tvWorkOrderStatus.setText("已创建")
                mBind.tvWorkOrderStatus.setTextColor(R.color.c_f2a516.toColorInt())
            }
        }
    }

    override fun updateLevel(level: String) {
        // Known levels get a fixed label and style in tvLevel. Any other value is shown as-is in
        // tvLevelDefault. The unused view becomes invisible rather than gone, so it keeps its
        // layout space.
        when (level) {
            "urgent" -> {
                mBind.tvLevel.setText("紧急")
                mBind.tvLevel.setTextColor(R.color.white.toColorInt())
                mBind.tvLevel.setBackgroundResource(R.drawable.shape_rectangle_e52c3e_2dp)
                mBind.tvLevel.setGravity(Gravity.CENTER)
                mBind.tvLevelDefault.invisible()
                mBind.tvLevel.visible()
            }
            "common" -> {
                mBind.tvLevel.setText("一般")
                mBind.tvLevel.setTextColor(R.color.c_0d1014.toColorInt())
                mBind.tvLevel.setBackgroundResource(R.drawable.shape_white_conner)
                mBind.tvLevel.setGravity(Gravity.START)
                mBind.tvLevelDefault.invisible()
                mBind.tvLevel.visible()
            }
            else -> {
                // This branch sets no text on tvLevel, so it keeps whatever text it had before,
                // hidden.
                mBind.tvLevel.setTextColor(R.color.c_0d1014.toColorInt())
                mBind.tvLevel.setBackgroundResource(R.drawable.shape_white_conner)
                mBind.tvLevel.setGravity(Gravity.START)
                mBind.tvLevelDefault.text = level
                mBind.tvLevelDefault.visible()
                mBind.tvLevel.invisible()
            }
        }
    }

    override fun updateWorkOrderType(type: String?) {
        mBind.tvWorkOrderType.text = type
    }

    override fun updateDealPersonInfo(name: String?, mobile: String?) {
        mBind.tvDealPerson.text = name
        mBind.tvDealPersonMobile.text = RegexUtils.handleMobilePhoneStyle(mobile)
        // The separator only shows when both the name and the mobile are non-blank, for example
        // name "A" with an empty mobile hides it.
        mBind.viewDealPersonSplit.visibleOrGone(!name.isNullOrBlank() && !mobile.isNullOrBlank())
    }

    override fun updateDealLimitedTime(date: String?) {
        mBind.tvDealLimitedDate.text = date
    }

    override fun updateWorkOrderDesc(desc: String?) {
        mBind.tvWorkOrderDesc.text = desc
    }

    override fun updateSuggestInfo(suggestInfo: String?) {
        mBind.tvSuggest.text = suggestInfo
    }

    override fun updateCreatorInfo(name: String?, mobile: String?) {
        mBind.tvCreator.text = name
        mBind.tvCreatorMobile.text = RegexUtils.handleMobilePhoneStyle(mobile)
        mBind.viewCreatorSplit.visibleOrGone(!name.isNullOrBlank() && !mobile.isNullOrBlank())
    }

    override fun updateCreateTime(date: String) {
        mBind.tvCreateTime.text = date
    }

    override fun updateImageList(list: ArrayList<ImageItem>) {
        // An empty list shows the tvImages view and hides the grid. The adapter is only fed when
        // there is at least one image, so an empty list leaves its old items in place, hidden.
        mBind.tvImages.visibleOrGone(list.isEmpty())
        mBind.rvImages.visibleOrGone(!list.isEmpty())
        if (!list.isEmpty()) {
            imageListAdapter.updateAdapterDataList(list)
        }
    }

    override fun updateFileInfo(fileBean: WorkOrderFileBean?) {
        // The icon depends on whether the bean is null, but the click listener is always set and
        // passes the same possibly-null bean on to doFileDownload.
        mBind.ivFile.visibleOrGone(fileBean != null)
        mBind.tvFile.text = fileBean?.name
        mBind.llFile.setOnClickListener {
            mPresenter.doFileDownload(fileBean)
        }
    }

    override fun updateTimeLine(list: ArrayList<TimeLineModel>) {
        timeLineAdapter.updateAdapterDataList(list)
    }

    override fun setBottomBtnVisible(visible: Boolean) {
        // The assign button is toggled along with the bottom bar, so it follows the same
        // visibility.
        mBind.llBottom.visibleOrGone(visible)
        mBind.tvOrderAssign.visibleOrGone(visible)
    }

    override fun finishRefresh() {
        mBind.smartRefreshLayout.finishRefresh()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showPageNormal() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    override fun showNetError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
    }

    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
    }

    /**
     * The last timeline item is configured through isLastPositionHoloLight = false. An image tap
     * inside an entry opens the preview for that entry's own image list at the tapped position.
     */
    private val timeLineAdapter by lazy {
        val adapter = TimeLineAdapter()
        adapter.isLastPositionHoloLight = false
        adapter.onItemClickListener = (object : TimeLineAdapter.OnItemClickListener {
            override fun onImageClick(position: Int, imageList: ArrayList<ImageItem>) {
                mPresenter.doPreviewImages(position, imageList)
            }
        })
        adapter
    }

    internal val imageListAdapter by lazy {
        CommonImageListAdapter().apply {
            // data is the adapter's current list at click time, so the preview always matches what
            // the grid shows.
            setOnItemClickListener { position, _ ->
                mPresenter.doPreviewImages(position, data)
            }
        }
    }

    /**
     * Results are forwarded so the presenter can handle screens it started, for example after a
     * transfer, assign, confirm or deal action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mPresenter.handleActivityResult(requestCode, resultCode, data)
    }

}
