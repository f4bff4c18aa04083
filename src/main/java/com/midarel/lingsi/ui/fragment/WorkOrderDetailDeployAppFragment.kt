/*
 * Shows the detail page of a deployment work order as a passive view: the presenter pushes each
 * field in through the update methods, and the fragment passes user actions back to the presenter.
 * Those actions are pull refresh, retry, opening the location, transfer, confirm, deal, calling
 * and image preview. Setup must run before the presenter starts loading, so that listeners, the
 * timeline adapter and the tag layout exist when the first data arrives. Page states (normal,
 * network error, failure) are switched on the blank layout, and activity results are handed
 * straight to the presenter.
 */
package com.midarel.lingsi.ui.fragment

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.midarel.common.base.BaseFragment
import com.midarel.common.model.ImageItem
import com.midarel.common.utils.RegexUtils
import com.midarel.common.utils.gone
import com.midarel.common.utils.increaseClickArea
import com.midarel.common.utils.invisible
import com.midarel.common.utils.setTagUiStyle
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.TimeLineAdapter
import com.midarel.lingsi.databinding.FragmentDeployappWorkOrderDetailBinding
import com.midarel.lingsi.model.TimeLineModel
import com.midarel.lingsi.ui.imainviews.IWorkOrderDetailDeployAppFragmentView
import com.midarel.lingsi.ui.presenter.WorkOrderDetailDeployAppFragmentPresenter

class WorkOrderDetailDeployAppFragment : BaseFragment<IWorkOrderDetailDeployAppFragmentView, WorkOrderDetailDeployAppFragmentPresenter, FragmentDeployappWorkOrderDetailBinding>(), IWorkOrderDetailDeployAppFragmentView {

    /**
     * Created lazily on first access, which happens in initView. A tap on a timeline image sends
     * the tapped index and that entry's full image list to the presenter for preview.
     */
    private val timeLineAdapter by lazy {
        TimeLineAdapter().apply {
            isLastPositionHoloLight = false
            onItemClickListener = (object : TimeLineAdapter.OnItemClickListener {
                override fun onImageClick(position: Int, imageList: ArrayList<ImageItem>) {
                    this@WorkOrderDetailDeployAppFragment.mPresenter.doPreviewImages(position, imageList)
                }
            })
        }
    }


