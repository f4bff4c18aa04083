/*
 * Draws a vertical timeline of face-photo groups, one row per CameraDetailFaceModel, each with a
 * dot, connector lines, a date split into two text views and a nested RecyclerView of that group's
 * photos. For each row, convert styles it by its place in the list, fills the date through
 * handDate, then gives the inner RecyclerView a new layout manager and a new
 * ImageDetailPhotoInnerListAdapter. Photo taps in any inner list are passed up through the
 * OnPhotoClickListener stored by setOnPhotoClickListener.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.GridDividerItemDecoration
import com.midarel.common.utils.invisible
import com.midarel.common.utils.setMarginBottom
import com.midarel.common.utils.visible
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.CameraDetailPhotoListItemBinding
import com.midarel.lingsi.model.CameraDetailFaceModel

class CameraDetailPhotoListAdapter : BaseAdapter<Any, ViewBinding>() {
    /**
     * Read only when a photo is tapped, not at bind time, so a listener set after rows are bound
     * still gets their taps; while null, taps do nothing.
     */
    private var mListener: OnPhotoClickListener? = null

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean
    ): CameraDetailPhotoListItemBinding {
        return CameraDetailPhotoListItemBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        // Every item must be a CameraDetailFaceModel; any other type throws ClassCastException
        // here.
        val model = mData[position] as CameraDetailFaceModel
        // Both branches set the line and dot because rows are recycled. In a one-item list,
        // position 0 is also the last row, so it gets this styling and the 20dp margin below.
        if (position == 0) {
            (holder.mBind as CameraDetailPhotoListItemBinding).viewTop.invisible()
            (holder.mBind as CameraDetailPhotoListItemBinding).viewDot.setBackgroundResource(R.drawable.icon_vector_time_line_blue_dot)
        } else {
            (holder.mBind as CameraDetailPhotoListItemBinding).viewTop.visible()
            (holder.mBind as CameraDetailPhotoListItemBinding).viewDot.setBackgroundResource(R.drawable.icon_vector_time_line_gray_dot)
        }
        // The margin is reset to 0 on other rows, so a recycled former last row doesn't keep the
        // extra 20dp gap.
        if (position == mData.size - 1) {
            (holder.mBind as CameraDetailPhotoListItemBinding).viewBottom.setMarginBottom(
                DpUtils.dp2px(context, 20)
            )
        } else {
            (holder.mBind as CameraDetailPhotoListItemBinding).viewBottom.setMarginBottom(
                0
            )
        }
        handDate(
            (holder.mBind as CameraDetailPhotoListItemBinding),
            model.date
        )
        // Rows with a null or empty list skip all inner setup, so a recycled view keeps its
        // previous inner adapter and photos.
        if (model.list != null && model.list!!.isNotEmpty()) {
            // The tag holds the adapter stored at the end of an earlier bind, which marks a
            // recycled view.
            if ((holder.mBind as CameraDetailPhotoListItemBinding).rvItemPhoto.tag is ImageDetailPhotoInnerListAdapter) {
                (holder.mBind as CameraDetailPhotoListItemBinding).rvItemPhoto.removeAllViews()
            }
            val mLayoutManager = LinearLayoutManager(context)
            (holder.mBind as CameraDetailPhotoListItemBinding).rvItemPhoto.layoutManager =
                mLayoutManager
            (holder.mBind as CameraDetailPhotoListItemBinding).rvItemPhoto.setHasFixedSize(
                true
            )
            // Change animations are turned off only when the animator is a DefaultItemAnimator;
            // other animators are left as they are.
            if ((holder.mBind as CameraDetailPhotoListItemBinding).rvItemPhoto.itemAnimator is DefaultItemAnimator) {
                (((holder.mBind as CameraDetailPhotoListItemBinding).rvItemPhoto.itemAnimator) as DefaultItemAnimator).supportsChangeAnimations =
                    false
            }
            val adapter =
                ImageDetailPhotoInnerListAdapter()
            // The inner adapter's data is cast to CameraFaceListBean before it is handed to the
            // listener.
            adapter.setOnItemClickListener { ignored, data -> mListener?.onPhotoClick(data as CameraFaceListBean) }
            (holder.mBind as CameraDetailPhotoListItemBinding).rvItemPhoto.adapter =
                adapter
            (holder.mBind as CameraDetailPhotoListItemBinding).rvItemPhoto.isNestedScrollingEnabled =
                false
            // This check stops each rebind of a recycled view from adding another 8dp divider on
            // top of the existing ones.
            if ((holder.mBind as CameraDetailPhotoListItemBinding).rvItemPhoto.itemDecorationCount == 0) {
                (holder.mBind as CameraDetailPhotoListItemBinding).rvItemPhoto.addItemDecoration(
                    GridDividerItemDecoration(
                        DensityUtil.dp2px(8f),
                        DensityUtil.dp2px(8f),
                        0
                    )
                )
            }
            adapter.updateAdapterDataList(model.list!!)
            (holder.mBind as CameraDetailPhotoListItemBinding).rvItemPhoto.tag = adapter
        }
    }

    private fun handDate(bind: CameraDetailPhotoListItemBinding, time: String?) {
        try {
            // Throws when time is null or shorter than 2 characters; the catch leaves both text
            // views showing whatever the recycled row last held. Example: the hour "2021-03-15 10"
            // gives "2021-03-15 " small and "10" large.
            bind.tvDateSmall.text = time!!.substring(0, time.length - 2)
            bind.tvDateLarge.text = time.substring(time.length - 2, time.length)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns this so the call can be chained.
     */
    fun setOnPhotoClickListener(listener: OnPhotoClickListener): CameraDetailPhotoListAdapter {
        mListener = listener
        return this
    }

    interface OnPhotoClickListener {
        fun onPhotoClick(model: CameraFaceListBean)
    }
}
