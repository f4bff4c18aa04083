/*
 * Shows the scene picture of a person-departure alarm and lets the user preview or download it.
 * initData hands the fragment arguments to the presenter, and updateView receives the alarm
 * metadata and card info. updateView loads the watermarked image, wires the download button and
 * the image tap, and passes any capture region(s) with the image view to HighLightUtil builders. A
 * download tap starts an endless spinner on the download icon, and setDownloadImageSuccess stops
 * it and restores the icon. Outside portrait orientation the image is made invisible but keeps its
 * space.
 */
package com.midarel.lingsi.ui.fragment

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BaseFragment
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.bean.AlarmMetadata
import com.midarel.common.server.bean.CardInfo
import com.midarel.common.utils.HighLightUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadCornerImageViewWaterMarker
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.visibleOrInvisible
import com.midarel.common.utils.toDrawable
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.FragmentAlarmDetailPersonDepartureBinding
import com.midarel.lingsi.ui.imainviews.IAlarmDetailPersonDepartureFragmentView
import com.midarel.lingsi.ui.presenter.AlarmDetailPersonDepartureFragmentPresenter

class AlarmDetailPersonDepartureFragment :
    BaseFragment<IAlarmDetailPersonDepartureFragmentView, AlarmDetailPersonDepartureFragmentPresenter, FragmentAlarmDetailPersonDepartureBinding>(),
    IAlarmDetailPersonDepartureFragmentView {

    override fun initBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAlarmDetailPersonDepartureBinding {
        // Inflates without the parent, so parent and attachToParent are ignored and the root gets
        // no layout params from a container.
        return FragmentAlarmDetailPersonDepartureBinding.inflate(inflater)
    }


    override fun initData(appCompatActivity: AppCompatActivity?) {
        // The arguments go to the presenter in the same chained call, before its initData runs.
        mPresenter.initArguments(arguments).initData(appCompatActivity)
    }

    override fun updateView(info: AlarmMetadata, cardInfo: CardInfo) {
        // A null capture and a null sceneUrl both take the else branch, which hides the download
        // button and clears the image tap.
        val sceneUrl = info.capture?.sceneUrl
        if (sceneUrl != null) {
            // Passes the stored user's nickname, or an empty string when no user info is stored,
            // along with 0F and the same placeholder drawable twice.
            mBind.ivPic.loadCornerImageViewWaterMarker(
                sceneUrl,
                PreferenceManager.userInfo?.nickname ?: "",
                0F,
                R.drawable.icon_image_place1,
                R.drawable.icon_image_place1
            )

            // rootView is the top of the whole view hierarchy, so downloadIv is searched for
            // across the window, not only inside the top bar layout.
            mBind.recordVerticalTopBarLayout.rootView.findViewById<View>(R.id.downloadIv)
                .let {
                    it.visibleOrGone(true)
                }
            mBind.recordVerticalTopBarLayout.rootView.findViewById<ImageView>(R.id.downloadIv)
                .let { downloadIv ->
                    downloadIv.setOnClickListener {
                        // Passes tag 2 to the presenter; setDownloadImageSuccess receives a tag
                        // but does not read it.
                        mPresenter.downloadImage(sceneUrl, 2)
                        // -0x1 is 0xFFFFFFFF, opaque white in ARGB, so the loading icon is tinted
                        // white.
                        val toDrawable = R.drawable.icon_loading_vc.toDrawable()?.apply {
                            setTint(-0x1)
                        }
                        downloadIv.setImageDrawable(toDrawable)
                        // Turns from 0 to 360 degrees around the icon's own centre, at 0.5 of its
                        // width and 0.5 of its height.
                        val rotateAnimation =
                            RotateAnimation(
                                0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f
                            )
                        val lin = LinearInterpolator()
                        rotateAnimation.interpolator = lin;
                        // -1 equals Animation.INFINITE, so the spinner keeps turning, one turn per
                        // 1000 ms at constant speed, until setDownloadImageSuccess clears it.
                        rotateAnimation.repeatCount = -1
                        rotateAnimation.duration = 1000;//设置动画持续周期
                        downloadIv.startAnimation(rotateAnimation);
                    }
                }
        } else {
            mBind.recordVerticalTopBarLayout.rootView.findViewById<View>(R.id.downloadIv).let {
                it.gone()
            }
        }
        // region and regions are checked separately, so when both exist, two builders are set on
        // the same image view.
        cardInfo.capture?.region?.let {
            HighLightUtil.Builder().setPosition(it).setMask(mBind.ivPic)
        }
        cardInfo.capture?.regions?.let {
            HighLightUtil.Builder().setPositionList(it)
                .setMask(mBind.ivPic)
        }
        // Removing the listener when there is no URL drops a tap handler left by an earlier
        // updateView call.
        if (sceneUrl != null) {
            mBind.ivPic.setOnClickListener {
                mPresenter.previewImage(sceneUrl, true)
            }
        } else {
            mBind.ivPic.setOnClickListener(null)
        }

    }

    override fun createPresenter(): AlarmDetailPersonDepartureFragmentPresenter {
        return AlarmDetailPersonDepartureFragmentPresenter()
    }

    /**
     * These lifecycle, star and download callbacks are part of the view interface but do nothing
     * on this screen.
     */
    override fun onFragmentStart() {
    }

    override fun updateStarStateSuccess(it: String) {
    }

    override fun onFragmentStop() {

    }

    override fun setDownloadStateComplete() {

    }

    override fun setDownloadImageSuccess(tag: Int) {
        // The safe call skips the cancel when no animation is running; clearAnimation below then
        // detaches it so the icon stops turning.
        mBind.recordVerticalTopBarLayout.rootView.findViewById<View>(R.id.downloadIv).apply {
            (this as ImageView).animation?.cancel()
        }
        mBind.recordVerticalTopBarLayout.rootView.findViewById<ImageView>(R.id.downloadIv)
            .let {
                it.clearAnimation()
                // Replaces the tinted loading drawable set by the click handler.
                it.setImageResource(R.drawable.icon_download)
            }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait shows the image. Any other orientation makes it invisible, which keeps its
        // layout space.
        mBind.ivPic.visibleOrInvisible(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

}
