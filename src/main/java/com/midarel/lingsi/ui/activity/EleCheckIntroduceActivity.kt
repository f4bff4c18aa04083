/*
 * Shows a screen with a text description and a vertical list of sample images, filled in by a
 * presenter that calls back through the view interface. Startup sets up the toolbar, retry
 * handling and list first, then asks the presenter to load data. The presenter then drives the
 * screen through updateDescription, loadSampleImage and the show/dismiss methods, which switch the
 * blank layout between error, fail and normal modes. Each image is loaded with Glide, and once its
 * bitmap arrives the row is resized to the screen width minus 32dp, keeping the image's aspect
 * ratio. Taps and retries go back to the presenter.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.glide.GlideApp
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.StatusBarUtil
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityEleCheckIntroduceBinding
import com.midarel.lingsi.databinding.ItemAdatperElecheckIntroduceSampleBinding
import com.midarel.lingsi.ui.imainviews.IEleCheckIntroduceView
import com.midarel.lingsi.ui.presenter.EleCheckIntroduceActivityPresenter

import java.util.ArrayList

class EleCheckIntroduceActivity :
    BaseActivity<IEleCheckIntroduceView, EleCheckIntroduceActivityPresenter, ActivityEleCheckIntroduceBinding>(),
    IEleCheckIntroduceView {
    override fun initViewBinding(): ActivityEleCheckIntroduceBinding =
        ActivityEleCheckIntroduceBinding.inflate(layoutInflater)

    override fun createPresenter(): EleCheckIntroduceActivityPresenter = EleCheckIntroduceActivityPresenter()
    /**
     * initView runs before initData so the adapter, retry action and click listener are already
     * attached when the presenter starts calling back into this view.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter.initData(this)
    }

    /**
     * Adapter over image URL strings; its data list is replaced as a whole by loadSampleImage and
     * read back when an item is tapped.
     */
    val imageAdapter: BaseAdapter<String, ItemAdatperElecheckIntroduceSampleBinding> =
        object : BaseAdapter<String, ItemAdatperElecheckIntroduceSampleBinding>() {
            override fun createViewBinding(
                inflater: LayoutInflater,
                viewGroup: ViewGroup,
                attachToRoot: Boolean
            ): ItemAdatperElecheckIntroduceSampleBinding {
                // Always passes false instead of attachToRoot, because RecyclerView adds the item
                // view to its parent itself.
                return ItemAdatperElecheckIntroduceSampleBinding.inflate(inflater, viewGroup, false)
            }

            override fun convert(
                context: Context, holder: BaseHolder<ItemAdatperElecheckIntroduceSampleBinding>, position: Int, mData: List<String>
            ) {
                // The listener only adjusts sizing; both callbacks return false, so Glide still
                // does its normal work of setting the image or the error state on ivSample.
                GlideApp.with(mActivity).load(mData[position]).listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean
                    ): Boolean {
                        // A failed load leaves the row's layout params as they were.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (resource is BitmapDrawable) {
                            // Only a BitmapDrawable reaches this cast; other Drawable types keep
                            // their current layout params.
                            val bitmapDrawable = resource as BitmapDrawable
                            // A zero width would make the height division below fail, so such
                            // bitmaps keep their existing layout params.
                            if (bitmapDrawable.bitmap.width > 0 && bitmapDrawable.bitmap.height > 0) {
                                // Fit the image to the screen width minus margins, keeping its aspect ratio
                                val width = ScreenUtils.getScreenWidth(mActivity) - DpUtils.dp2px(mActivity, 32)
                                val ll = holder.mBind as ItemAdatperElecheckIntroduceSampleBinding
                                // Integer math, e.g. width 984px for a 1080px screen at 3x density
                                // (1080 - 96), and an 800x600 bitmap gives 984 * 600 / 800 =
                                // 738px.
                                val height =
                                    width * bitmapDrawable.bitmap.height / bitmapDrawable.bitmap.width
                                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                                ll.ivSample.layoutParams = layoutParams
                            }
                        }
                        // Returning false lets Glide put the drawable into the view after its
                        // params have been changed.
                        return false
                    }
                }).into((holder.mBind as ItemAdatperElecheckIntroduceSampleBinding).ivSample)
            }
        }

    private fun initView() {
        with(mBind){
            toolbarCommon.toolbarBack.visible()
            toolbarCommon.toolbarTitle.visible()
            toolbarCommon.toolbarTitle.text = "巡检说明"
            toolbarCommon.toolbarBack.setImageResource(R.drawable.icon_close)
            toolbarCommon.toolbarBack.setOnClickListener {
                finish()
            }
            // The blank layout is paired with llContent; its action button re-runs the presenter's
            // request, so one tap retries after a net or fail error.
            blankLayout.setRelationView(llContent)
            blankLayout.setOnActionClickListener {
                mPresenter.requestData()
            }

            rvImageList.apply{
                layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
                adapter = imageAdapter
            }
            // Hands the presenter the tapped position together with the adapter's whole current
            // list, so it can open a preview with that image.
            imageAdapter.setOnItemClickListener { position, _ ->
                mPresenter.previewDetail(position, imageAdapter.data)
            }
        }
    }

    override fun updateDescription(value: String) {
        mBind.tvDescription.text = value
    }

    override fun loadSampleImage(list: ArrayList<String>) {
        // Replaces the adapter's data with the new list rather than adding to it.
        imageAdapter.updateAdapterDataList(list)
    }

    override fun showNetError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
    }

    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
    }

    override fun showPageNormal() {
        // GONE mode hides the blank layout after a successful load.
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun setMyCurrentStatusBar(): Boolean {
        // Applies the dark status bar mode and the c_f7f8fa colour to this activity.
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, R.color.c_f7f8fa.toColorInt())
        return true
    }
}