    /**
     * The binding is inflated with the fragment's own layoutInflater; the container and
     * attachToRoot arguments are not used.
     */
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) = FragmentDeployappWorkOrderDetailBinding.inflate(layoutInflater)

    /**
     * initView must come first, because the presenter may call back into update methods that rely
     * on the adapter and listeners being in place.
     */
    override fun initData(activity: AppCompatActivity?) {
        initView()
        mPresenter.initData(activity)
    }

    override fun createPresenter(): WorkOrderDetailDeployAppFragmentPresenter {
        return WorkOrderDetailDeployAppFragmentPresenter()
    }

    private fun initView() {
        mBind.apply {
            smartRefreshLayout.apply {
                // Only pull-to-refresh is enabled. Load-more is off because the page is a single
                // detail record, not a paged list.
                setEnableRefresh(true)
                setEnableLoadMore(false)
                setEnableAutoLoadMore(false)
                setOnRefreshListener(object : OnRefreshListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        // Pull refresh passes false, while the blank layout's retry action below
                        // passes true; the presenter decides what that flag changes.
                        mPresenter.requestData(false)
                    }
                })
            }

            blankLayout.setRelationView(smartRefreshLayout)
            blankLayout.setOnActionClickListener {
                mPresenter.requestData(true)
            }
            // The toolbar title starts hidden; the scroll listener below shows it later.
            toolbarCommon.toolbarTitle.gone()
            toolbarCommon.toolbarBack.setOnClickListener {
                activity?.finish()
            }

            // The position text and its arrow both open the location. Once updateDevicePosition
            // disables the text, its click listener no longer fires.
            tvDeviceDeployPosition.setOnClickListener {
                mPresenter.doLocation()
            }

            ivDeviceDeployPositionArrow.setOnClickListener {
                mPresenter.doLocation()
            }
            // Enlarges the touch target of the position text by the four given amounts, so the
            // short text is easier to hit.
            tvDeviceDeployPosition.increaseClickArea(0, 30, 50, 30)
            tvOrderTransfer.setOnClickListener {
                mPresenter.doOrderTransfer()
            }
            tvConfirmFinish.setOnClickListener {
                mPresenter.doOrderConfirm()
            }
            tvDealEvent.setOnClickListener {
                mPresenter.doOrderDeal()
            }


            tvDealPersonMobile.setOnClickListener {
                // Sends the text as displayed, which is the output of handleMobilePhoneStyle after
                // trimming, not the raw mobile value.
                mPresenter.doCall(tvDealPersonMobile.text.toString().trim())
            }

            // Show the toolbar title once the order name has scrolled out of view
            nsvContent.setOnScrollChangeListener(object : View.OnScrollChangeListener {
                override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    // The scroll offset is compared with the name view's bottom edge in its
                    // parent. For example, with a bottom of 200, scrollY 201 shows the title and
                    // scrollY 200 hides it again.
                    toolbarCommon.toolbarTitle.visibleOrGone(scrollY > tvWorkOrderName.bottom)
                }
            })

            rvTimeLine.apply {
                layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                adapter = timeLineAdapter
            }

            // Tags wrap onto new lines, with the divider drawable placed only between tags and not
            // at the ends. Editing is turned off, so the tags are display-only.
            flvDeviceTags.Builder().setTagUiStyle().setEditable(false).build().apply {
                flexWrap = FlexWrap.WRAP
                showDivider = FlexboxLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = R.drawable.divider_6.toDrawable()
            }
        }
    }

    /**
     * The same name goes to the header and the toolbar title, so the title matches once scrolling
     * reveals it.
     */
    override fun updateWorkOrderName(name: String?) {
        mBind.toolbarCommon.toolbarTitle.text = name
        mBind.tvWorkOrderName.text = name
    }

    override fun updateWorkOrderCode(code: String) {
        mBind.tvWorkOrderCode.text = code
    }

    override fun updateProjectInfo(value: String) {
        mBind.tvProject.text = value
    }

    override fun updateWorkOrderStatus(status: String) {
        // Each of the four known keys sets its own label and colour. Any other value leaves the
        // previous text and colour unchanged.
        when (status) {
            "created" -> {
                mBind.apply {
                    tvWorkOrderStatus.text = "已创建"
                    tvWorkOrderStatus.setTextColor(R.color.c_f2a516.toColorInt())
                }
            }
            "assigned" -> {
                mBind.apply {
                    tvWorkOrderStatus.text = "待处理"
                    tvWorkOrderStatus.setTextColor(R.color.c_e52c3e.toColorInt())
                }
            }
            "processing" -> {
                mBind.apply {
                    tvWorkOrderStatus.text = "处理中"
                    tvWorkOrderStatus.setTextColor(R.color.c_2b6de5.toColorInt())
                }
            }
            "closed" -> {
                mBind.apply {
                    tvWorkOrderStatus.text = "已完结"
                    tvWorkOrderStatus.setTextColor(R.color.c_0d1014.toColorInt())
                }
            }
        }
    }

    override fun updateLevel(level: String) {
        // Two views share the slot, and invisible keeps the hidden one's space in the layout.
        // Urgent is centred white text on a filled shape, and common is start-aligned dark text.
        // Any other value shows the raw level string in tvLevelDefault instead.
        when (level) {
            "urgent" -> {
                mBind.apply {
                    tvLevel.text = "紧急"
                    tvLevel.setTextColor(R.color.white.toColorInt())
                    tvLevel.setBackgroundResource(R.drawable.shape_rectangle_e52c3e_2dp)
                    tvLevel.gravity = Gravity.CENTER

                    tvLevelDefault.invisible()
                    tvLevel.visible()
                }
            }
            "common" -> {
                mBind.apply {
                    tvLevel.text = "一般"
                    tvLevel.setTextColor(R.color.c_0d1014.toColorInt())
                    tvLevel.setBackgroundResource(R.drawable.shape_white_conner)
                    tvLevel.gravity = Gravity.START

                    tvLevelDefault.invisible()
                    tvLevel.visible()
                }
            }
            else -> {
                mBind.apply {
                    // The styling of tvLevel is still reset here, so a later urgent or common call
                    // starts from the plain look.
                    tvLevel.setTextColor(R.color.c_0d1014.toColorInt())
                    tvLevel.setBackgroundResource(R.drawable.shape_white_conner)
                    tvLevel.gravity = Gravity.START

                    tvLevelDefault.text = level
                    tvLevelDefault.visible()
                    tvLevel.invisible()
                }
            }
        }
    }

    override fun updateDealPersonInfo(name: String?, mobile: String?) {
        mBind.tvDealPerson.text = name
        mBind.tvDealPersonMobile.text = RegexUtils.handleMobilePhoneStyle(mobile)
        // The separator appears only when both name and mobile are non-blank. For example, a name
        // with a null mobile hides it.
        mBind.viewDealPersonSplit.visibleOrGone(!name.isNullOrBlank() && !mobile.isNullOrBlank())
    }

    override fun updateCreateTime(date: String) {
        mBind.apply {
            tvGenerateTime.text = date
        }
    }

    override fun updateTimeLine(list: ArrayList<TimeLineModel>) {
        // The adapter receives the presenter's full list for each update.
        timeLineAdapter.updateAdapterDataList(list)
    }

    override fun setBottomBtnVisible(visible: Boolean) {
        mBind.llBottom.visibleOrGone(visible)
    }

    override fun finishRefresh() {
        mBind.smartRefreshLayout.finishRefresh()
    }

    override fun updateDeviceSn(sn: String?) {
        mBind.tvDeviceSn.text = sn
    }

    override fun updateDeviceType(type: String?) {
        mBind.tvDeviceModel.text = type
    }

    override fun updateDevicePlace(place: String?) {
        mBind.tvDevicePlace.text = place
    }

    override fun updateDeviceTag(list: List<String>?) {
        mBind.apply {
            // A null or empty list shows the placeholder, hides the tag layout and skips
            // updateData. A non-empty list does the reverse and loads the tags.
            tvDeviceTagsDefault.visibleOrGone(list.isNullOrEmpty())
            flvDeviceTags.visibleOrGone(!list.isNullOrEmpty())
            list?.let {
                flvDeviceTags.updateData(list)
            }
        }
    }

    override fun updateDevicePosition(position: String?, lnglat: ArrayList<Double>?) {
        mBind.apply {
            tvDeviceDeployPosition.text = position
            // The position is clickable only with both a non-blank text and a non-empty coordinate
            // list. For example, a text with null coordinates is shown but disabled, and its arrow
            // is hidden.
            tvDeviceDeployPosition.isEnabled = !position.isNullOrBlank() && !lnglat.isNullOrEmpty()
            ivDeviceDeployPositionArrow.visibleOrGone(!position.isNullOrBlank() && !lnglat.isNullOrEmpty())
        }
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showPageNormal() {
        // The GONE mode hides the blank layout so the content shows through.
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    override fun showNetError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
    }

    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base class handles the result first, then the presenter receives the same request
        // code, result code and data.
        mPresenter.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * No work is done on fragment start or stop; loading is triggered from initData and by
     * refresh.
     */
    override fun onFragmentStart() {
    }

    override fun onFragmentStop() {
    }

}
