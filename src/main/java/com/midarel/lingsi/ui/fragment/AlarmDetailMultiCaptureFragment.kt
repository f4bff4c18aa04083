/*
 * Shows a set of captured images in a two-column grid and opens a preview when one is tapped.
 * initData first attaches the layout manager, adapter and spacing to the RecyclerView, and only
 * then passes the fragment arguments to the presenter and starts its data loading. The list that
 * reaches updateView replaces the adapter's data. Each cell draws its image with a watermark of
 * the signed-in user's nickname, shows the item's tag, and forwards taps to the presenter with the
 * whole list. The lifecycle, download and star callbacks do nothing here.
 */
package com.midarel.lingsi.ui.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseFragment
import com.midarel.common.base.BaseHolder
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.ImageItem
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.GridDividerItemDecoration
import com.midarel.common.utils.loadCornerImageViewWaterMarker
import com.midarel.lingsi.databinding.FragmentAlarmDetailMultiCaptureBinding
import com.midarel.lingsi.databinding.ItemAlarmDetailMultiImageAdapterBinding
import com.midarel.lingsi.ui.imainviews.IAlarmDetailMultiCaptureFragmentView
import com.midarel.lingsi.ui.presenter.AlarmDetailMultiCaptureFragmentPresenter

class AlarmDetailMultiCaptureFragment :
    BaseFragment<IAlarmDetailMultiCaptureFragmentView, AlarmDetailMultiCaptureFragmentPresenter, FragmentAlarmDetailMultiCaptureBinding>(),
    IAlarmDetailMultiCaptureFragmentView {

    /**
     * Adapter for the grid cells; it is created with the fragment and stays empty until updateView
     * supplies a list.
     */
    private val photoMultiAdapter =
        object : BaseAdapter<ImageItem, ItemAlarmDetailMultiImageAdapterBinding>() {
            override fun createViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                attachToRoot: Boolean
            ): ItemAlarmDetailMultiImageAdapterBinding {
                return ItemAlarmDetailMultiImageAdapterBinding.inflate(
                    layoutInflater
                )
            }

            override fun convert(
                context: Context,
                holder: BaseHolder<ItemAlarmDetailMultiImageAdapterBinding>,
                position: Int,
                mData: List<ImageItem>
            ) {
                // Each cell reads its item by the adapter position it is bound to.
                val item = mData[position]
                // The watermark text is the stored user's nickname, or an empty string when no
                // user info is held.
                holder.mBind.ivPic.loadCornerImageViewWaterMarker(
                    item.path,
                    PreferenceManager.userInfo?.nickname ?: "", 4f,
                    null, null
                )
                holder.mBind.tvTag.text = item.tag
                // The listener is set again on every bind, so the captured position always matches
                // the row now shown. A tap hands the presenter that index plus the full list cast
                // to ArrayList.
                holder.mBind.root.setOnClickListener {
                    mPresenter.previewImage(
                        position,
                        mData as ArrayList<ImageItem>, true,
                        true
                    )
                }
            }

        }

    /**
     * The grid must be set up before the presenter loads, so a list that arrives through
     * updateView has an adapter to land in.
     */
    override fun initData(activity: AppCompatActivity) {
        initView()
        mPresenter.initArguments(arguments).initData(activity)
    }


    override fun onFragmentStart() {

    }

    override fun onFragmentStop() {

    }

    override fun setDownloadStateComplete() {
    }

    override fun setDownloadImageSuccess(tag: Int) {
    }

    override fun updateStarStateSuccess(it: String) {
    }

    private fun initView() {
        // Two columns with 12 dp gaps from the divider decoration; dp2px turns those gaps into
        // pixels for the current screen.
        mBind.rvPhotos.layoutManager = GridLayoutManager(activity, 2)
        mBind.rvPhotos.adapter = photoMultiAdapter
        mBind.rvPhotos.addItemDecoration(
            GridDividerItemDecoration(
                DensityUtil.dp2px(12f),
                DensityUtil.dp2px(12f),
                0
            )
        )
    }

    override fun updateView(list: ArrayList<ImageItem>) {
        photoMultiAdapter.updateAdapterDataList(list)
    }

    override fun createPresenter(): AlarmDetailMultiCaptureFragmentPresenter {
        return AlarmDetailMultiCaptureFragmentPresenter()
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentAlarmDetailMultiCaptureBinding {
        return FragmentAlarmDetailMultiCaptureBinding.inflate(inflater)
    }

}
