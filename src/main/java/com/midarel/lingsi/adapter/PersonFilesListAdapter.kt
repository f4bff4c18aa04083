/*
 * Shows one registered person per row as a face thumbnail and a name. The face comes from the
 * first image in the item's list when that image has a URL. Otherwise a local placeholder is
 * loaded.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.PersonFilesListInfo
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.loadImage
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.PersonFilesListItemLayoutBinding

class PersonFilesListAdapter : BaseAdapter<PersonFilesListInfo, PersonFilesListItemLayoutBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): PersonFilesListItemLayoutBinding {
        return PersonFilesListItemLayoutBinding.inflate(
            inflater,
            parent,
            attachToRoot
        )
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<PersonFilesListItemLayoutBinding>,
        position: Int,
        mData: List<PersonFilesListInfo>
    ) {
        val itemData = mData[position]

        // A null image list, an empty list, or a first image without a URL all fall through to the
        // run branch. Later images are never tried.
        itemData.images?.firstOrNull()?.url?.let {
            // Corner radius is 8f, and the placeholder is given for both drawable arguments.
            holder.mBind.faceIv.loadCornerImage(
                it,
                8f,
                R.drawable.icon_image_place,
                R.drawable.icon_image_place
            )
        } ?: run {
            holder.mBind.faceIv.loadImage(R.drawable.icon_image_place)
        }

        // Null person info, a null name or a blank name such as "  " all give an empty string.
        // This means a reused view never keeps the previous row's name.
        holder.mBind.nameTv.text = itemData.registeredPersonInfo?.name?.takeIf { it.isNotBlank() }
            ?: ""
    }
}
