/*
 * Binds each list item, which is cast to CameraFaceListBean, into a row that shows its image with
 * rounded corners and two date lines built from captureTime. Taps on the photo go to the listener
 * registered through setOnTracePhotoListAdapterListener.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.loadCornerImage
import com.midarel.lingsi.databinding.TraceDialogListItemLayoutBinding

class TraceDialogListAdapter : BaseAdapter<Any, TraceDialogListItemLayoutBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): TraceDialogListItemLayoutBinding {
        return TraceDialogListItemLayoutBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(context: Context, holder: BaseHolder<TraceDialogListItemLayoutBinding>, position: Int, mData: List<Any>) {
        // The list is typed Any, but every item must be a CameraFaceListBean; any other type makes
        // this cast throw a ClassCastException.
        val cameraListInfo = mData[position] as CameraFaceListBean
        holder.mBind.ivPhoto.loadCornerImage(cameraListInfo.imageUrl)

        holder.mBind.tvDateTop.text = DateUtil.getStrDateTodayYesBefore(cameraListInfo.captureTime)
        holder.mBind.tvDateBottom.text = DateUtil.getHourFormatDate(cameraListInfo.captureTime)
        holder.mBind.ivPhoto.setOnClickListener {
            // The position and bean are captured when the row is bound. If no listener has been
            // set, taps are ignored.
            mListener?.onPhotoClick(position, cameraListInfo)
        }
    }

    interface OnTracePhotoListAdapterListener {
        fun onPhotoClick(position: Int, cameraFaceListBean: CameraFaceListBean)
    }

    private var mListener: OnTracePhotoListAdapterListener? = null
    fun setOnTracePhotoListAdapterListener(listener: OnTracePhotoListAdapterListener) {
        this.mListener = listener
    }

}
