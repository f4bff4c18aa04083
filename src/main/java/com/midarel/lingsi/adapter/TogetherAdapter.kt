package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.TogetherListBean
import com.midarel.common.utils.loadCornerImage
import com.midarel.lingsi.databinding.ItemPersonFileTogetherAdapterListBinding

/**
 * Co-occurrence list. Items must be TogetherListBean.
 */
class TogetherAdapter: BaseAdapter<Any, ViewBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemPersonFileTogetherAdapterListBinding {
        return   ItemPersonFileTogetherAdapterListBinding.inflate(inflater,parent,false)
    }

    /**
     * The count is shown with the suffix 次. A null properties or image is passed to Glide as well,
     * which cancels the recycled view's earlier load and clears the old picture.
     */
    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        (holder.mBind as ItemPersonFileTogetherAdapterListBinding).tvCount.text= (mData[position] as TogetherListBean).count.toString()+"次"
        (holder.mBind as ItemPersonFileTogetherAdapterListBinding).ivPic.loadCornerImage((mData[position] as TogetherListBean).properties?.image)
    }
}
