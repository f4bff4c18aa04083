/*
 * Shows the details of one access-control record (time, device, pass direction, pass mode, person
 * type, photo) in a player-based screen, with the presenter loading the data and pushing each
 * value back through the view-interface setters. onCreateInit runs the base setup, wires the
 * toolbar, photo and download listeners, and only then calls presenter.initData with this view. A
 * download click hands the work to the presenter and turns the download icon into a spinning white
 * loading icon. setDownloadStateComplete reverses that swap once the presenter reports completion.
 */
package com.midarel.lingsi.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView

import com.midarel.common.helper.PreferenceManager
import com.midarel.common.utils.AppAnimationUtils
import com.midarel.common.utils.StatusBarUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadCornerImageViewWaterMarker
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toDrawable
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityAccessControlRecordDetailBinding
import com.midarel.lingsi.ui.imainviews.IAccessControlRecordDetailActivityView
import com.midarel.lingsi.ui.presenter.AccessControlRecordDetailActivityPresenter
import com.midarel.videoplayerui.base.BasePlayActivity

class AccessControlRecordDetailActivity : BasePlayActivity<IAccessControlRecordDetailActivityView, AccessControlRecordDetailActivityPresenter
        , ActivityAccessControlRecordDetailBinding>(), IAccessControlRecordDetailActivityView {

    var animation: RotateAnimation? = null


    // The base setup runs first so that mBind and mPresenter are available to initView and
    // initData.
    override fun onCreateInit(savedInstanceState: Bundle?) {
        super.onCreateInit(savedInstanceState)
        initView()
        mPresenter.initData(this)
    }

    private fun initView() {
        mBind.toolbarCommon.toolbarBack.visibility = View.VISIBLE
        mBind.toolbarCommon.toolbarBack.setImageResource(R.drawable.arrows_left)
        mBind.toolbarCommon.toolbarBack.setOnClickListener {
            finish()
        }
        mBind.toolbarCommon.toolbarTitle.visibility = View.VISIBLE
        mBind.toolbarCommon.toolbarTitle.text = "门禁记录"
        mBind.toolbarCommon.toolbarRightIv.gone()

        mBind.includePhotoLayout.ivPhoto.setOnClickListener {
            mPresenter.doClickPhoto()
        }
        // The download button sits inside an included top-bar layout and is looked up by id as
        // nullable, so a layout without it simply gets no listener.
        val downloadIv = mBind.includePhotoLayout.recordVerticalTopBarLayout.findViewById<ImageView?>(R.id.downloadIv)
        downloadIv?.setOnClickListener {
            it as ImageView
            mPresenter.downloadImage()
            // mutate() gives this drawable its own state, so the white tint does not spread to
            // other places that load the same resource.
            val drawable = R.drawable.icon_loading_vc.toDrawable()
            drawable?.mutate()?.setTint(Color.WHITE)
            it.setImageDrawable(drawable)
            // Rotation runs once per second per turn and keeps going until
            // setDownloadStateComplete clears it from the same view.
            it.animation = AppAnimationUtils.startAnimationRotateBySelf(it, 1000) as Animation
        }
    }

    override fun updateDate(date: String) {
        mBind.tvTime.text = date
    }

    override fun setDeviceName(deviceName: String) {
        mBind.tvDeviceName.text = deviceName
    }

    override fun setPassDirection(type: String?) {
        mBind.tvPassDirection.text = type
    }

    override fun setPassMode(type: String?) {
        mBind.tvPassMode.text = type
    }

    override fun setPersonType(type: String?) {
        mBind.tvPeopleType.text = type
    }

    override fun loadPhoto(url: String) {
        // The photo is drawn with corner radius 4 and the logged-in user's nickname as a
        // watermark, or an empty string when no user info is stored.
        mBind.includePhotoLayout.ivPhoto.loadCornerImageViewWaterMarker(url, PreferenceManager.getUserInfo()?.nickname?:"",
            4f, null, null)

    }

    override fun setDownloadStateComplete() {
        super.setDownloadStateCompleted()
        // The download view is looked up again by id, so a layout without it skips the reset.
        mBind.includePhotoLayout.recordVerticalTopBarLayout.findViewById<ImageView?>(R.id.downloadIv)?.apply {
            this@AccessControlRecordDetailActivity.animation?.cancel()
            clearAnimation()
            setImageResource(R.drawable.icon_download)
        }
    }

    // Failure, network error, refresh end and normal page states leave this screen unchanged.
    override fun showFailError() {
    }

    override fun showNetError() {
    }

    override fun finishFresh() {
    }

    override fun showPageNormal() {
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }


    // Sets dark status-bar content on the screen's light background color before returning true.
    override fun setMyCurrentStatusBar(): Boolean {
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, R.color.c_f7f8fa.toColorInt())
        return true
    }

    override fun initViewBinding(): ActivityAccessControlRecordDetailBinding {
        return ActivityAccessControlRecordDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AccessControlRecordDetailActivityPresenter {
        return AccessControlRecordDetailActivityPresenter()
    }


}
