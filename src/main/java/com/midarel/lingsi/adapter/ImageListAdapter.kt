/*
 * Binds a list of media items to image cells, loading each item's url with corner styling.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.MediaData
import com.midarel.common.utils.loadCornerImage
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemAdapterImageListBinding

class ImageListAdapter : BaseAdapter<MediaData, ItemAdapterImageListBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterImageListBinding {
        return ItemAdapterImageListBinding.inflate(inflater)
    }

    override fun convert(context: Context, holder: BaseHolder<ItemAdapterImageListBinding>, position: Int, mData: List<MediaData>) {
        // The url is passed as-is, along with 4f and ic_default_image for both drawable arguments,
        // so whatever loadCornerImage does with a missing url or a failed load, the cell can show
        // the default image.
        val url = (mData[position] as MediaData).url
        (holder.mBind as ItemAdapterImageListBinding).ivImage.loadCornerImage(
            url,
            4f,
            R.drawable.ic_default_image,
            R.drawable.ic_default_image
        )
    }
}
