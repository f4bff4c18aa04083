/*
 * Builds the profile screen as the view half of MyFragmentPresenter: each row's click becomes a
 * presenter call, and the presenter pushes back the name, mobile number, avatar, counts and row
 * visibility through the setters. initData runs initView before handing the activity to the
 * presenter, so the listeners and phone text are in place before any data arrives. Each start asks
 * the presenter for fresh data and makes the host status bar transparent. Each stop restores a
 * colored, fitted bar.
 */
package com.midarel.lingsi.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.midarel.common.base.BaseFragment
import com.midarel.common.glide.GlideApp
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.SelectDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.FragmentMyBinding
import com.midarel.lingsi.ui.activity.MainActivity
import com.midarel.lingsi.ui.imainviews.IMyFragmentView
import com.midarel.lingsi.ui.presenter.MyFragmentPresenter

class MyFragment : BaseFragment<IMyFragmentView, MyFragmentPresenter, FragmentMyBinding>(),
    IMyFragmentView {
    override fun createPresenter(): MyFragmentPresenter = MyFragmentPresenter()

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentMyBinding = FragmentMyBinding.inflate(inflater, container, attachToRoot)

    override fun initData(activity: AppCompatActivity) {
        initView()
        mPresenter.initData(activity)
    }

    /**
     * Lazy, so requireActivity() is first called when the dialog is first used, after the fragment
     * is attached. The listener can refer to the property because clicks only come after the value
     * exists.
     */
    private val callDialogUtils: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(requireActivity()).setLogoImageResource(R.drawable.icon_vector_service_call)
            .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onCancelClick() {
                    callDialogUtils.dismiss()
                }

                override fun onConfirmClick() {
                    // Dismissing before dialing closes the dialog before the dialer takes the
                    // foreground.
                    callDialogUtils.dismiss()
                    // Dashes are stripped before dialing, so a stored "400-123-4567" is dialed as
                    // "4001234567", while tvPhone shows the dashed form.
                    AppUtils.diallPhoneNow(
                        PreferenceManager.getServiceInfo().replace("-", ""),
                        activity!!
                    )
                }
            })
    }

    private fun initView() {
        // Read from preferences once per view creation, not refreshed by requestData.
        mBind.tvPhone.text = PreferenceManager.getServiceInfo()
        mBind.llCollectFace.setOnClickListener {
            mPresenter.goCollectFace()
        }
        mBind.llCollectShot.setOnClickListener {
            mPresenter.goCollectShot()
        }
        mBind.llCollectAlarm.setOnClickListener {
            mPresenter.goCollectAlarm()
        }
        mBind.llMyPhone.setOnClickListener {
            callDialogUtils.show()
        }
        mBind.llMyService.setOnClickListener {
            // 在线客服
        }
        mBind.llMyOrder.setOnClickListener {
            // 我的工单
            mPresenter.goOrder()
        }
        mBind.llMyHelp.setOnClickListener {
            // 帮助中心
            mPresenter.goHelp()
        }
        mBind.llMySetting.setOnClickListener {
            // 系统设置
            mPresenter.goSetting()
        }
        mBind.llMyApprove.setOnClickListener {
            // 我的审批
            mPresenter.toMyApprove()
        }

        // The list order fixes the meaning of the position handed to changeHeader: 0 is the first
        // entry, 1 the second, 2 the third. Reordering it changes what the presenter does.
        val list = arrayListOf("查看头像大图", "拍照", "从相册选择照片")
        mBind.ivHeader.setOnClickListener {
            // 修改头像
            AppUtils.showDialog(requireActivity(), object : SelectDialog.SelectDialogListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    mPresenter.changeHeader(position)
                }
            }, list)
        }
        mBind.ivEdit.setOnClickListener {
            // 修改姓名
            mPresenter.doChangeName()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the dialog is torn down alongside the view. Because the property is
        // lazy, this also creates the dialog if it was never shown.
        callDialogUtils.destroy()
    }

    /**
     * The same drawable serves as placeholder and error image, so the default avatar stays visible
     * while loading or after a failure. thumbnail(0.01f) first shows a copy at 1% size.
     * DiskCacheStrategy.ALL caches both the source and the circle-cropped result.
     */
    override fun loadLogo(url: String?) {
        GlideApp.with(this).load(url)
            .thumbnail(0.01f)
            .apply(
                RequestOptions()
                    .circleCrop()
                    .error(R.drawable.ic_vector_lins_my)
                    .placeholder(R.drawable.ic_vector_lins_my)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
            ).into(mBind.ivHeader)
    }

    override fun setName(name: String) {
        mBind.tvName.text = name
    }

    override fun setMobile(mobile: String) {
        mBind.tvMobile.text = mobile

    }

    /**
     * Counts arrive already formatted as strings; no number conversion happens here.
     */
    override fun setCollectCount(face: String, shot: String, alarm: String) {
        mBind.tvCollectFace.text = face
        mBind.tvCollectShot.text = shot
        mBind.tvCollectAlarm.text = alarm
    }

    /**
     * The row and its divider view are toggled together so no stray divider remains when the row
     * is gone.
     */
    override fun setWorkOrderVisible(visible: Boolean) {
        visibleOrGone(mBind.llMyOrder, visible)
        visibleOrGone(mBind.vMyOrder, visible)
    }

    /**
     * Same row-plus-divider pairing as the work order row.
     */
    override fun setMyApproveVisibility(visible: Boolean) {
        visibleOrGone(mBind.llMyApprove, visible)
        visibleOrGone(mBind.vMyApprove, visible)
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    /**
     * Requesting on every start refreshes the counts and profile whenever the tab becomes visible
     * again. The status bar is only changed when hosted by MainActivity.
     */
    override fun onFragmentStart() {
        mPresenter.requestData()
        if (activity is MainActivity) {
            (activity as MainActivity).immersionBar.reset()
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .init()
        }
    }

    /**
     * Puts back the fitted f7f8fa status bar that the transparent style replaced in
     * onFragmentStart.
     */
    override fun onFragmentStop() {
        if (activity is MainActivity) {
            (activity as MainActivity).immersionBar.reset()
                .fitsSystemWindows(true, R.color.f7f8fa)
                .statusBarColor(R.color.f7f8fa)
                .statusBarDarkFont(true)
                .init()
        }

    }

}
