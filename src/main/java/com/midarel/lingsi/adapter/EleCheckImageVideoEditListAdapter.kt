/*
 * Binds image and video attachments into an add/delete grid built on AddDelImageListAdapter, which
 * takes its add and delete buttons from getAddView and getDelView. onConvert shows the thumbnail
 * from the item's path, with overlays chosen by upload state, and hides every view when the item
 * is null.
 */
package com.midarel.lingsi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.midarel.common.adapter.AddDelImageListAdapter
import com.midarel.common.base.ImageVideoBean
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.databinding.EditImageVideoItemLayoutBinding

class EleCheckImageVideoEditListAdapter : AddDelImageListAdapter<ImageVideoBean, EditImageVideoItemLayoutBinding>() {

    /**
     * Called with the row position and item when the retry area of a failed upload is tapped;
     * while null, the tap does nothing.
     */
    var mRetryListener : ((visibleIndexAdapter: Int, data: ImageVideoBean?) -> Unit)? = null

    override fun getAddView(bind: EditImageVideoItemLayoutBinding): View {
        return bind.addIv
    }

    override fun getDelView(bind: EditImageVideoItemLayoutBinding): View {
        return bind.delIv
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): EditImageVideoItemLayoutBinding {
        return EditImageVideoItemLayoutBinding.inflate(inflater!!,parent,attachToRoot)
    }

    override fun onConvert(bind: EditImageVideoItemLayoutBinding, position: Int, data: ImageVideoBean?) {
        if (data != null) {
            // The three upload states are exclusive, so at most one overlay shows: videoIv for a
            // recorded item that is COMPLETE, loadingPb while UPLOADING, and retryCl on FAIL.
            bind.videoIv.visibleOrGone(data.isRecord == true && data.uploadState == ImageVideoBean.UploadState.COMPLETE)
            bind.imageIv.visible()
            bind.imageIv.loadImage(data.path)
            bind.loadingPb.visibleOrGone(data.uploadState == ImageVideoBean.UploadState.UPLOADING)
            bind.retryCl.visibleOrGone(data.uploadState == ImageVideoBean.UploadState.FAIL)
            // The listener is attached again on every bind so it captures this bind's position and
            // data.
            bind.retryCl.setOnClickListener{
                mRetryListener?.invoke(position, data)
            }
        } else {
            bind.imageIv.gone()
            bind.videoIv.gone()
            bind.loadingPb.gone()
            bind.retryCl.gone()
        }
    }

}
