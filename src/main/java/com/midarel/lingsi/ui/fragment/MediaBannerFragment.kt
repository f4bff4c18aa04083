/*
 * Shows images and recorded videos from the fragment's arguments in a sideways strip, and tapping
 * an item sends the presenter a preview request. initData sets up the RecyclerView, then copies
 * the download flag, watermark flag and watermark text from the arguments onto the presenter, and
 * loads the item list last. The adapter reads the presenter's watermark settings every time it
 * binds a row. Cell size depends on how many items the adapter holds when a cell is inflated.
 */
package com.midarel.lingsi.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseFragment
import com.midarel.common.base.BaseHolder
import com.midarel.common.model.ImageItem
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.DividerItemDecoration
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.loadCornerImageViewWaterMarker
import com.midarel.common.utils.loadCornerVideoImage
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.databinding.FragmentMediaBannerBinding
import com.midarel.lingsi.databinding.ItemAdapterFragmentMediaBannerBinding
import com.midarel.lingsi.ui.imainviews.IEmptyView
import com.midarel.lingsi.ui.presenter.MediaBannerFragmentPresenter
import android.content.Context

class MediaBannerFragment : BaseFragment<IEmptyView, MediaBannerFragmentPresenter, FragmentMediaBannerBinding>() {
    override fun initData(activity: AppCompatActivity) {
        // Horizontal, non-reversed layout, so items scroll sideways starting from the left.
        mBind.imageRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mBind.imageRv.adapter = adapter
        // The presenter gets its activity before any argument flags are assigned to it.
        mPresenter.initData(activity)
        arguments?.run {
            // getBoolean returns false for a missing key, so download and watermark stay off
            // unless the caller sets them.
            val downloadAble = getBoolean("extra_image_download_enabled")
            mPresenter.downloadAble = downloadAble
        }
        arguments?.run {
            val hasWater = getBoolean("extra_image_has_water")
            mPresenter.hasWater = hasWater
        }
        arguments?.run {
            val waterText = getString("extra_image_water_text")
            // A missing text leaves the presenter's existing waterText as it is.
            waterText?.let {
                mPresenter.waterText = it
            }
        }
        arguments?.run {
            val serializable = getSerializable("extra_image_list")
            if (serializable != null) {
                // A value that is not a List leaves the current items as they are, but the click
                // listener below is still installed.
                if (serializable is List<*>) {
                    // Clearing first makes a repeat call replace the items rather than append to
                    // them.
                    list.clear()
                    list.addAll(serializable as ArrayList<ImageItem>)
                    updateRvData(list)
                }
                // The tapped index and the adapter's own data list go to the presenter for
                // preview.
                adapter.setOnItemClickListener { position, data ->
                    mPresenter.preview(position, adapter.data)
                }
            }
        }


    }

    /**
     * The same list object is passed to updateRvData and then to the adapter.
     */
    private var list = arrayListOf<ImageItem>()
    private fun updateRvData(list: ArrayList<ImageItem>) {
        // Removing index 0 before adding one keeps a single divider, so repeated updates do not
        // stack spacing.
        if (mBind.imageRv.itemDecorationCount > 0) {
            mBind.imageRv.removeItemDecorationAt(0)
        }
        // With three items, each gap is 16dp, converted to pixels. A lone item gets a 0dp gap.
        if (list.size > 1) {
            mBind.imageRv.addItemDecoration(
                DividerItemDecoration(
                    0,
                    0,
                    DensityUtil.dp2px(16f)
                )
            )
        } else {
            mBind.imageRv.addItemDecoration(
                DividerItemDecoration(
                    0,
                    0,
                    DensityUtil.dp2px(0f)
                )
            )
        }
        adapter.updateAdapterDataList(list)
    }


    /**
     * Lazy, so the adapter is built on first use in initData, and its callbacks read mPresenter at
     * bind time.
     */
    private val adapter by lazy {
        object : BaseAdapter<ImageItem, ItemAdapterFragmentMediaBannerBinding>() {
            override fun createViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                attachToRoot: Boolean
            ): ItemAdapterFragmentMediaBannerBinding {
                val layout = ItemAdapterFragmentMediaBannerBinding.inflate(inflater, parent, attachToRoot)
                // Several items get fixed square cells; a single item fills the row
                if (data.size > 1) {
                    val layoutParams = layout.root.layoutParams
                    layoutParams.width = DensityUtil.dp2px(128f)
                    // Copying the width makes the cell square.
                    layoutParams.height = layoutParams.width
                    layout.root.layoutParams = layoutParams
                } else {
                    val layoutParams = layout.root.layoutParams
                    layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                    layout.root.layoutParams = layoutParams
                }
                return layout
            }

            override fun convert(
                context: Context,
                holder: BaseHolder<ItemAdapterFragmentMediaBannerBinding>,
                position: Int,
                mData: List<ImageItem>
            ) {
                val item = mData[position]
                // Recorded items load as video thumbnails. Other items load with the presenter's
                // watermark text when hasWater is set, or plainly otherwise.
                if (item.isRecord) {
                    holder.mBind.ivPic.loadCornerVideoImage(item.path)
                } else {
                    if (mPresenter.hasWater) {
                        holder.mBind.ivPic.loadCornerImageViewWaterMarker(
                            item.path,
                            mPresenter.waterText, 4f, null, null
                        )
                    } else {
                        holder.mBind.ivPic.loadCornerImage(item.path)
                    }
                }
                // Both overlays are set on every bind, so a recycled holder shows the cover and
                // play icon only for recorded items.
                holder.mBind.viewPicCover.visibleOrGone(item.isRecord)
                holder.mBind.ivPlay.visibleOrGone(item.isRecord)
            }
        }
    }


    /**
     * No work happens when the fragment starts or stops.
     */
    override fun onFragmentStart() {

    }

    override fun onFragmentStop() {

    }

    /**
     * A new presenter is built on each call.
     */
    override fun createPresenter(): MediaBannerFragmentPresenter {
        return MediaBannerFragmentPresenter()
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
        FragmentMediaBannerBinding.inflate(inflater, container, attachToRoot)
}
