/*
 * Shows a horizontal strip of images whose paths come from the fragment's arguments under
 * "extra_floor_imgs", and passes taps to the presenter for preview. initData attaches the layout
 * manager and adapter, initializes the presenter, then fills the adapter and sets the click
 * listener. How each image is laid out depends on how many there are: with several, each becomes a
 * 128dp square cropped to fill, while a single image keeps the item layout's own size and is
 * fitted inside it.
 */
package com.midarel.lingsi.ui.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseFragment
import com.midarel.common.base.BaseHolder
import com.midarel.common.glide.GlideApp
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.DividerItemDecoration
import com.midarel.lingsi.databinding.CornerImageItemLayoutBinding
import com.midarel.lingsi.databinding.FragmentProtectionImageBinding
import com.midarel.lingsi.ui.imainviews.IEmptyView
import com.midarel.lingsi.ui.presenter.ProtectionImagePresenter

class ProtectionImageFragment : BaseFragment<IEmptyView, ProtectionImagePresenter, FragmentProtectionImageBinding>(){
    /**
     * Built lazily on first use in initData, so the adapter exists before any list is passed to
     * it.
     */
    private val adapter by lazy {
        return@lazy object : BaseAdapter<Any, ViewBinding>() {
            override fun createViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                attachToRoot: Boolean
            ): CornerImageItemLayoutBinding {
                val inflate = CornerImageItemLayoutBinding.inflate(inflater, parent, attachToRoot)
                // Several images are shown as fixed-size square thumbnails
                if (data.size > 1) {
                    inflate.root.run {
                        layoutParams = layoutParams.apply {
                            width = DensityUtil.dp2px(128f)
                            // Copying the width keeps the thumbnail square, for example 128dp by
                            // 128dp converted to pixels.
                            height = width
                        }
                    }
                }

                return inflate
            }

            override fun convert(
                context: Context,
                holder: BaseHolder<ViewBinding>,
                position: Int,
                mData: List<Any>
            ) {
                (holder.mBind as CornerImageItemLayoutBinding).run {
                    GlideApp.with(root).load(mData[position]).run {
                        // centerCrop fills the square thumbnail, while centerInside shows a lone
                        // image whole without cropping.
                        if (mData.size > 1) centerCrop() else centerInside()
                    }.apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .dontAnimate()
                    )
                        .into(root)
                }
            }

        }
    }

    override fun initData(activity: AppCompatActivity) {
        mBind.imageRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBind.imageRv.adapter = adapter
        // The presenter is initialized before the click listener that calls previewImage is set.
        mPresenter.initData(activity)
        arguments?.run {
            // If the argument or list is absent, the strip stays empty and no click listener is
            // set.
            getStringArrayList("extra_floor_imgs")?.run {
                updateRvData(this)
                // The whole list goes to the presenter along with the tapped position, so the
                // preview knows every image and which one was tapped.
                adapter.setOnItemClickListener { position, item ->
                    mPresenter.previewImage(position, this)
                }
            }
        }
    }

    private fun updateRvData(strings: ArrayList<String>) {
        mBind.imageRv.addItemDecoration(
            DividerItemDecoration(
                0,
                right = 0,
                padding = DensityUtil.dp2px(16f)
            )
        )
        adapter.updateAdapterDataList(strings)
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentProtectionImageBinding {
        return FragmentProtectionImageBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * Start and stop need no work here.
     */
    override fun onFragmentStart() {
    }

    override fun onFragmentStop() {
    }

    override fun createPresenter(): ProtectionImagePresenter {
        return ProtectionImagePresenter()
    }

}
